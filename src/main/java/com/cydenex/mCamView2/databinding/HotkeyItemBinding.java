/*
 * Declares the view references of one hotkey tile and its two bindable inputs, a HotkeyInfo item
 * and a HouseModeWithHotkeyViewModel. Callers create a tile with inflate, which takes a parent and
 * an attach flag and always uses the default component. They then supply both inputs through the
 * abstract setters, which the subclass turns into dirty bits and a rebind.
 */
package com.cydenex.mCamView2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cydenex.mCamView2.R;
import com.cydenex.mCamView2.hotkey.HouseModeWithHotkeyViewModel;
import com.cydenex.viewmodel.models.hotkey.HotkeyInfo;

/** Binding for the hotkey_item layout (one hotkey tile); variables item and viewmodel. */
public abstract class HotkeyItemBinding extends ViewDataBinding {

    @NonNull
    public final Button deleteHotkey;

    @NonNull
    public final TextView editHotkeyName;

    @NonNull
    public final LinearLayout editLayout;

    @NonNull
    public final Button hotkeyDetail;

    @NonNull
    public final ImageView hotkeyRunningStatus;

    @NonNull
    public final TextView mainHotkeyName;

    @NonNull
    public final RelativeLayout mainLayout;

    /**
     * Source of the tile's name and background colour. When it is null, the name is empty and the
     * colour is 0, which is fully transparent.
     */
    @Bindable
    protected HotkeyInfo mItem;

    /**
     * The variable is named viewmodel with a lower-case m, so its id is BR.viewmodel, not the
     * BR.viewModel used by the dialog and main-page bindings.
     */
    @Bindable
    protected HouseModeWithHotkeyViewModel mViewmodel;

    /**
     * _localFieldCount is the number of observed-field slots, and the subclass passes 1 for the
     * edit-mode flag.
     */
    protected HotkeyItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button deleteHotkey, TextView editHotkeyName, LinearLayout editLayout, Button hotkeyDetail,
        ImageView hotkeyRunningStatus, TextView mainHotkeyName, RelativeLayout mainLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.deleteHotkey = deleteHotkey;
        this.editHotkeyName = editHotkeyName;
        this.editLayout = editLayout;
        this.hotkeyDetail = hotkeyDetail;
        this.hotkeyRunningStatus = hotkeyRunningStatus;
        this.mainHotkeyName = mainHotkeyName;
        this.mainLayout = mainLayout;
    }

    public abstract void setItem(@Nullable HotkeyInfo item);

    public abstract void setViewmodel(@Nullable HouseModeWithHotkeyViewModel viewmodel);

    @NonNull
    public static HotkeyItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The cast holds because DataBinderMapperImpl returns HotkeyItemBindingImpl for
        // hotkey_item when the root tag matches. With attachToRoot false, the caller adds the root
        // itself.
        return ViewDataBinding.<HotkeyItemBinding>inflateInternal(inflater, R.layout.hotkey_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
