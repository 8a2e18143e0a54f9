package com.cydenex.mCamView2.DevicePageUtils;

import android.widget.ImageView;

import com.cydenex.mCamView2.R;

/** Draws the parts of a device's icon that depend on its kind of device. */
public class DeviceCreater {
    public enum DeviceType {
        SWITCH
    }

    /** Sets the mask laid over the icon of a device of this type. */
    public static void setMaskType(ImageView mask, DeviceType type) {
        mask.setImageResource(R.color.hotkey_switch_mask);
    }
}
