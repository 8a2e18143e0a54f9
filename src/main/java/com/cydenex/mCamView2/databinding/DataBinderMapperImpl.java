/*
 * Maps a layout id and an inflated root view to the concrete binding object for that layout.
 * getDataBinder checks the known layout ids one at a time. It builds a binding only when the root
 * view's tag is the string "layout/<name>_0" for that same layout. Each match passes the component
 * and the view straight to that binding's constructor, which does its own view lookup. A null tag,
 * an unknown id, or a tag belonging to another layout ends in an exception rather than a null
 * result.
 */
package com.cydenex.mCamView2.databinding;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cydenex.mCamView2.R;

/**
 * Picks the binding class of a layout from its id, after checking that the root view's tag names
 * that layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // The tag is compared below with String.equals, so a tag that is not a String fails every
    // check and reaches the final throw.
    Object tag = view.getTag();
    // A view without any tag is rejected before the ids are checked, so even a known layoutId
    // fails here.
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    // Both the id and the tag must match. For example, layoutId R.layout.hotkey_item with a view
    // tagged "layout/activity_backup_restore_0" passes none of these checks and reaches the final
    // throw.
    if (layoutId == R.layout.activity_backup_restore && "layout/activity_backup_restore_0".equals(tag)) {
      return new ActivityBackupRestoreBindingImpl(component, view);
    }
    if (layoutId == R.layout.activity_house_mode_with_hotkey && "layout/activity_house_mode_with_hotkey_0".equals(tag)) {
      return new ActivityHouseModeWithHotkeyBindingImpl(component, view);
    }
    if (layoutId == R.layout.activity_date_range_select && "layout/activity_date_range_select_0".equals(tag)) {
      return new ActivityDateRangeSelectBindingImpl(component, view);
    }
    if (layoutId == R.layout.device_brand_model_select_layout && "layout/device_brand_model_select_layout_0".equals(tag)) {
      return new DeviceBrandModelSelectLayoutBindingImpl(component, view);
    }
    if (layoutId == R.layout.hot_key_main && "layout/hot_key_main_0".equals(tag)) {
      return new HotKeyMainBindingImpl(component, view);
    }
    if (layoutId == R.layout.hotkey_list_item_ui && "layout/hotkey_list_item_ui_0".equals(tag)) {
      return new HotkeyListItemUiBindingImpl(component, view);
    }
    if (layoutId == R.layout.hotkey_init_dialog && "layout/hotkey_init_dialog_0".equals(tag)) {
      return new HotkeyInitDialogBindingImpl(component, view);
    }
    if (layoutId == R.layout.hotkey_item && "layout/hotkey_item_0".equals(tag)) {
      return new HotkeyItemBindingImpl(component, view);
    }
    if (layoutId == R.layout.zwave_new_room_item_ui && "layout/zwave_new_room_item_ui_0".equals(tag)) {
      return new ZwaveNewRoomItemUiBindingImpl(component, view);
    }
    if (layoutId == R.layout.zwave_new_room_view && "layout/zwave_new_room_view_0".equals(tag)) {
      return new ZwaveNewRoomViewBindingImpl(component, view);
    }
    if (layoutId == R.layout.zwave_new_scene_item_ui && "layout/zwave_new_scene_item_ui_0".equals(tag)) {
      return new ZwaveNewSceneItemUiBindingImpl(component, view);
    }
    if (layoutId == R.layout.zwave_room_settings_view_function && "layout/zwave_room_settings_view_function_0".equals(tag)) {
      return new ZwaveRoomSettingsViewFunctionBindingImpl(component, view);
    }
    // getResourceEntryName needs layoutId to be a real resource id, or Resources throws
    // NotFoundException before this message is built. A valid id gives, for example, "The tag for
    // hotkey_item is invalid. Received: ..." with the received tag appended.
    throw new IllegalArgumentException("The tag for " + view.getContext().getResources().getResourceEntryName(layoutId) + " is invalid. Received: " + tag);
  }
}
