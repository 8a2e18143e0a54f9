/*
 * Fills the views of one hotkey action tile from a HotkeyActionInfo. Each static method classifies
 * the action by its camera_value, room_id and node_id, then sets one part of the tile: fade, icon,
 * state dot, off mask or name. Room and device names, and the fade check, read the shared maps in
 * ZwaveShareData, so these calls assume the maps are loaded.
 */
package com.cydenex.mCamView2.hotkey;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydenex.hotkeyApi.HotkeyDialogFactory;
import com.cydenex.mCamView2.R;
import com.cydenex.utility.ZwaveShareData;
import com.cydenex.viewmodel.ZwaveHotkeyMainPageModel;
import com.cydenex.viewmodel.models.ZwaveDeviceInfo;
import com.cydenex.viewmodel.models.ZwaveRoomInfo;
import com.cydenex.viewmodel.models.hotkey.HotkeyActionInfo;

/**
 * Draws one action tile. Names come from the device and room maps in ZwaveShareData; an action
 * is a room (room_id above 0, node_id 0), a camera function (camera_value, 0x40 the house mode),
 * the sequencer (room 255, node 1) or a device.
 */
public class HotkeyActionViewCreater {

    /**
     * The sequencer has node 1, so it never counts as a room, even though its room id 255 is
     * positive.
     */
    static boolean isRoom(HotkeyActionInfo a) {
        return a.getRoom_id() > 0 && a.getNode_id() == 0;
    }

    /**
     * A camera_value of 0 is also required, so a camera action that happens to use room 255 and
     * node 1 is not taken for the sequencer.
     */
    static boolean isSequencer(HotkeyActionInfo a) {
        return a.getCamera_value() == 0 && a.getRoom_id() == 255 && a.getNode_id() == 1;
    }

    /** Fades the tile of an action whose room or device the gateway no longer has. */
    public static void setFiliter(ViewGroup tile, HotkeyActionInfo a, ZwaveHotkeyMainPageModel viewModel) {
        boolean gone;
        // Rooms are checked through the view model's room and group list, not through the device
        // map.
        if (isRoom(a)) {
            gone = !viewModel.checkRoomGroupExist(a.getRoom_id());
        } else {
            // Only plain device actions can be missing: camera actions and the sequencer never
            // fade. Example: a device action for node 7 when node_info_map has no key 7 gives gone
            // = true.
            gone = a.getCamera_value() == 0 && !isSequencer(a) && !ZwaveShareData.instance().node_info_map.containsKey(a.getNode_id());
        }
        // A missing target is dimmed, not hidden, so it stays visible and can still be edited.
        tile.setAlpha(gone ? 0.4f : 1f);
    }

    public static void setIconView(Button icon, HotkeyActionInfo a, ZwaveHotkeyMainPageModel viewModel) {
        // House mode is tested first, so it gets its own icon ahead of the general camera branch
        // for any camera value.
        if (a.getCamera_value() == HotkeyDialogFactory.HOUSE_MODE) {
            icon.setBackgroundResource(R.drawable.hotkey_icon_house_mode);
        } else if (a.getCamera_value() > 0) {
            icon.setBackgroundResource(R.drawable.hotkey_icon_camera);
        } else if (isSequencer(a)) {
            icon.setBackgroundResource(R.drawable.hotkey_icon_sequencer);
        } else if (isRoom(a)) {
            icon.setBackgroundResource(R.drawable.zwave_scene_room_open_s);
        } else {
            icon.setBackgroundResource(R.drawable.hotkey_icon_device);
        }
    }

    /** The state dot: on or off; a house-mode action shows its mode in its name instead. */
    public static void setColorMask(ImageView dot, HotkeyActionInfo a) {
        // INVISIBLE, not GONE, keeps the dot's space, so tile layouts line up.
        if (a.getCamera_value() == HotkeyDialogFactory.HOUSE_MODE) {
            dot.setVisibility(View.INVISIBLE);
            return;
        }
        dot.setVisibility(View.VISIBLE);
        // Any positive value counts as on; 0 and negative values show the off colour.
        dot.setImageResource(a.getValue() > 0 ? R.color.hotkey_state_on : R.color.hotkey_state_off);
    }

    /** Dims the icon of an action that turns something off. */
    public static void checkNeedToShowMask(View mask, HotkeyActionInfo a) {
        // Only a value of exactly 0 shows the mask; house-mode actions never do, whatever their
        // value.
        boolean off = a.getCamera_value() != HotkeyDialogFactory.HOUSE_MODE && a.getValue() == 0;
        mask.setVisibility(off ? View.VISIBLE : View.GONE);
    }

    public static void setActionName(TextView name, HotkeyActionInfo a, ZwaveHotkeyMainPageModel viewModel) {
        name.setText(getActionName(name.getContext(), a));
    }

    /**
     * Tested in order: house mode, camera alarm, camera record, sequencer, room, then device. For
     * house mode, value 2 gives sleep, 4 gives away, and any other value, 1 included, gives home.
     */
    public static String getActionName(Context c, HotkeyActionInfo a) {
        if (a.getCamera_value() == HotkeyDialogFactory.HOUSE_MODE) {
            return c.getString(a.getValue() == 2 ? R.string.hotkey_mode_sleep
                    : a.getValue() == 4 ? R.string.hotkey_mode_away : R.string.hotkey_mode_home);
        } else if (a.getCamera_value() == HotkeyDialogFactory.CAMERA_ALARM) {
            return c.getString(R.string.hotkey_camera_alarm);
        } else if (a.getCamera_value() == HotkeyDialogFactory.CAMERA_RECORD) {
            return c.getString(R.string.hotkey_camera_record);
        } else if (isSequencer(a)) {
            return c.getString(R.string.hotkey_sequencer);
        } else if (isRoom(a)) {
            // Room names are keyed by room_id; a room that was deleted falls back to
            // hotkey_unknown.
            ZwaveRoomInfo room = ZwaveShareData.instance().room_info_map.get(a.getRoom_id());
            return room != null ? room.name : c.getString(R.string.hotkey_unknown);
        }
        // Every action not matched above is named from the device map by node_id; this includes a
        // camera value other than the three named ones.
        ZwaveDeviceInfo device = ZwaveShareData.instance().node_info_map.get(a.getNode_id());
        return device != null ? device.name : c.getString(R.string.hotkey_unknown);
    }
}
