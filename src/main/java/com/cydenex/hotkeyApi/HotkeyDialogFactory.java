package com.cydenex.hotkeyApi;

import android.content.Context;

import com.cydenex.mCamView2.R;
import com.cydenex.mCamView2.hotkey.HotkeyActionViewCreater;
import com.cydenex.utility.Dialog.AlertCustomDialog;
import com.cydenex.utility.ZwaveShareData;
import com.cydenex.viewmodel.ZwaveHotkeyMainPageModel;
import com.cydenex.viewmodel.models.ZwaveDeviceInfo;
import com.cydenex.viewmodel.models.hotkey.HotkeyActionInfo;

/**
 * The dialogs that change one action of a hotkey. The values an action sets: a device or room 255
 * on, 0 off; the house mode 1 home, 4 away, 2 sleep; a camera function or the sequencer 1 on
 * (start), 0 off (stop).
 */
public class HotkeyDialogFactory {
    /** camera_value of the house-mode action. */
    public static final int HOUSE_MODE = 0x40;
    /** camera_value of the camera's alarm-notification action. */
    public static final int CAMERA_ALARM = 0x01;
    /** camera_value of the camera's video-recording action. */
    public static final int CAMERA_RECORD = 0x02;
    /** Z-Wave command classes of the devices an action can switch: binary switch, multilevel switch, door lock. */
    private static final int[] SETTABLE_CMD_CLASSES = {37, 38, 98};

    public static AlertCustomDialog roomDialog;

    public static AlertCustomDialog room_power_control_setting_AlertDialog(Context c, ZwaveHotkeyMainPageModel viewModel, HotkeyActionInfo item) {
        return onOffDialog(c, viewModel, item, 255, R.string.hotkey_on, R.string.hotkey_off);
    }

    /** Steps the action's house mode: home, away, sleep, then home again. */
    public static void changeHouseMode(ZwaveHotkeyMainPageModel viewModel, HotkeyActionInfo item) {
        int next = item.getValue() == 1 ? 4 : item.getValue() == 4 ? 2 : 1;
        viewModel.setActionValue(item, next);
    }

    public static AlertCustomDialog createCameraSettingDialog(Context c, ZwaveHotkeyMainPageModel viewModel, HotkeyActionInfo item) {
        return onOffDialog(c, viewModel, item, 1, R.string.hotkey_on, R.string.hotkey_off);
    }

    public static void sequencerDialog(Context c, ZwaveHotkeyMainPageModel viewModel, HotkeyActionInfo item) {
        onOffDialog(c, viewModel, item, 1, R.string.hotkey_start, R.string.hotkey_stop).show();
    }

    /** Null for a device the gateway no longer has, or one with nothing to set. */
    public static AlertCustomDialog switchDeviceDialog(Context c, ZwaveHotkeyMainPageModel viewModel, HotkeyActionInfo item) {
        ZwaveDeviceInfo device = ZwaveShareData.instance().node_info_map.get(item.getNode_id());
        if (device == null || !isSettable(device.cmd_class)) {
            return null;
        }
        return onOffDialog(c, viewModel, item, 255, R.string.hotkey_on, R.string.hotkey_off);
    }

    public static boolean isSettable(int cmdClass) {
        for (int settable : SETTABLE_CMD_CLASSES) {
            if (settable == cmdClass) return true;
        }
        return false;
    }

    private static AlertCustomDialog onOffDialog(Context c, ZwaveHotkeyMainPageModel viewModel, HotkeyActionInfo item, int onValue, int onText, int offText) {
        return new AlertCustomDialog(c)
                .setTitle(HotkeyActionViewCreater.getActionName(c, item))
                .setPositiveButton(onText, (dialog, which) -> viewModel.setActionValue(item, onValue))
                .setNegativeButton(offText, (dialog, which) -> viewModel.setActionValue(item, 0))
                .create();
    }
}
