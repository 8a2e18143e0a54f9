/*
 * Edits the action list of the hotkey that LocalData marks as selected, fetching that hotkey from
 * Realm again on each call. Adding, changing and removing actions each run in a Realm transaction,
 * and changing or removing also fires refreshListEvent. updataHotkeyByHotkeyId turns the list into
 * a "set_hotkey_actions" request and fires updateFinish only on responseCode 0, showing a toast
 * otherwise. The remaining one-shot events carry row clicks to the page, and the device and room
 * maps are rebuilt from the stored tables on each call.
 */
package com.cydenex.viewmodel;

import android.widget.Toast;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.cydenex.mCamView2.CameraData;
import com.cydenex.mCamView2.R;
import com.cydenex.utility.GatewayClient;
import com.cydenex.utility.LocalData;
import com.cydenex.utility.SingleLiveEvent;
import com.cydenex.viewmodel.models.GatewayResponse;
import com.cydenex.viewmodel.models.ZwaveDeviceInfo;
import com.cydenex.viewmodel.models.ZwaveRoomInfo;
import com.cydenex.viewmodel.models.hotkey.HotkeyActionInfo;
import com.cydenex.viewmodel.models.hotkey.HotkeyInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.List;

import io.realm.Realm;
import io.realm.RealmList;

/**
 * The action list of the hotkey selected in the local data. Edits change the local list only;
 * updataHotkeyByHotkeyId sends the list to the gateway.
 */
public class ZwaveHotkeyMainPageModel extends ViewModel {
    /** A hotkey runs at most this many actions. */
    public static final int MAX_ACTIONS = 12;

    /**
     * Fired by a list row with the action to edit; deleteHotkeyEvent works the same way for
     * deletion.
     */
    private final SingleLiveEvent<HotkeyActionInfo> clickHotkeyEdit = new SingleLiveEvent<>();
    private final SingleLiveEvent<HotkeyActionInfo> deleteHotkeyEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<Void> updateFinish = new SingleLiveEvent<>();
    private final SingleLiveEvent<Void> refreshListEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<Void> gotoAddActionEvent = new SingleLiveEvent<>();

    /**
     * Keyed by node_id, the primary key, so each device appears once; a new map is built on every
     * call.
     */
    public HashMap<Integer, ZwaveDeviceInfo> getDeviceInfoMap() {
        HashMap<Integer, ZwaveDeviceInfo> map = new HashMap<>();
        for (ZwaveDeviceInfo device : Realm.getDefaultInstance().where(ZwaveDeviceInfo.class).findAll()) {
            map.put(device.node_id, device);
        }
        return map;
    }

    public HashMap<Integer, ZwaveRoomInfo> getRoomInfoMap() {
        HashMap<Integer, ZwaveRoomInfo> map = new HashMap<>();
        for (ZwaveRoomInfo room : Realm.getDefaultInstance().where(ZwaveRoomInfo.class).findAll()) {
            map.put(room.room_id, room);
        }
        return map;
    }

    public HotkeyInfo getSelectHotkeyInfoFromRealm() {
        return LocalData.getSelectedHotkey();
    }

    public CameraData getCurrentCameraDataFromRealm() {
        return LocalData.getCurrentCamera();
    }

    /**
     * Needs a selected hotkey. The list returned is the stored one, so changes to it must happen
     * inside a transaction.
     */
    public RealmList<HotkeyActionInfo> getAllAction() {
        return getSelectHotkeyInfoFromRealm().getActionList();
    }

    /** Whether the local data still has this room or group. */
    public boolean checkRoomGroupExist(int roomId) {
        // Groups are stored as rooms with is_group set, so one lookup covers both.
        return Realm.getDefaultInstance().where(ZwaveRoomInfo.class).equalTo("room_id", roomId).findFirst() != null;
    }

    /** Appends the actions, up to MAX_ACTIONS in all. */
    public void addActions(List<HotkeyActionInfo> actions) {
        Realm.getDefaultInstance().executeTransaction(r -> {
            for (HotkeyActionInfo action : actions) {
                // Actions past the cap are dropped in order. With 10 stored and 4 given, the first
                // 2 are added and the last 2 are lost.
                if (getAllAction().size() < MAX_ACTIONS) getAllAction().add(action);
            }
        });
    }

    public void setActionValue(HotkeyActionInfo item, int value) {
        // item must come from the stored list. Otherwise indexOf returns -1 and set throws.
        Realm.getDefaultInstance().executeTransaction(r -> {
            item.setValue(value);
            // Put back in place, so that the list's listeners learn of the change.
            getAllAction().set(getAllAction().indexOf(item), item);
        });
        refreshListEvent.call();
    }

    public void removeAction(HotkeyActionInfo item) {
        // Removes the first equal action; an action not in the list leaves it unchanged.
        Realm.getDefaultInstance().executeTransaction(r -> getAllAction().remove(item));
        refreshListEvent.call();
    }

    /** Sends the local action list to the gateway; getUpdateFinish fires once it is stored. */
    public void updataHotkeyByHotkeyId() {
        HotkeyInfo info = getSelectHotkeyInfoFromRealm();
        JSONObject body = new JSONObject();
        try {
            JSONArray list = new JSONArray();
            for (HotkeyActionInfo a : info.getActionList()) {
                // The order of the list is kept. The body looks like
                // {"hotkeyID":3,"actionList":[{"room_id":..,"node_id":..,"camera_value":..,"cmd_class":..,"value":..}]}.
                list.put(new JSONObject().put("room_id", a.getRoom_id()).put("node_id", a.getNode_id())
                        .put("camera_value", a.getCamera_value()).put("cmd_class", a.getCmd_class())
                        .put("value", a.getValue()));
            }
            body.put("hotkeyID", info.getHotkeyID()).put("actionList", list);
        } catch (JSONException e) {
            // put throws only on a null key or a non-finite double, neither of which happens here.
            throw new IllegalStateException(e);
        }
        GatewayClient.request(LocalData.getContext(), "set_hotkey_actions", body, reply -> {
            // A reply without a code reads as -1, so an unreachable gateway also shows the toast.
            if (new GatewayResponse(reply).responseCode == 0) {
                updateFinish.call();
            } else {
                Toast.makeText(LocalData.getContext(), R.string.hotkey_save_failed, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public LiveData<HotkeyActionInfo> getClickHotkeyEdit() {
        return clickHotkeyEdit;
    }

    public void setClickHotkeyEdit(HotkeyActionInfo item) {
        clickHotkeyEdit.setValue(item);
    }

    public LiveData<HotkeyActionInfo> getDeleteHotkeyEvent() {
        return deleteHotkeyEvent;
    }

    public void setDeleteHotkeyEvent(HotkeyActionInfo item) {
        deleteHotkeyEvent.setValue(item);
    }

    public LiveData<Void> getUpdateFinish() {
        return updateFinish;
    }

    public SingleLiveEvent<Void> getRefreshListEvent() {
        return refreshListEvent;
    }

    public LiveData<Void> getGotoAddActionEvent() {
        return gotoAddActionEvent;
    }

    /**
     * Observers of getGotoAddActionEvent receive it once, with no value.
     */
    public void callAddActionEvent() {
        gotoAddActionEvent.call();
    }
}
