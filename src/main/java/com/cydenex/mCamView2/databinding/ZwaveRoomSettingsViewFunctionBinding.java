/*
 * Typed view holder for the room settings layout zwave_room_settings_view_function: twenty public
 * final view references and static factories that inflate the layout or bind to a view already
 * inflated from it. The references are four Spinners, six TextViews, four Buttons, five container
 * layouts and one ClearableEditText. Each factory ends in ViewDataBinding with this layout's
 * resource id, which builds a concrete subclass that supplies the views through the protected
 * constructor, so every field is set exactly once.
 */
package com.cydenex.mCamView2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cydenex.mCamView2.R;
import com.cydenex.utility.ClearableEditText;

public abstract class ZwaveRoomSettingsViewFunctionBinding extends ViewDataBinding {
  @NonNull
  public final Spinner camNameSpinner;

  @NonNull
  public final RelativeLayout camNameSpinnerLayout;

  @NonNull
  public final TextView camNameTxt;

  @NonNull
  public final TextView dveicePageTileText;

  @NonNull
  public final Spinner humiSpinner;

  @NonNull
  public final TextView humiTxt;

  @NonNull
  public final Spinner lumiSpinner;

  @NonNull
  public final TextView lumiTxt;

  /**
   * Typed as LinearLayout, so callers get LinearLayout parameters and methods from it.
   */
  @NonNull
  public final LinearLayout relativeLayout3;

  @NonNull
  public final RelativeLayout relativeLayout8;

  @NonNull
  public final LinearLayout relayout;

  @NonNull
  public final Button roomEditBt;

  @NonNull
  public final LinearLayout roomFunctionLayout;

  @NonNull
  public final ClearableEditText roomNameEt;

  @NonNull
  public final TextView roomNameTxt;

  @NonNull
  public final Button roomSchedule;

  @NonNull
  public final Button roomTemp;

  @NonNull
  public final Spinner tempSpinner;

  @NonNull
  public final TextView tempTxt;

  @NonNull
  public final Button warningPwError;

  /**
   * Assigns each view to its field by position. Four Spinner and six TextView parameters mean a
   * swapped argument still compiles, so the order must match the subclass's call.
   */
  protected ZwaveRoomSettingsViewFunctionBinding(@NonNull Object _bindingComponent,
      @NonNull View _root, int _localFieldCount, @NonNull Spinner camNameSpinner,
      @NonNull RelativeLayout camNameSpinnerLayout, @NonNull TextView camNameTxt,
      @NonNull TextView dveicePageTileText, @NonNull Spinner humiSpinner, @NonNull TextView humiTxt,
      @NonNull Spinner lumiSpinner, @NonNull TextView lumiTxt,
      @NonNull LinearLayout relativeLayout3, @NonNull RelativeLayout relativeLayout8,
      @NonNull LinearLayout relayout, @NonNull Button roomEditBt,
      @NonNull LinearLayout roomFunctionLayout, @NonNull ClearableEditText roomNameEt,
      @NonNull TextView roomNameTxt, @NonNull Button roomSchedule, @NonNull Button roomTemp,
      @NonNull Spinner tempSpinner, @NonNull TextView tempTxt, @NonNull Button warningPwError) {
    // _localFieldCount sizes the parent's table of observed fields before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.camNameSpinner = camNameSpinner;
    this.camNameSpinnerLayout = camNameSpinnerLayout;
    this.camNameTxt = camNameTxt;
    this.dveicePageTileText = dveicePageTileText;
    this.humiSpinner = humiSpinner;
    this.humiTxt = humiTxt;
    this.lumiSpinner = lumiSpinner;
    this.lumiTxt = lumiTxt;
    this.relativeLayout3 = relativeLayout3;
    this.relativeLayout8 = relativeLayout8;
    this.relayout = relayout;
    this.roomEditBt = roomEditBt;
    this.roomFunctionLayout = roomFunctionLayout;
    this.roomNameEt = roomNameEt;
    this.roomNameTxt = roomNameTxt;
    this.roomSchedule = roomSchedule;
    this.roomTemp = roomTemp;
    this.tempSpinner = tempSpinner;
    this.tempTxt = tempTxt;
    this.warningPwError = warningPwError;
  }

  @NonNull
  public static ZwaveRoomSettingsViewFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component; when attachToRoot is false, root only
    // supplies layout parameters for the new view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ZwaveRoomSettingsViewFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates by this resource id and returns the binding created for that
    // layout, typed here as this class.
    return ViewDataBinding.<ZwaveRoomSettingsViewFunctionBinding>inflateInternal(inflater, R.layout.zwave_room_settings_view_function, root, attachToRoot, component);
  }

  @NonNull
  public static ZwaveRoomSettingsViewFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent and no attach, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ZwaveRoomSettingsViewFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false leaves the returned root without a parent until the caller adds it.
    return ViewDataBinding.<ZwaveRoomSettingsViewFunctionBinding>inflateInternal(inflater, R.layout.zwave_room_settings_view_function, null, false, component);
  }

  public static ZwaveRoomSettingsViewFunctionBinding bind(@NonNull View view) {
    // Binds to an existing view instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ZwaveRoomSettingsViewFunctionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from zwave_room_settings_view_function, since the lookup is keyed by that
    // layout id before the cast to this type.
    return (ZwaveRoomSettingsViewFunctionBinding)bind(component, view, R.layout.zwave_room_settings_view_function);
  }
}
