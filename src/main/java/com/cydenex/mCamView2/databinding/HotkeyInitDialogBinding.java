/*
 * Holds typed references to the seven id'd views of hotkey_init_dialog, among them the name
 * EditText and the ColorPicker, plus a HouseModeWithHotkeyViewModel slot. The concrete subclass
 * fills every field once in its constructor and implements setViewModel.
 */
package com.cydenex.mCamView2.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cydenex.mCamView2.hotkey.HouseModeWithHotkeyViewModel;
import com.cydenex.utility.ColorPicker;

/** Binding for the hotkey_init_dialog layout (the add and rename dialog). */
public abstract class HotkeyInitDialogBinding extends ViewDataBinding {

    @NonNull
    public final TextView chooseColor;

    /**
     * Typed only as View, so only View methods such as setBackgroundColor are available on it
     * without a cast.
     */
    @NonNull
    public final View colorDisplay;

    @NonNull
    public final LinearLayout colorLayout;

    @NonNull
    public final ColorPicker colorPicker;

    @NonNull
    public final TextView hotkeyDialogSubtitle;

    @NonNull
    public final TextView hotkeyDialogTitle;

    @NonNull
    public final EditText hotkeyNameEditText;

    @Bindable
    protected HouseModeWithHotkeyViewModel mViewModel;

    /**
     * _localFieldCount is the number of observed-field slots, and the subclass passes 0.
     */
    protected HotkeyInitDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView chooseColor, View colorDisplay, LinearLayout colorLayout, ColorPicker colorPicker,
        TextView hotkeyDialogSubtitle, TextView hotkeyDialogTitle, EditText hotkeyNameEditText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chooseColor = chooseColor;
        this.colorDisplay = colorDisplay;
        this.colorLayout = colorLayout;
        this.colorPicker = colorPicker;
        this.hotkeyDialogSubtitle = hotkeyDialogSubtitle;
        this.hotkeyDialogTitle = hotkeyDialogTitle;
        this.hotkeyNameEditText = hotkeyNameEditText;
    }

    public abstract void setViewModel(@Nullable HouseModeWithHotkeyViewModel viewModel);
}
