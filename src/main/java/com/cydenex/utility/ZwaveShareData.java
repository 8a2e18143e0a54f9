package com.cydenex.utility;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cydenex.viewmodel.models.ZwaveDeviceInfo;
import com.cydenex.viewmodel.models.ZwaveRoomInfo;

import java.util.HashMap;

/** Data the Z-Wave pages share: device and room names by id, and the font helper. */
public class ZwaveShareData {
    private static final ZwaveShareData INSTANCE = new ZwaveShareData();

    public HashMap<Integer, ZwaveDeviceInfo> node_info_map = new HashMap<>();
    public HashMap<Integer, ZwaveRoomInfo> room_info_map = new HashMap<>();

    public static ZwaveShareData instance() {
        return INSTANCE;
    }

    /** Sets the typeface on every TextView (buttons and edit texts included) under viewGroup. */
    public void setFont(ViewGroup viewGroup, Typeface typeface) {
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View child = viewGroup.getChildAt(i);
            if (child instanceof TextView) {
                ((TextView) child).setTypeface(typeface);
            } else if (child instanceof ViewGroup) {
                setFont((ViewGroup) child, typeface);
            }
        }
    }
}
