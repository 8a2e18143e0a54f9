/*
 * Most setters pass straight to one AlertDialog.Builder. The negative button is only recorded and
 * applied in create, which builds the AlertDialog. show calls create if needed. Setters called
 * after create do not change the dialog already built. getButton needs create or show first,
 * because dialog stays null until then.
 */
package com.cydenex.utility.Dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;

import com.cydenex.mCamView2.R;

/**
 * The app's alert dialog, built as a chain. It has a Cancel button unless setNegativeButton
 * replaces it or setCancelButtonGone removes it (a button set with setNegativeButton stays);
 * a null listener only closes the dialog.
 * overrideCustomCancelListener replaces what cancelling the dialog does.
 */
public class AlertCustomDialog {
    private final Context context;
    private final AlertDialog.Builder builder;
    /**
     * Stays null until create; show, dismiss and getButton depend on it.
     */
    private AlertDialog dialog;
    private boolean cancelButton = true;
    private CharSequence negativeText;
    private DialogInterface.OnClickListener negativeListener;

    public AlertCustomDialog(Context context) {
        this.context = context;
        builder = new AlertDialog.Builder(context);
    }

    public AlertCustomDialog setTitle(String title) {
        builder.setTitle(title);
        return this;
    }

    public AlertCustomDialog setTitle(int titleId) {
        // The resource is resolved through the context now, and the String overload does the work.
        return setTitle(context.getString(titleId));
    }

    public AlertCustomDialog setMessage(String message) {
        builder.setMessage(message);
        return this;
    }

    public AlertCustomDialog setMessage(int messageId) {
        return setMessage(context.getString(messageId));
    }

    public AlertCustomDialog setView(View view) {
        builder.setView(view);
        return this;
    }

    public AlertCustomDialog setCancelable(boolean cancelable) {
        builder.setCancelable(cancelable);
        return this;
    }

    public AlertCustomDialog setPositiveButton(String text, DialogInterface.OnClickListener listener) {
        builder.setPositiveButton(text, listener);
        return this;
    }

    public AlertCustomDialog setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
        return setPositiveButton(context.getString(textId), listener);
    }

    public AlertCustomDialog setNegativeButton(String text, DialogInterface.OnClickListener listener) {
        // A later call replaces both the text and the listener.
        negativeText = text;
        negativeListener = listener;
        return this;
    }

    public AlertCustomDialog setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
        return setNegativeButton(context.getString(textId), listener);
    }

    public AlertCustomDialog setCancelButtonGone() {
        cancelButton = false;
        return this;
    }

    public AlertCustomDialog overrideCustomCancelListener(DialogInterface.OnCancelListener listener) {
        // Runs when the dialog is cancelled with Back or an outside touch, not when a button is
        // clicked.
        builder.setOnCancelListener(listener);
        return this;
    }

    public AlertCustomDialog create() {
        // Examples: by default, Cancel is added with a null listener; setCancelButtonGone alone
        // adds no negative button; setCancelButtonGone plus setNegativeButton still adds the given
        // button.
        if (cancelButton || negativeText != null) {
            builder.setNegativeButton(negativeText != null ? negativeText : context.getString(R.string.cancel), negativeListener);
        }
        // Each call builds a new AlertDialog from the same builder, replacing the reference to any
        // earlier one.
        dialog = builder.create();
        return this;
    }

    public void show() {
        // Only the first show builds the dialog; later calls reuse it.
        if (dialog == null) create();
        dialog.show();
    }

    public void dismiss() {
        // Before create, this does nothing.
        if (dialog != null) dialog.dismiss();
    }

    public Button getButton(int which) {
        // Needs create or show to have run first.
        return dialog.getButton(which);
    }
}
