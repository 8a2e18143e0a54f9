/*
 * Restyles a button as an image-only update button: its text is cleared and a selector drawable
 * becomes its background.
 */
package com.cydenex.mCamView2.AbusUtils;

import android.widget.Button;

import com.cydenex.mCamView2.R;

public class AbusButtonBinding {

    public static void setUpdateStyle(Button button, String value) {
        button.setText("");
        button.setBackgroundResource(R.drawable.abus_update_img_selector);
    }
}
