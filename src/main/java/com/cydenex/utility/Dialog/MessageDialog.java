package com.cydenex.utility.Dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.cydenex.mCamView2.R;

/** A message with a title and an OK button; the callback runs when it is closed. */
public class MessageDialog {
    private final AlertDialog dialog;

    public MessageDialog(Context context, String title, String message) {
        dialog = new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setPositiveButton(R.string.ok, null).create();
    }

    public MessageDialog setCallback(DialogInterface.OnDismissListener callback) {
        dialog.setOnDismissListener(callback);
        return this;
    }

    public void show() {
        dialog.show();
    }
}
