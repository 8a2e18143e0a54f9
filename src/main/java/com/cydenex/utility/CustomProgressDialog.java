/*
 * Both factories build a titleless dialog through the private constructor, store it in the static
 * field, then return it. Each call overwrites the field, so it refers only to the newest dialog.
 */
package com.cydenex.utility;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * Loading dialogs: createDialog gives a spinner, transparentBlackDialog a dimming overlay over the
 * whole screen. customProgressDialog is the last one created (callers reach the static factories
 * through it).
 */
public class CustomProgressDialog extends Dialog {
    public static CustomProgressDialog customProgressDialog = null;

    private CustomProgressDialog(Context context) {
        super(context);
        // requestWindowFeature must run before any content is set, which is why it is here rather
        // than in the factories.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back and touches outside do not close it; the caller has to dismiss it.
        setCancelable(false);
    }

    public static CustomProgressDialog createDialog(Context context) {
        customProgressDialog = new CustomProgressDialog(context);
        customProgressDialog.setContentView(new ProgressBar(context));
        // The transparent window background leaves only the spinner visible.
        customProgressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return customProgressDialog;
    }

    public static CustomProgressDialog transparentBlackDialog(Context context) {
        customProgressDialog = new CustomProgressDialog(context);
        // Black at about half alpha (0x80 of 0xFF).
        customProgressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0x80000000));
        // With no content view, the full-screen window itself is the dimming overlay.
        customProgressDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return customProgressDialog;
    }
}
