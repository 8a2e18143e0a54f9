/*
 * Builds a list of candidate actions from the view model's devices, its rooms and the current
 * camera data. Any candidate that clashes with an action the hotkey already has is dropped, and
 * the rest are shown by name in a multiple-choice list. List positions follow the order of
 * choices, so Done maps each checked position back to its action by index. It hands the chosen
 * actions to the view model before finishing.
 */
package com.cydenex.mCamView2.HDFragments;

import android.app.Activity;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.lifecycle.ViewModelProvider;

import com.cydenex.Fragments.SVFragment;
import com.cydenex.hotkeyApi.HotkeyDialogFactory;
import com.cydenex.mCamView2.CameraData;
import com.cydenex.mCamView2.R;
import com.cydenex.mCamView2.hotkey.HotkeyActionViewCreater;
import com.cydenex.utility.CameraUtils;
import com.cydenex.viewmodel.ZwaveHotkeyMainPageModel;
import com.cydenex.viewmodel.models.ZwaveDeviceInfo;
import com.cydenex.viewmodel.models.ZwaveRoomInfo;
import com.cydenex.viewmodel.models.hotkey.HotkeyActionInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists what the selected hotkey can do and does not do yet (the gateway's devices that can be
 * switched, its rooms and groups, the house mode, the camera functions and, where the camera has
 * one, the sequencer); Done appends the checked ones to its action list and returns.
 */
public class SceneThenSelectionFragment extends SVFragment {

    /**
     * Set in onCreateView before any offer call, because offer reads the hotkey's existing actions
     * from it.
     */
    private ZwaveHotkeyMainPageModel viewModel;
    /**
     * Order matters: index i here is row i of the list view.
     */
    private final List<HotkeyActionInfo> choices = new ArrayList<>();

    @Override
    public void onBackPressed() {
        finish();
        super.onBackPressed();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.scene_then_selection, container, false);
        setSVFragmentView(view);
        setupCustomTextFont((ViewGroup) findViewById(R.id.relayout));
        viewModel = new ViewModelProvider(this).get(ZwaveHotkeyMainPageModel.class);

        for (ZwaveDeviceInfo device : viewModel.getDeviceInfoMap().values()) {
            if (HotkeyDialogFactory.isSettable(device.cmd_class)) {
                // A settable device is offered with camera value 0 and value 255, keyed by its
                // room and node.
                offer(new HotkeyActionInfo(device.room_id, device.node_id, 0, device.cmd_class, 255));
            }
        }
        for (ZwaveRoomInfo room : viewModel.getRoomInfoMap().values()) {
            // Each room is offered with node 0, command class 37 and value 255.
            offer(new HotkeyActionInfo(room.room_id, 0, 0, 37, 255));
        }
        CameraData cd = viewModel.getCurrentCameraDataFromRealm();
        // Uses the camera's house mode when it is positive, and 1 otherwise: house_mode 4 gives 4,
        // house_mode 0 gives 1.
        offer(new HotkeyActionInfo(0, 0, HotkeyDialogFactory.HOUSE_MODE, 0, cd.house_mode > 0 ? cd.house_mode : 1));
        offer(new HotkeyActionInfo(0, 0, HotkeyDialogFactory.CAMERA_ALARM, 0, 1));
        offer(new HotkeyActionInfo(0, 0, HotkeyDialogFactory.CAMERA_RECORD, 0, 1));
        // The sequencer entry (room 255, node 1) is offered only when the camera's function bits
        // support it.
        if (CameraUtils.isSupportHotkeySequencer(cd.function_bits)) {
            offer(new HotkeyActionInfo(255, 1, 0, 0, 1));
        }

        List<String> names = new ArrayList<>();
        for (HotkeyActionInfo choice : choices) {
            names.add(HotkeyActionViewCreater.getActionName(getActivity(), choice));
        }
        ListView list = (ListView) findViewById(R.id.then_list);
        list.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_multiple_choice, names));

        findViewById(R.id.zwave_back).setOnClickListener(v -> finish());
        findViewById(R.id.then_done).setOnClickListener(v -> {
            SparseBooleanArray checked = list.getCheckedItemPositions();
            List<HotkeyActionInfo> chosen = new ArrayList<>();
            // Positions that were never checked read as false, so only checked choices are kept;
            // with none checked, an empty list is added.
            for (int i = 0; i < choices.size(); i++) {
                if (checked.get(i)) chosen.add(choices.get(i));
            }
            viewModel.addActions(chosen);
            setResult(Activity.RESULT_OK);
            finish();
        });
        return view;
    }

    /** Offers the action unless the hotkey already has one for the same device, room or function. */
    private void offer(HotkeyActionInfo action) {
        // Only room id, node id and camera value are compared; command class and value are
        // ignored. For example, a room action (room 3, node 0, camera 0) is dropped if the hotkey
        // holds any action with room 3, node 0 and camera 0. Candidates are not compared with each
        // other.
        for (HotkeyActionInfo a : viewModel.getAllAction()) {
            if (a.getRoom_id() == action.getRoom_id() && a.getNode_id() == action.getNode_id()
                    && a.getCamera_value() == action.getCamera_value()) {
                return;
            }
        }
        choices.add(action);
    }
}
