/*
 * Declares typed handles for every view with an id in the zwave_new_room_view layout. That layout
 * holds two RecyclerViews, buttons, text views and nested layouts. Static factories either inflate
 * the layout or attach to a view already inflated from it. Every factory without a component
 * argument forwards to the deprecated overload, passing the default component.
 */
package com.cydenex.mCamView2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cydenex.mCamView2.R;

public abstract class ZwaveNewRoomViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView addInfoTxt;

  @NonNull
  public final Button addRoomHalfScreen;

  @NonNull
  public final Button bigAddGroup;

  @NonNull
  public final LinearLayout bigAddLayout;

  @NonNull
  public final RelativeLayout buttonlayoutRoom;

  @NonNull
  public final TextView gotogroup;

  @NonNull
  public final TextView gotoroom;

  @NonNull
  public final Button pwErrorWarning;

  @NonNull
  public final Button pwErrorWarningHalfScreen;

  /**
   * One of the page's two lists; its adapter and layout manager are set by the code that uses this
   * binding.
   */
  @NonNull
  public final RecyclerView recyclerGroupView;

  /**
   * The page's other list, set up by its caller just as the one above.
   */
  @NonNull
  public final RecyclerView recyclerRoomView;

  @NonNull
  public final RelativeLayout relativeLayout2;

  /**
   * Named relayout as in the hotkey tile binding, but here it is a LinearLayout, so the two
   * bindings' fields are not interchangeable.
   */
  @NonNull
  public final LinearLayout relayout;

  @NonNull
  public final Button removeRoomHalfScreen;

  @NonNull
  public final RelativeLayout roomHalfScreenLayout;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final Button zwaveAddRoom;

  @NonNull
  public final Button zwaveBack;

  @NonNull
  public final Button zwaveRemoveRoom;

  /**
   * Nineteen views follow, in alphabetical order of field name. Adding a view with an id to the
   * layout changes this signature and the subclass call that fills it.
   */
  protected ZwaveNewRoomViewBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull TextView addInfoTxt,
      @NonNull Button addRoomHalfScreen,
      @NonNull Button bigAddGroup,
      @NonNull LinearLayout bigAddLayout,
      @NonNull RelativeLayout buttonlayoutRoom,
      @NonNull TextView gotogroup,
      @NonNull TextView gotoroom,
      @NonNull Button pwErrorWarning,
      @NonNull Button pwErrorWarningHalfScreen,
      @NonNull RecyclerView recyclerGroupView,
      @NonNull RecyclerView recyclerRoomView,
      @NonNull RelativeLayout relativeLayout2,
      @NonNull LinearLayout relayout,
      @NonNull Button removeRoomHalfScreen,
      @NonNull RelativeLayout roomHalfScreenLayout,
      @NonNull TextView textView1,
      @NonNull Button zwaveAddRoom,
      @NonNull Button zwaveBack,
      @NonNull Button zwaveRemoveRoom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addInfoTxt = addInfoTxt;
    this.addRoomHalfScreen = addRoomHalfScreen;
    this.bigAddGroup = bigAddGroup;
    this.bigAddLayout = bigAddLayout;
    this.buttonlayoutRoom = buttonlayoutRoom;
    this.gotogroup = gotogroup;
    this.gotoroom = gotoroom;
    this.pwErrorWarning = pwErrorWarning;
    this.pwErrorWarningHalfScreen = pwErrorWarningHalfScreen;
    this.recyclerGroupView = recyclerGroupView;
    this.recyclerRoomView = recyclerRoomView;
    this.relativeLayout2 = relativeLayout2;
    this.relayout = relayout;
    this.removeRoomHalfScreen = removeRoomHalfScreen;
    this.roomHalfScreenLayout = roomHalfScreenLayout;
    this.textView1 = textView1;
    this.zwaveAddRoom = zwaveAddRoom;
    this.zwaveBack = zwaveBack;
    this.zwaveRemoveRoom = zwaveRemoveRoom;
  }

  @NonNull
  public static ZwaveNewRoomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot true the inflated view is added to root
    // immediately.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ZwaveNewRoomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflating path ends here, with the one layout resource this binding is for.
    return ViewDataBinding.<ZwaveNewRoomViewBinding>inflateInternal(inflater, R.layout.zwave_new_room_view, root, attachToRoot, component);
  }

  @NonNull
  public static ZwaveNewRoomViewBinding inflate(@NonNull LayoutInflater inflater) {
    // For a page with no parent yet, such as a dialog or activity content view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ZwaveNewRoomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false gives a view with no parent layout parameters, so its
    // top-level layout_* attributes do not apply until it is added somewhere.
    return ViewDataBinding.<ZwaveNewRoomViewBinding>inflateInternal(inflater, R.layout.zwave_new_room_view, null, false, component);
  }

  public static ZwaveNewRoomViewBinding bind(@NonNull View view) {
    // Binds to a view that was already inflated, for example by a fragment, instead of inflating
    // again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ZwaveNewRoomViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated zwave_new_room_view; the result of the lookup by
    // layout id is cast to this type.
    return (ZwaveNewRoomViewBinding)bind(component, view, R.layout.zwave_new_room_view);
  }
}
