package com.cydenex.mCamView2.hotkey;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.cydenex.mCamView2.CameraData;
import com.cydenex.utility.GatewayClient;
import com.cydenex.utility.LocalData;
import com.cydenex.utility.SingleLiveEvent;
import com.cydenex.utility.ZwaveSceneAllInfoData;
import com.cydenex.viewmodel.models.GatewayResponse;
import com.cydenex.viewmodel.models.hotkey.HotkeyInfo;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import io.realm.Realm;

/**
 * House mode and hotkeys of the current camera (HouseModeWithHotkey and its fragment). Changes go
 * to the gateway; the hotkeys are then reloaded into the local data and the pages told through
 * the events below. The layouts' clicks call changeHouseMode, addHotkey, changeEditMode and, on a
 * tile, actionHotkey, editHotkeyName, deleteHotkey and editHotkeyDetail.
 */
public class HouseModeWithHotkeyViewModel extends ViewModel {
    public enum ADDSTATE {SUCCESS, SAMEHOTKEY, SAMESCENE, FAIL}

    public enum STATE {SUCCESS, FAIL}

    /** Fires each time the hotkeys have been (re)loaded from the gateway. */
    public final SingleLiveEvent<Void> getHotkeyFinish = new SingleLiveEvent<>();
    public final SingleLiveEvent<GatewayResponse> controlHouseModeFailEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<ADDSTATE> addHotkeyStatus = new SingleLiveEvent<>();
    public final SingleLiveEvent<STATE> deleteHotkeyStatus = new SingleLiveEvent<>();
    public final SingleLiveEvent<Void> editHotkeyFinish = new SingleLiveEvent<>();
    public final SingleLiveEvent<Void> onChangePositionEvent = new SingleLiveEvent<>();
    /** While set, the tiles show their rename, delete and actions controls instead of running. */
    public final ObservableBoolean editMode = new ObservableBoolean(false);

    private final SingleLiveEvent<HouseMode> houseModeAnimationStartEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<HouseMode> houseModeAnimationStopEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<STATE> changeHouseModeState = new SingleLiveEvent<>();
    private final SingleLiveEvent<HotkeyInfo> actionHotkeyEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<Void> addHotkeyEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<HotkeyInfo> editHotkeyEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<HotkeyInfo> editHotkeyDetailEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<HotkeyInfo> deleteHotkeyEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<HotkeyInfo> addHotkeyFinishThenEditEvent = new SingleLiveEvent<>();

    public LiveData<HouseMode> getHouseModeAnimationStartEvent() {
        return houseModeAnimationStartEvent;
    }

    public LiveData<HouseMode> getHouseModeAnimationStopEvent() {
        return houseModeAnimationStopEvent;
    }

    public LiveData<STATE> getChangeHouseModeStatus() {
        return changeHouseModeState;
    }

    public LiveData<HotkeyInfo> getActionHotkeyEvent() {
        return actionHotkeyEvent;
    }

    public LiveData<Void> getAddHotkeyEvent() {
        return addHotkeyEvent;
    }

    public LiveData<HotkeyInfo> getEditHotkeyEvent() {
        return editHotkeyEvent;
    }

    public LiveData<HotkeyInfo> getEditHotkeyDetailEvent() {
        return editHotkeyDetailEvent;
    }

    public LiveData<HotkeyInfo> getDeleteHotkeyEvent() {
        return deleteHotkeyEvent;
    }

    public LiveData<HotkeyInfo> getAddHotkeyFinishThenEditEvent() {
        return addHotkeyFinishThenEditEvent;
    }

    public CameraData getCurrentCameraDataFromRealm() {
        return LocalData.getCurrentCamera();
    }

    public int getCurrentAuthority() {
        return getCurrentCameraDataFromRealm().authority;
    }

    public int getCurrentHouseModeValue() {
        return getCurrentCameraDataFromRealm().house_mode;
    }

    /** Only the camera's owner (authority 0) may add, edit, delete and reorder hotkeys. */
    public boolean checkSupportManagementAndCanSet() {
        return getCurrentAuthority() == 0;
    }

    /** The house mode of a gateway value (1 home, 2 sleep, 4 away; anything else none). */
    public HouseMode convertHouseModeToValue(int value) {
        for (HouseMode mode : HouseMode.values()) {
            if (mode.getValue() == value) {
                return mode;
            }
        }
        return HouseMode.NORMAL;
    }

    /** Keeps a house mode that the camera reported (push) in the local data. */
    public void changeHouseModeStatus(int houseModeValue) {
        getCurrentCameraDataFromRealm().house_mode = houseModeValue;
    }

    /** Shows the current house mode, then loads the hotkeys. */
    public void initHotkeyData() {
        houseModeAnimationStopEvent.setValue(convertHouseModeToValue(getCurrentHouseModeValue()));
        reGetHotkeyData();
    }

    public void reGetHotkeyData() {
        LocalData.reloadHotkeys(LocalData.getContext(), getHotkeyFinish::call);
    }

    public List<HotkeyInfo> getTotalHotkey() {
        return Realm.getDefaultInstance().where(HotkeyInfo.class).findAll();
    }

    public int getTotalHotkeyAndSceneNum() {
        return getTotalHotkey().size() + Realm.getDefaultInstance().where(ZwaveSceneAllInfoData.class).findAll().size();
    }

    public int getRandomColor() {
        return 0xFF000000 | new Random().nextInt(0x1000000);
    }

    /** The house-mode push is on at the camera now (bit 8 of push_event). */
    public void updateHouseModePushEvent() {
        getCurrentCameraDataFromRealm().push_event |= 0x100;
    }

    public void selectHotkeyInfo(int hotkeyID) {
        LocalData.selectHotkey(hotkeyID);
    }

    public void deSelectHotkeyInfo() {
        LocalData.deselectHotkeys();
    }

    /** The action page is opened from a hotkey; the selection page serves only hotkeys here. */
    public void setSceneThenPageSouse2Hotkey(boolean fromHotkey) {
    }

    /** House-mode button: asks the gateway to switch, with the loading overlay meanwhile. */
    public void changeHouseMode(HouseMode mode) {
        houseModeAnimationStartEvent.setValue(mode);
        CameraData cd = getCurrentCameraDataFromRealm();
        GatewayClient.request(LocalData.getContext(), "set_house_mode", GatewayClient.body("camId", cd.camId, "house_mode", mode.getValue()), reply -> {
            GatewayResponse gr = new GatewayResponse(reply);
            if (gr.responseCode == 0) {
                changeHouseModeStatus(mode.getValue());
                changeHouseModeState.setValue(STATE.SUCCESS);
            } else {
                controlHouseModeFailEvent.setValue(gr);
                changeHouseModeState.setValue(STATE.FAIL);
            }
            houseModeAnimationStopEvent.setValue(convertHouseModeToValue(getCurrentHouseModeValue()));
        });
    }

    public void addHotkey() {
        addHotkeyEvent.call();
    }

    public void changeEditMode() {
        editMode.set(!editMode.get());
    }

    /**
     * A tile tapped: the page reports what the tap does (bit 0 of added_function set: the running
     * sequencer stops), and the gateway runs the hotkey. Its new state comes back through the
     * camera connection.
     */
    public void actionHotkey(HotkeyInfo hotkeyInfo) {
        actionHotkeyEvent.setValue(hotkeyInfo);
        GatewayClient.request(LocalData.getContext(), "run_hotkey", GatewayClient.body("hotkeyID", hotkeyInfo.getHotkeyID()), reply -> {
        });
    }

    public void editHotkeyName(HotkeyInfo hotkeyInfo) {
        editHotkeyEvent.setValue(hotkeyInfo);
    }

    public void editHotkeyDetail(HotkeyInfo hotkeyInfo) {
        editHotkeyDetailEvent.setValue(hotkeyInfo);
    }

    public void deleteHotkey(HotkeyInfo hotkeyInfo) {
        deleteHotkeyEvent.setValue(hotkeyInfo);
    }

    /** True (and SAMEHOTKEY or SAMESCENE reported) when a hotkey or a scene has this name. */
    public boolean checkSceneHotkeyName(String name) {
        for (HotkeyInfo hotkey : getTotalHotkey()) {
            if (name.equals(hotkey.getHotkeyName())) {
                addHotkeyStatus.setValue(ADDSTATE.SAMEHOTKEY);
                return true;
            }
        }
        for (ZwaveSceneAllInfoData scene : Realm.getDefaultInstance().where(ZwaveSceneAllInfoData.class).findAll()) {
            if (name.equals(scene.name)) {
                addHotkeyStatus.setValue(ADDSTATE.SAMESCENE);
                return true;
            }
        }
        return false;
    }

    /** As checkSceneHotkeyName; keeping the hotkey's own name is allowed. */
    public boolean checkSceneHotkeyNameForEdit(String oldName, String newName) {
        return !oldName.equals(newName) && checkSceneHotkeyName(newName);
    }

    public void createHotkey(String name, int color) {
        GatewayClient.request(LocalData.getContext(), "add_hotkey", GatewayClient.body("hotkeyName", name, "backgroundColor", color), reply -> {
            if (new GatewayResponse(reply).responseCode != 0) {
                addHotkeyStatus.setValue(ADDSTATE.FAIL);
                return;
            }
            int id = reply.optJSONObject("hotkey").optInt("hotkeyID");
            LocalData.reloadHotkeys(LocalData.getContext(), () -> {
                addHotkeyStatus.setValue(ADDSTATE.SUCCESS);
                HotkeyInfo added = Realm.getDefaultInstance().where(HotkeyInfo.class).equalTo("hotkeyID", id).findFirst();
                if (added != null) {
                    addHotkeyFinishThenEditEvent.setValue(added);
                }
            });
        });
    }

    /** Renames (and recolours) a hotkey; the list is reloaded from the gateway either way. */
    public void editHotkey(int hotkeyID, String name, int color) {
        GatewayClient.request(LocalData.getContext(), "rename_hotkey", GatewayClient.body("hotkeyID", hotkeyID, "hotkeyName", name, "backgroundColor", color),
                reply -> LocalData.reloadHotkeys(LocalData.getContext(), editHotkeyFinish::call));
    }

    public void deleteHotKeyItem(int hotkeyID) {
        GatewayClient.request(LocalData.getContext(), "delete_hotkey", GatewayClient.body("hotkeyID", hotkeyID), reply -> {
            if (new GatewayResponse(reply).responseCode != 0) {
                deleteHotkeyStatus.setValue(STATE.FAIL);
                return;
            }
            LocalData.reloadHotkeys(LocalData.getContext(), () -> deleteHotkeyStatus.setValue(STATE.SUCCESS));
        });
    }

    /**
     * A dragged tile dropped: the local order changes at once and the gateway keeps the new order;
     * if it refuses, the hotkeys are loaded again from it.
     */
    public void moveHotkey(int fromPosition, int toPosition) {
        List<HotkeyInfo> hotkeys = new ArrayList<>(getTotalHotkey());
        hotkeys.add(toPosition, hotkeys.remove(fromPosition));
        JSONArray ids = new JSONArray();
        Realm.getDefaultInstance().executeTransaction(r -> {
            r.delete(HotkeyInfo.class);
            for (HotkeyInfo hotkey : hotkeys) {
                r.copyToRealmOrUpdate(hotkey);
                ids.put(hotkey.getHotkeyID());
            }
        });
        GatewayClient.request(LocalData.getContext(), "reorder_hotkeys", GatewayClient.body("hotkeyIDs", ids), reply -> {
            if (new GatewayResponse(reply).responseCode == 0) {
                onChangePositionEvent.call();
            } else {
                reGetHotkeyData();
            }
        });
    }

}
