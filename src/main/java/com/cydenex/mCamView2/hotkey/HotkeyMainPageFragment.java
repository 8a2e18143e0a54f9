/*
 * Edits one hotkey's action list. onCreateView loads the selected hotkey from the model and copies
 * device and room info into the shared ZwaveShareData maps. It then listens for changes to the
 * action list and observes the model's events for edit, delete, refresh, add and save finished.
 * The visibility of zwaveUpdate is the page's unsaved-changes marker: every list change and every
 * confirmed removal shows it, goBackEvent checks it to choose between asking to save and leaving,
 * and the save-finished observer hides it. Each path that closes the page first removes the list
 * change listener.
 */
package com.cydenex.mCamView2.hotkey;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cydenex.Fragments.SVFragment;
import com.cydenex.hotkeyApi.HotkeyDialogFactory;
import com.cydenex.mCamView2.CameraData;
import com.cydenex.mCamView2.HDFragments.SceneThenSelectionFragment;
import com.cydenex.mCamView2.R;
import com.cydenex.mCamView2.databinding.HotKeyMainBinding;
import com.cydenex.utility.AppUtils;
import com.cydenex.utility.Dialog.AlertCustomDialog;
import com.cydenex.utility.ZwaveShareData;
import com.cydenex.viewmodel.ZwaveHotkeyMainPageModel;
import com.cydenex.viewmodel.models.hotkey.HotkeyActionInfo;
import com.cydenex.viewmodel.models.hotkey.HotkeyInfo;

public class HotkeyMainPageFragment extends SVFragment {


    ZwaveShareData shareData = ZwaveShareData.instance();
    public ZwaveHotkeyMainPageModel viewModel;
    private HotKeyMainBinding binding;


    CameraData cd;

    HotkeyInfo hotkeyInfo;


    public static HotkeyMainPageFragment newInstance(Bundle bundles) {
        HotkeyMainPageFragment fragment = new HotkeyMainPageFragment();
        fragment.setArguments(bundles);
        return fragment;
    }


    @Override
    public void onBackPressed() {
        goBackEvent();
        // goBackEvent may show a dialog or finish the page, and the superclass handling runs after
        // it in both cases.
        super.onBackPressed();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = HotKeyMainBinding.inflate(inflater);
        ZwaveShareData.instance().setFont(binding.relayout, AppUtils.getTypefaceByCustom(getActivity().getAssets()));
        viewModel = new ViewModelProvider(this).get(ZwaveHotkeyMainPageModel.class);

        setSVFragmentView(binding.getRoot());
        // get device and room names
        shareData.node_info_map.clear();
        // Clearing before putAll drops entries left from an earlier page, so the maps hold only
        // what the model returns now.
        shareData.node_info_map.putAll(viewModel.getDeviceInfoMap());

        shareData.room_info_map.clear();
        shareData.room_info_map.putAll(viewModel.getRoomInfoMap());
        binding.setViewModel(viewModel);

        hotkeyInfo = viewModel.getSelectHotkeyInfoFromRealm();

        // Fires on any change to the action list, additions and removals alike, and then switches
        // between the empty and filled layouts.
        hotkeyInfo.getActionList().addChangeListener(actionInfos -> {
            // With no actions, the list and the add_then button are hidden and the scene_add_then
            // placeholder is shown instead.
            if (hotkeyInfo.getActionList().size() == 0) {
                findViewById(R.id.add_then).setVisibility(View.GONE);
                findViewById(R.id.scene_add_then).setVisibility(View.VISIBLE);
                findViewById(R.id.recyclerView).setVisibility(View.GONE);
            } else {
                findViewById(R.id.add_then).setVisibility(View.VISIBLE);
                findViewById(R.id.scene_add_then).setVisibility(View.GONE);
                findViewById(R.id.recyclerView).setVisibility(View.VISIBLE);
            }
            // Any change marks the hotkey as unsaved, so leaving the page will ask whether to
            // save.
            binding.zwaveUpdate.setVisibility(View.VISIBLE);
        });

        cd = viewModel.getCurrentCameraDataFromRealm();
        viewModel.getClickHotkeyEdit().observe(this, item -> {

            // The dispatch order matters: room id above 0 with node 0 means room control;
            // otherwise camera value above 0 means camera control; otherwise room 255 with node 1
            // opens the sequencer dialog; anything else is a switch device. For example, room 255,
            // node 1 and camera value 0 skips the first two branches and reaches the sequencer.
            if (item.getRoom_id() > 0 && item.getNode_id() == 0)//room control, the room may have been removed
            {
                if (checkRoomOrGroup(item)) {
                    HotkeyDialogFactory.roomDialog = HotkeyDialogFactory.room_power_control_setting_AlertDialog(getActivity(), viewModel, item);
                    // For cmd class 143 the dialog is still built and stored in roomDialog, but it
                    // is not shown here.
                    if (item.getCmd_class() != 143) {
                        HotkeyDialogFactory.roomDialog.show();
                    }
                } else {
                    // The room is gone, so the user is offered to remove the action instead.
                    roomNotExist(item).show();
                }
            } else if (item.getCamera_value() > 0)//camera control
            {
                // House mode is changed directly, with no settings dialog.
                if (item.getCamera_value() == HotkeyDialogFactory.HOUSE_MODE)//Set house mode
                {

                    HotkeyDialogFactory.changeHouseMode(viewModel, item);

                } else {

                    HotkeyDialogFactory.createCameraSettingDialog(getActivity(), viewModel, item).show();
                }


            } else {
                if (item.getRoom_id() == 255 && item.getNode_id() == 1) {
                    HotkeyDialogFactory.sequencerDialog(getActivity(), viewModel, item);
                } else {
                    AlertCustomDialog dialog = HotkeyDialogFactory.switchDeviceDialog(getActivity(), viewModel, item);
                    // switchDeviceDialog can return null, in which case nothing is shown.
                    if (dialog != null) {
                        dialog.show();
                    }
                }
            }
        });

        viewModel.getDeleteHotkeyEvent().observe(this, item -> {
            removeDialog(item).show();
        });

        viewModel.getUpdateFinish().observe(this, unused -> {

            // Hiding the marker first makes goBackEvent finish the page instead of asking to save
            // again.
            binding.zwaveUpdate.setVisibility(View.GONE);
            goBackEvent();
        });

        viewModel.getRefreshListEvent().observe(this, unused -> {
            // Guards against an event that arrives before initRecyclerView has set the adapter.
            if (binding.recyclerView.getAdapter() != null) {
                binding.recyclerView.getAdapter().notifyDataSetChanged();
            }
        });

        viewModel.getGotoAddActionEvent().observe(this, unused -> {
            gotoSelectDevicesPage();
        });

        binding.titleTextView.setText(hotkeyInfo.getHotkeyName());


        binding.zwaveBack.setOnClickListener(v -> {
            goBackEvent();
        });


        initRecyclerView();

        initClickListener();


        // A hotkey with no actions goes straight to the device selection page.
        if (hotkeyInfo.getActionList().size() == 0) {
            gotoSelectDevicesPage();
        }


        return binding.getRoot();
    }

    private void initClickListener() {

        findViewById(R.id.add_then).setOnClickListener(v -> gotoSelectDevicesPage());
        findViewById(R.id.scene_add_then).setOnClickListener(v -> gotoSelectDevicesPage());


    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);

        binding.recyclerView.setItemAnimator(null);
        binding.recyclerView.setLayoutManager(layoutManager);

        // cd must already be loaded from the model (done above in onCreateView) before this runs,
        // since its camId is read here.
        HotkeyListAdapter hotkeyListAdapter = new HotkeyListAdapter(this.viewModel, cd.camId);

        binding.recyclerView.setAdapter(hotkeyListAdapter);


    }

    private void gotoSelectDevicesPage() {

        SceneThenSelectionFragment fragment = new SceneThenSelectionFragment();

        // Request code 1 is passed, but onActivityResult does not check the code.
        startFragmentForResult(R.id.rightFrameLayout, fragment, 1);

    }

    private boolean checkRoomOrGroup(HotkeyActionInfo item) {

        return viewModel.checkRoomGroupExist(item.getRoom_id());
    }


    private void removeDataChangeListener() {
        hotkeyInfo.getActionList().removeAllChangeListeners();
    }


    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // The hotkey is read again from the model, and if the list is null or empty after
        // selection, the page closes.
        if (viewModel.getSelectHotkeyInfoFromRealm().getActionList() == null || viewModel.getSelectHotkeyInfoFromRealm().getActionList().size() == 0) {
            goBackEvent();
        } else {
            viewModel.getRefreshListEvent().call();
        }

        super.onActivityResult(requestCode, resultCode, data);

    }

    private void goBackEvent() {

        // A visible marker means unsaved changes, so the user is asked before leaving.
        if (binding.zwaveUpdate.getVisibility() == View.VISIBLE) {
            askUpdateDialog().show();

        } else {
            removeDataChangeListener();
            setResult(Activity.RESULT_OK);
            finish();
        }

    }

    private AlertCustomDialog roomNotExist(HotkeyActionInfo item) {

        return new AlertCustomDialog(getActivity())
                .setMessage(R.string.zwave_room_not_exist)
                .setCancelable(false)
                .setPositiveButton(R.string.ok, (dialog, which) -> {
                    // Shows the unsaved marker before removing, as in removeDialog.
                    binding.zwaveUpdate.setVisibility(View.VISIBLE);
                    viewModel.removeAction(item);

                })
                .setNegativeButton(R.string.cancel, null)
                .create();
    }

    private AlertCustomDialog removeDialog(HotkeyActionInfo item) {

        return new AlertCustomDialog(getActivity())
                .setTitle(getResources().getString(R.string.remove))
                .setMessage(getResources().getString(R.string.remove_action))
                .setPositiveButton(R.string.ok, (dialog, which) -> {
                    binding.zwaveUpdate.setVisibility(View.VISIBLE);
                    viewModel.removeAction(item);

                })
                .setNegativeButton(R.string.cancel, (dialog, which) -> {
                })
                .create();

    }

    private AlertCustomDialog askUpdateDialog() {

        return new AlertCustomDialog(getActivity())
                .setMessage(R.string.do_you_want_save)
                .setPositiveButton(R.string.yes, (dialog, which) -> {
                    // The page is not closed here; the getUpdateFinish observer hides the marker
                    // and leaves when the save finishes.
                    removeDataChangeListener();
                    viewModel.updataHotkeyByHotkeyId();


                })
                .setNegativeButton(R.string.no, (dialog, which) -> {
                    removeDataChangeListener();
                    setResult(Activity.RESULT_OK);
                    finish();

                })
                .overrideCustomCancelListener(dialog -> {
                    dialog.dismiss();
                    removeDataChangeListener();
                    setResult(Activity.RESULT_OK);
                    finish();
                })
                .setCancelable(false)
                .create();

    }


}
