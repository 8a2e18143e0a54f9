/*
 * Typed view holder for the scene item layout zwave_new_scene_item_ui: nineteen public final view
 * references and static factories that inflate the layout or bind to a view already inflated from
 * it. The references cover five buttons, five text views, four image views and five layouts. The
 * inflate and bind overloads all end in ViewDataBinding with this layout's resource id. That call
 * creates the concrete binding, which fills the fields once through the protected constructor.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cydenex.mCamView2.R;

public abstract class ZwaveNewSceneItemUiBinding extends ViewDataBinding {
  @NonNull
  public final Button deleteImg;

  @NonNull
  public final RelativeLayout relativeLayout1;

  @NonNull
  public final RelativeLayout relativeLayout9;

  /**
   * Typed as LinearLayout; the concrete binding fills it from slot 0, the root of the inflated
   * layout.
   */
  @NonNull
  public final LinearLayout relayout;

  @NonNull
  public final Button sceneActionButton;

  @NonNull
  public final Button sceneAlarmButton;

  @NonNull
  public final RelativeLayout sceneFunctionLayout;

  @NonNull
  public final RelativeLayout sceneIconLayout;

  @NonNull
  public final Button sceneTriggeredBtn;

  @NonNull
  public final ImageView sceneTriggeredImageView;

  @NonNull
  public final TextView zwaveIFText;

  @NonNull
  public final Button zwaveSceneEditButton;

  @NonNull
  public final ImageView zwaveSceneInfoIcon;

  @NonNull
  public final ImageView zwaveSceneInfoIconLeft;

  @NonNull
  public final TextView zwaveSceneInfoIconLeftTxt;

  @NonNull
  public final ImageView zwaveSceneInfoIconRight;

  @NonNull
  public final TextView zwaveSceneInfoIconRightTxt;

  @NonNull
  public final TextView zwaveSceneName;

  @NonNull
  public final TextView zwaveTHENText;

  /**
   * Stores the views in parameter order. With five Buttons, five TextViews and four ImageViews
   * among the nineteen parameters, a swapped argument still compiles, so this order must match the
   * subclass's call.
   */
  protected ZwaveNewSceneItemUiBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull Button deleteImg, @NonNull RelativeLayout relativeLayout1,
      @NonNull RelativeLayout relativeLayout9, @NonNull LinearLayout relayout,
      @NonNull Button sceneActionButton, @NonNull Button sceneAlarmButton,
      @NonNull RelativeLayout sceneFunctionLayout, @NonNull RelativeLayout sceneIconLayout,
      @NonNull Button sceneTriggeredBtn, @NonNull ImageView sceneTriggeredImageView,
      @NonNull TextView zwaveIFText, @NonNull Button zwaveSceneEditButton,
      @NonNull ImageView zwaveSceneInfoIcon, @NonNull ImageView zwaveSceneInfoIconLeft,
      @NonNull TextView zwaveSceneInfoIconLeftTxt, @NonNull ImageView zwaveSceneInfoIconRight,
      @NonNull TextView zwaveSceneInfoIconRightTxt, @NonNull TextView zwaveSceneName,
      @NonNull TextView zwaveTHENText) {
    // _localFieldCount sizes the parent's table of observed fields; the concrete binding passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteImg = deleteImg;
    this.relativeLayout1 = relativeLayout1;
    this.relativeLayout9 = relativeLayout9;
    this.relayout = relayout;
    this.sceneActionButton = sceneActionButton;
    this.sceneAlarmButton = sceneAlarmButton;
    this.sceneFunctionLayout = sceneFunctionLayout;
    this.sceneIconLayout = sceneIconLayout;
    this.sceneTriggeredBtn = sceneTriggeredBtn;
    this.sceneTriggeredImageView = sceneTriggeredImageView;
    this.zwaveIFText = zwaveIFText;
    this.zwaveSceneEditButton = zwaveSceneEditButton;
    this.zwaveSceneInfoIcon = zwaveSceneInfoIcon;
    this.zwaveSceneInfoIconLeft = zwaveSceneInfoIconLeft;
    this.zwaveSceneInfoIconLeftTxt = zwaveSceneInfoIconLeftTxt;
    this.zwaveSceneInfoIconRight = zwaveSceneInfoIconRight;
    this.zwaveSceneInfoIconRightTxt = zwaveSceneInfoIconRightTxt;
    this.zwaveSceneName = zwaveSceneName;
    this.zwaveTHENText = zwaveTHENText;
  }

  @NonNull
  public static ZwaveNewSceneItemUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component. root and attachToRoot act as in
    // LayoutInflater.inflate: root supplies layout parameters, and receives the view only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ZwaveNewSceneItemUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The resource id decides both the layout that is inflated and which concrete binding class is
    // created for it.
    return ViewDataBinding.<ZwaveNewSceneItemUiBinding>inflateInternal(inflater, R.layout.zwave_new_scene_item_ui, root, attachToRoot, component);
  }

  @NonNull
  public static ZwaveNewSceneItemUiBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached variant that inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ZwaveNewSceneItemUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ZwaveNewSceneItemUiBinding>inflateInternal(inflater, R.layout.zwave_new_scene_item_ui, null, false, component);
  }

  public static ZwaveNewSceneItemUiBinding bind(@NonNull View view) {
    // Binds to an existing view with the default component instead of inflating anew.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ZwaveNewSceneItemUiBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated zwave_new_scene_item_ui, since the lookup uses that
    // layout id before the cast.
    return (ZwaveNewSceneItemUiBinding)bind(component, view, R.layout.zwave_new_scene_item_ui);
  }
}
