/*
 * Declares typed handles for the views of the hotkey_list_item_ui layout, plus static factories
 * that inflate the layout and return its binding. The fields are final and set only through the
 * protected constructor, which the concrete subclass calls with views it finds in the inflated
 * tree.
 */
package com.cydenex.mCamView2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cydenex.mCamView2.R;

/**
 * Holds one final reference per view with an id in hotkey_list_item_ui, one tile of a hotkey's
 * action list.
 */
public abstract class HotkeyListItemUiBinding extends ViewDataBinding {
  @NonNull
  public final Button addBtn;

  @NonNull
  public final RelativeLayout relayout;

  @NonNull
  public final Button sceneThenButton;

  @NonNull
  public final TextView sceneThenNodeName;

  @NonNull
  public final ImageView zwaveColorImage;

  @NonNull
  public final ImageView zwaveIconMask;

  @NonNull
  public final View zwaveSelectView;

  /**
   * Takes the views in the order its subclass pulls them from the mapped bindings array;
   * _localFieldCount is how many observable fields the binding watches.
   */
  protected HotkeyListItemUiBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull Button addBtn, @NonNull RelativeLayout relayout,
      @NonNull Button sceneThenButton, @NonNull TextView sceneThenNodeName,
      @NonNull ImageView zwaveColorImage, @NonNull ImageView zwaveIconMask,
      @NonNull View zwaveSelectView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addBtn = addBtn;
    this.relayout = relayout;
    this.sceneThenButton = sceneThenButton;
    this.sceneThenNodeName = sceneThenNodeName;
    this.zwaveColorImage = zwaveColorImage;
    this.zwaveIconMask = zwaveIconMask;
    this.zwaveSelectView = zwaveSelectView;
  }

  @NonNull
  public static HotkeyListItemUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HotkeyListItemUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the returned tile is not
    // yet added to it, as a RecyclerView view holder requires.
    return ViewDataBinding.<HotkeyListItemUiBinding>inflateInternal(inflater, R.layout.hotkey_list_item_ui, root, attachToRoot, component);
  }
}
