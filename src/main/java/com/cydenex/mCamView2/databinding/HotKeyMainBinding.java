/*
 * Declares the typed view references of hot_key_main and the slot holding its
 * ZwaveHotkeyMainPageModel. Both inflate methods create the layout detached from any parent. The
 * concrete subclass fills the final fields in its constructor, and its setViewModel stores into
 * mViewModel and schedules a rebind. getViewModel returns whatever was last stored, which is null
 * until a model is set.
 */
package com.cydenex.mCamView2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cydenex.mCamView2.R;
import com.cydenex.viewmodel.ZwaveHotkeyMainPageModel;

/**
 * Binding for the hot_key_main layout: one final field per view with an id, and the bindable view
 * model. The subclass supplies setViewModel and the binding logic.
 */
public abstract class HotKeyMainBinding extends ViewDataBinding {
    @NonNull
    public final Button addThen;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RelativeLayout relayout;

    @NonNull
    public final TextView sceneAddThen;

    @NonNull
    public final TextView titleTextView;

    @NonNull
    public final Button zwaveBack;

    @NonNull
    public final Button zwaveUpdate;

    @Bindable
    protected ZwaveHotkeyMainPageModel mViewModel;

    /**
     * _localFieldCount is the number of observed-field slots, and the subclass passes 0.
     */
    protected HotKeyMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button addThen, RecyclerView recyclerView, RelativeLayout relayout, TextView sceneAddThen,
        TextView titleTextView, Button zwaveBack, Button zwaveUpdate) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addThen = addThen;
        this.recyclerView = recyclerView;
        this.relayout = relayout;
        this.sceneAddThen = sceneAddThen;
        this.titleTextView = titleTextView;
        this.zwaveBack = zwaveBack;
        this.zwaveUpdate = zwaveUpdate;
    }

    public abstract void setViewModel(@Nullable ZwaveHotkeyMainPageModel viewModel);

    @Nullable
    public ZwaveHotkeyMainPageModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static HotKeyMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default binding component. Neither overload takes a parent, so the caller
        // attaches the returned root.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HotKeyMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // The cast holds because DataBinderMapperImpl returns HotKeyMainBindingImpl for
        // hot_key_main when the root tag matches.
        return ViewDataBinding.<HotKeyMainBinding>inflateInternal(inflater, R.layout.hot_key_main, null, false, component);
    }
}
