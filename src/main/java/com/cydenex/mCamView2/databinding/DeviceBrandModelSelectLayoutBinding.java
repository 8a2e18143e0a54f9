/*
 * Gives typed, final references to the seven id'd views of device_brand_model_select_layout, plus
 * static entry points that create them. The inflate overloads inflate the layout through
 * ViewDataBinding.inflateInternal, while bind wraps a view that is already inflated. Both paths
 * end in the concrete subclass, whose constructor fills every field in one pass. Overloads without
 * a component argument use DataBindingUtil.getDefaultComponent().
 */
package com.cydenex.mCamView2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cydenex.mCamView2.R;
import com.cydenex.utility.ClearableEditText;

/**
 * Holds one final reference per view with an id in device_brand_model_select_layout.
 */
public abstract class DeviceBrandModelSelectLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Button abusOtherDevices;

  @NonNull
  public final Button abusTest;

  @NonNull
  public final TextView brandListTitle;

  @NonNull
  public final Button cancel;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Filled by the subclass from slot 0 of the mapped views, which is the layout's root, so it is
   * the same view the binding's root refers to.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ClearableEditText searchEditText;

  /**
   * Only subclasses call this, with every view already found. _localFieldCount is the number of
   * observed-field slots the base class sets up, and the subclass passes 0.
   */
  protected DeviceBrandModelSelectLayoutBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull Button abusOtherDevices, @NonNull Button abusTest,
      @NonNull TextView brandListTitle, @NonNull Button cancel, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout rootView, @NonNull ClearableEditText searchEditText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.abusOtherDevices = abusOtherDevices;
    this.abusTest = abusTest;
    this.brandListTitle = brandListTitle;
    this.cancel = cancel;
    this.recyclerView = recyclerView;
    this.rootView = rootView;
    this.searchEditText = searchEditText;
  }

  @NonNull
  public static DeviceBrandModelSelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the inflated view takes its layout params from root but is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceBrandModelSelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and returns the binding for its root. The cast holds
    // because DataBinderMapperImpl returns DeviceBrandModelSelectLayoutBindingImpl for this layout
    // id when the tag matches.
    return ViewDataBinding.<DeviceBrandModelSelectLayoutBinding>inflateInternal(inflater, R.layout.device_brand_model_select_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DeviceBrandModelSelectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceBrandModelSelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and attachToRoot is false, so the root is inflated detached and the
    // caller must add it to a view tree itself.
    return ViewDataBinding.<DeviceBrandModelSelectLayoutBinding>inflateInternal(inflater, R.layout.device_brand_model_select_layout, null, false, component);
  }

  /**
   * For a view that is already inflated. Its tag must be
   * "layout/device_brand_model_select_layout_0", or DataBinderMapperImpl throws.
   */
  public static DeviceBrandModelSelectLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceBrandModelSelectLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the instance the mapper builds for this layout id. A view inflated from another
    // layout fails the tag check there instead of yielding a wrong binding.
    return (DeviceBrandModelSelectLayoutBinding)bind(component, view, R.layout.device_brand_model_select_layout);
  }
}
