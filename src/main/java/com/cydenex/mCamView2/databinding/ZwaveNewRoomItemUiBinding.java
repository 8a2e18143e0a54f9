/*
 * Typed view holder for the room item layout zwave_new_room_item_ui: it keeps one final reference
 * per id-bearing view and offers static entry points that either inflate the layout or attach to a
 * view already inflated from it. Every entry point ends in ViewDataBinding, which creates the
 * concrete binding and passes the looked-up views into the protected constructor, so all fields
 * come from the same layout instance.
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

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ZwaveNewRoomItemUiBinding extends ViewDataBinding {
  @NonNull
  public final Button colorPicker;

  @NonNull
  public final Button deleteImg;

  @NonNull
  public final ImageView forwareImage;

  @NonNull
  public final RelativeLayout relayout;

  @NonNull
  public final Button roomHum;

  @NonNull
  public final LinearLayout roomInfo;

  @NonNull
  public final Button roomLum;

  @NonNull
  public final Button roomPower;

  @NonNull
  public final Button roomTemp;

  @NonNull
  public final ImageView zwaveColorImage;

  @NonNull
  public final ImageView zwaveIconMask;

  @NonNull
  public final CircleImageView zwaveInfoIcon;

  @NonNull
  public final TextView zwaveRoomName;

  /**
   * Stores the views a subclass looked up. Five parameters are Button and three are ImageView, so
   * only the parameter order ties each argument to its field, and that order must stay in step
   * with the subclass's call.
   */
  protected ZwaveNewRoomItemUiBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull Button colorPicker, @NonNull Button deleteImg,
      @NonNull ImageView forwareImage, @NonNull RelativeLayout relayout,
      @NonNull Button roomHum, @NonNull LinearLayout roomInfo, @NonNull Button roomLum,
      @NonNull Button roomPower, @NonNull Button roomTemp, @NonNull ImageView zwaveColorImage,
      @NonNull ImageView zwaveIconMask, @NonNull CircleImageView zwaveInfoIcon,
      @NonNull TextView zwaveRoomName) {
    // _localFieldCount sizes the parent's table of observed fields; the concrete binding in this
    // package passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.colorPicker = colorPicker;
    this.deleteImg = deleteImg;
    this.forwareImage = forwareImage;
    this.relayout = relayout;
    this.roomHum = roomHum;
    this.roomInfo = roomInfo;
    this.roomLum = roomLum;
    this.roomPower = roomPower;
    this.roomTemp = roomTemp;
    this.zwaveColorImage = zwaveColorImage;
    this.zwaveIconMask = zwaveIconMask;
    this.zwaveInfoIcon = zwaveInfoIcon;
    this.zwaveRoomName = zwaveRoomName;
  }

  @NonNull
  public static ZwaveNewRoomItemUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component. With attachToRoot true the inflated root is added
    // to root; otherwise root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ZwaveNewRoomItemUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ZwaveNewRoomItemUiBinding>inflateInternal(inflater, R.layout.zwave_new_room_item_ui, root, attachToRoot, component);
  }

  @NonNull
  public static ZwaveNewRoomItemUiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ZwaveNewRoomItemUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the root gets no container layout
    // parameters until the caller adds it to one.
    return ViewDataBinding.<ZwaveNewRoomItemUiBinding>inflateInternal(inflater, R.layout.zwave_new_room_item_ui, null, false, component);
  }

  public static ZwaveNewRoomItemUiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ZwaveNewRoomItemUiBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated zwave_new_room_item_ui, because the lookup is keyed
    // by that layout id before the cast.
    return (ZwaveNewRoomItemUiBinding)bind(component, view, R.layout.zwave_new_room_item_ui);
  }
}
