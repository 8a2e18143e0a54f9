/*
 * Shows and controls one camera's house mode (home, away, sleep or normal) together with a
 * long-press draggable grid of its hotkeys, and reacts to events published by
 * HouseModeWithHotkeyViewModel. onCreate binds the layout, reads the current camera from the view
 * model and starts the hotkey load, and the getHotkeyFinish event then builds the grid. User
 * actions on the grid come back as view-model events that open add, edit, delete or detail flows,
 * and those flows call into the view model, whose status events refresh the adapters and the
 * empty-state layout. House-mode changes arrive from the push receiver listener and from
 * view-model animation events, with a loading overlay opened and closed around them. For cameras
 * that report hotkey-sequencer support, a camera connection and device-update listener are started
 * on every resume and stopped when the activity finishes.
 */
package com.cydenex.mCamView2;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.h6ah4i.android.widget.advrecyclerview.animator.DraggableItemAnimator;
import com.h6ah4i.android.widget.advrecyclerview.draggable.RecyclerViewDragDropManager;
import com.h6ah4i.android.widget.advrecyclerview.utils.WrapperAdapterUtils;
import com.cydenex.mCamView2.databinding.ActivityHouseModeWithHotkeyBinding;
import com.cydenex.mCamView2.databinding.HotkeyInitDialogBinding;
import com.cydenex.mCamView2.hotkey.HotkeyDragAdapter;
import com.cydenex.mCamView2.hotkey.HotkeyGridViewAdapter;
import com.cydenex.mCamView2.hotkey.HotkeyViewPagerAdapter;
import com.cydenex.mCamView2.hotkey.HouseMode;
import com.cydenex.mCamView2.hotkey.HouseModeWithHotkeyViewModel;
import com.cydenex.utility.CameraTask.CamreaConnecttionTask;
import com.cydenex.utility.CameraTask.SetHouseModePushAsyncTask;
import com.cydenex.utility.CameraTask.StopCameraConnecttion;
import com.cydenex.utility.CameraUtils;
import com.cydenex.utility.CustomProgressDialog;
import com.cydenex.utility.Dialog.AlertCustomDialog;
import com.cydenex.utility.EditTextLimitWatcher;
import com.cydenex.utility.Utility;
import com.cydenex.utility.ZwaveDeviceUpdateListener;
import com.cydenex.viewmodel.models.hotkey.HotkeyInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives house-mode pushes through C2DMMessageReceiver and device update callbacks through
 * ZwaveDeviceUpdateListener; both are registered as statics elsewhere, so each registration here
 * is paired with a removal in onStop.
 */
public class HouseModeWithHotkey extends FragmentActivity implements C2DMMessageReceiver.OnHouseModeChangeListener, ZwaveDeviceUpdateListener.UpdateListener {
    /**
     * Request code used to open HotkeyMainPage and matched in onActivityResult to reload hotkeys.
     */
    private final static int HOTKEY_DETAIL = 188;
    private ActivityHouseModeWithHotkeyBinding dataBinding;
    private HouseModeWithHotkeyViewModel viewModel;
    /**
     * Limit on the byte length of a hotkey name; names of this many bytes or more are rejected, so
     * the longest accepted name is 23 bytes.
     */
    private final int MAX_HOTKEY_LEN = 24;
    private List<View> mViewList = new ArrayList<>();
    /**
     * Inner drag adapter; it stays null until getHotkeyFinish fires, which is why every use
     * outside the grid setup checks for null.
     */
    private HotkeyDragAdapter adatper;

    private RecyclerViewDragDropManager mRecyclerViewDragDropManager;
    /**
     * Wrapper produced by the drag manager around adatper; this, not adatper itself, is what the
     * RecyclerView holds.
     */
    private RecyclerView.Adapter mWrappedAdapter;

    private CameraData cd;
    /**
     * loadingDialog is the delayed spinner and transparentBlackDialog the immediate overlay, both
     * shown and hidden by startLoadingDialog and dismissLoadingDialog.
     */
    private CustomProgressDialog loadingDialog, transparentBlackDialog;
    private Handler dialogHandler = new Handler();
    /**
     * Posted with a delay by startLoadingDialog; it shows the spinner only if it is not already
     * up, so a repeated post does not stack dialogs.
     */
    private Runnable dialogRunnable = () -> {
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    };


    /**
     * Locks orientation, binds the layout, then wires every view-model event to its UI reaction.
     * The observers are registered with this activity as lifecycle owner, so they deliver only
     * while the activity is active and stop on destroy.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tablets are held in sensor landscape, phones in portrait.
        if (SplashScreen.isTablet) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        } else {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        viewModel = new ViewModelProvider(this).get(HouseModeWithHotkeyViewModel.class);

        dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_house_mode_with_hotkey);
        dataBinding.hotkeyViewpager.setAdapter(new HotkeyViewPagerAdapter(mViewList));
        dataBinding.setViewModel(viewModel);
        // Cached once for reading function_bits in the handlers below; other methods fetch a fresh
        // copy from the view model instead.
        cd = viewModel.getCurrentCameraDataFromRealm();
        C2DMMessageReceiver.setOnHouseModeChangeListener(this);

        initLoadingDialog();
        // Starts the hotkey load; its completion arrives through getHotkeyFinish, which builds the
        // grid.
        viewModel.initHotkeyData();
        initBackBtn();
        // Hides the add and edit buttons when management is not allowed, before any hotkey data
        // arrives.
        checkUserAuth();
        // Runs each time the hotkey data finishes loading, including after reGetHotkeyData, so the
        // drag grid is rebuilt from scratch every time.
        viewModel.getHotkeyFinish.observe(this, v -> {
            // push_event is shifted right by 8 and narrowed to a byte, so only its bits 8 to 15
            // are examined; when element 0 of that bit list is false, setHousePushEvent is sent to
            // the camera.
            if (!Utility.byteToBit((byte) (viewModel.getCurrentCameraDataFromRealm().push_event >> 8)).get(0)) { // push off
                setHousePushEvent();
            }
            initDraggableHotkeyView();
            checkHasNullHotkey();
        });
        // The start event opens the loading overlay and the stop event paints the new mode;
        // setupHouseModeImage closes the overlay again, so these two events work as a pair.
        viewModel.getHouseModeAnimationStartEvent().observe(this, mode -> {
            startCircularProgress(mode);
        });
        viewModel.getHouseModeAnimationStopEvent().observe(this, mode -> {
            setupHouseModeImage(mode);
        });

        viewModel.controlHouseModeFailEvent.observe(this, responseData -> {
            Log.i("HouseModeWithHotkey", "controlHouseModeFailEvent responseCode:" + responseData.responseCode + ",reason:" + responseData.failReason);
            if (responseData.hasFailCode) {
                // Only fail reason 20 shows a dialog, with the fail_code_remote_pass_error text;
                // responses without a fail code, or with any other reason, are only logged.
                if (responseData.failReason == 20) {
                    new AlertCustomDialog(HouseModeWithHotkey.this)
                            .setTitle(R.string.error)
                            .setMessage(R.string.fail_code_remote_pass_error)
                            .setPositiveButton(R.string.ok, null)
                            .setCancelButtonGone()
                            .create()
                            .show();
                }
            }
        });
        viewModel.getActionHotkeyEvent().observe(this, hotkeyInfo -> {
            // Bit 0 of added_function picks the toast text on sequencer-capable cameras, for
            // example 0x03 gives "Stop Hotkey" and 0x02 gives "Do Hotkey"; on other cameras the
            // text is always "Do Hotkey".
            if (CameraUtils.isSupportHotkeySequencer(cd.function_bits) && (hotkeyInfo.getAdded_function() & 0x01) == 0x01) {
                Toast.makeText(this, "Stop Hotkey: " + hotkeyInfo.getHotkeyName(), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, "Do Hotkey: " + hotkeyInfo.getHotkeyName(), Toast.LENGTH_SHORT).show();
            }
            // Only sequencer cameras refresh the grid here, since their tiles reflect a running
            // state.
            if (CameraUtils.isSupportHotkeySequencer(cd.function_bits)) {
                adatper.notifyDataSetChanged();
            }
        });
        viewModel.getAddHotkeyEvent().observe(this, v -> {
            // The limit counts hotkeys and scenes together: with 59 in total the add dialog opens,
            // and at 60 the limit alert is shown instead.
            if (viewModel.getTotalHotkeyAndSceneNum() < 60) {
                showAddHotkeyDialog();
            } else {
                new AlertCustomDialog(this)
                        .setTitle(R.string.exceeded_the_maximum_number_of_scene_hotkey)
                        .setPositiveButton(R.string.ok, (dialog, which) -> {
                        })
                        .create()
                        .show();
            }
            // Runs even when no dialog opened, so the empty-state layout matches the current
            // count.
            checkHasNullHotkey();
        });
        viewModel.getEditHotkeyEvent().observe(this, hotkeyInfo -> {
            showHotkeyEditDialog(hotkeyInfo);
        });
        viewModel.getEditHotkeyDetailEvent().observe(this, hotkeyInfo -> {
            goHotkeyDetailPage(hotkeyInfo);
        });
        viewModel.getDeleteHotkeyEvent().observe(this, hotkeyInfo -> {
            showHotkeyDeleteDialog(hotkeyInfo);
        });
        // SUCCESS shows nothing; each failure kind gets its own message, and in every case the
        // list and empty-state layout are refreshed.
        viewModel.addHotkeyStatus.observe(this, addstate -> {
            if (addstate != HouseModeWithHotkeyViewModel.ADDSTATE.SUCCESS) {
                if (addstate == HouseModeWithHotkeyViewModel.ADDSTATE.SAMEHOTKEY) {
                    showHotkeyAddFailedDialog(getResources().getString(R.string.hotkeynamecannotbethesame));
                } else if (addstate == HouseModeWithHotkeyViewModel.ADDSTATE.SAMESCENE) {
                    showHotkeyAddFailedDialog(getResources().getString(R.string.scenenamecannotbethesame));
                } else if (addstate == HouseModeWithHotkeyViewModel.ADDSTATE.FAIL) {
                    showHotkeyAddFailedDialog(getResources().getString(R.string.add_hotkey_failed));
                }
            }
            notifyOnDataSetChange();
            checkHasNullHotkey();
        });
        // Only SUCCESS refreshes the list, but the empty-state check runs for every state so that
        // deleting the last hotkey shows the big add layout.
        viewModel.deleteHotkeyStatus.observe(this, state -> {
            if (state == HouseModeWithHotkeyViewModel.STATE.SUCCESS) {
                notifyOnDataSetChange();
            } else if (state == HouseModeWithHotkeyViewModel.STATE.FAIL) {
                Toast.makeText(this, "Delete hotkey fail", Toast.LENGTH_SHORT).show();
            }
            checkHasNullHotkey();
        });
        viewModel.editHotkeyFinish.observe(this, s -> {
            notifyOnDataSetChange();
        });
        // Only FAIL is reported, with a toast; SUCCESS needs no action because the image is
        // repainted through the animation-stop event.
        viewModel.getChangeHouseModeStatus().observe(this, state -> {
            switch (state) {
                case SUCCESS:
                    break;
                case FAIL:
                    Toast.makeText(this, getString(R.string.zwave_operation_failed), Toast.LENGTH_SHORT).show();
                    break;
            }
        });
    }

    /**
     * Only sequencer cameras open a connection and listen for device updates; called from
     * onResume, so it runs on every return to the foreground.
     */
    private void initUpdateStatusListener() {
        if (CameraUtils.isSupportHotkeySequencer(cd.function_bits)) {
            CamreaConnecttionTask camreaConnecttionTask = new CamreaConnecttionTask();
            camreaConnecttionTask.setAuthority(viewModel.getCurrentAuthority());
            camreaConnecttionTask.execute(viewModel.getCurrentCameraDataFromRealm());
            // From here deviceUpdateStatus receives hotkey updates and reconnect requests.
            ZwaveDeviceUpdateListener.instance().registerUpdateState(this);
        }
    }

    /**
     * Mirrors initUpdateStatusListener for the same capability test, closing the connection and
     * dropping the listener.
     */
    private void unRegisterUpdateStatusListener() {
        if (CameraUtils.isSupportHotkeySequencer(cd.function_bits)) {
            new StopCameraConnecttion().execute(cd);
            ZwaveDeviceUpdateListener.instance().unRegisterUpdateState(this);
        }
    }


    private void initLoadingDialog() {
        loadingDialog = CustomProgressDialog.customProgressDialog.createDialog(this);
        transparentBlackDialog = CustomProgressDialog.customProgressDialog.transparentBlackDialog(this);
    }

    /**
     * Switches between the empty-state add layout and the grid; users without management rights
     * keep whatever visibility the layout already has.
     */
    private void checkHasNullHotkey(){
        if(viewModel.checkSupportManagementAndCanSet()){
            // An empty list shows the big add layout and hides the grid, while one or more hotkeys
            // do the reverse.
            if(viewModel.getTotalHotkey().size() > 0){
                dataBinding.bigAddLayout.setVisibility(View.GONE);
                dataBinding.recyclerView.setVisibility(View.VISIBLE);
            }else{
                dataBinding.bigAddLayout.setVisibility(View.VISIBLE);
                dataBinding.recyclerView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Sends the house-mode push setting to the camera; on success the view model records the
     * change, while a failure or a missing network leaves it untouched with no message.
     */
    private void setHousePushEvent() {
        CameraData cd = viewModel.getCurrentCameraDataFromRealm();

        SetHouseModePushAsyncTask setHouseModePushAsyncTask = new SetHouseModePushAsyncTask();
        setHouseModePushAsyncTask.setCallBack(success -> {
            if (success) {
                viewModel.updateHouseModePushEvent();
            }
        });


        // The task runs only after the network check reports a connection; otherwise nothing is
        // sent.
        new NetworkManager((isConnected) -> {
            if (isConnected) {
                setHouseModePushAsyncTask.execute(cd);
            }
        }).checkNetwork();


    }

    /**
     * Only hides controls; it never shows them again, so it must not be used to restore access.
     */
    private void checkUserAuth() {
        if (!viewModel.checkSupportManagementAndCanSet()) {
            dataBinding.addhotkey.setVisibility(View.GONE);
            dataBinding.edithotkey.setVisibility(View.GONE);
        }
    }


    /**
     * Clears the previous selection before selecting this hotkey by ID, so the detail page sees
     * exactly one selected item, then marks hotkey as the source page.
     */
    private void goHotkeyDetailPage(HotkeyInfo hotkeyInfo) {
        viewModel.deSelectHotkeyInfo();
        viewModel.selectHotkeyInfo(hotkeyInfo.getHotkeyID());
        viewModel.setSceneThenPageSouse2Hotkey(true);
        Intent it = new Intent();
        it.setClass(this, HotkeyMainPage.class);
        // The result code is ignored; onActivityResult reloads hotkeys whenever this request
        // returns.
        this.startActivityForResult(it, HOTKEY_DETAIL);
    }

    private void initBackBtn() {
        dataBinding.exit.setOnClickListener(v -> onBackPressed());
    }

    /**
     * Clears the hotkey selection and returns the current house-mode value to the caller as an OK
     * result.
     */
    @Override
    public void onBackPressed() {
        viewModel.deSelectHotkeyInfo();

        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // Callers read the mode from the "houseMode" extra as an int.
        bundle.putInt("houseMode", viewModel.getCurrentHouseModeValue());
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
        overridePendingTransition(R.anim.push_up_out, R.anim.push_down_out);
        super.onBackPressed();
    }

    /**
     * Deletion happens only on "yes"; its outcome arrives through deleteHotkeyStatus.
     */
    private void showHotkeyDeleteDialog(HotkeyInfo hotkeyInfo) {
        new AlertCustomDialog(this)
                .setTitle(getResources().getString(R.string.warning))
                .setMessage(getResources().getString(R.string.do_you_want_delete_hotkey) + hotkeyInfo.getHotkeyName() + " ?")
                .setPositiveButton(R.string.yes, (dialog, which) -> viewModel.deleteHotKeyItem(hotkeyInfo.getHotkeyID()))
                .setNegativeButton(R.string.no, (dialog, which) -> {

                })
                .create()
                .show();
    }

    /**
     * Builds the add dialog on the shared hotkey_init_dialog layout with the color picker hidden,
     * so a new hotkey keeps the random color picked below unless something else changes the
     * picker.
     */
    private void showAddHotkeyDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.hotkey_init_dialog, null);
        HotkeyInitDialogBinding dataBinding = DataBindingUtil.bind(view);
        dataBinding.setViewModel(viewModel);
        dataBinding.colorPicker.setVisibility(View.GONE);
        dataBinding.colorLayout.setVisibility(View.GONE);

        // French locales get an 18sp label, matched by the language code containing "fr".
        if (getResources().getConfiguration().locale.getLanguage().contains("fr")) {
            dataBinding.chooseColor.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        }
        dataBinding.hotkeyNameEditText.addTextChangedListener(new EditTextLimitWatcher(this, dataBinding.hotkeyNameEditText));
        dataBinding.colorPicker.setOnColorChangeListener(newColor -> dataBinding.colorDisplay.setBackgroundColor(newColor));

        // The same random color is applied to the picker and the preview so both agree before any
        // change.
        int color = viewModel.getRandomColor();
        dataBinding.colorPicker.setColor(color);
        dataBinding.colorDisplay.setBackgroundColor(color);
        AlertCustomDialog dialog = new AlertCustomDialog(this)
                .setView(view)
                .setCancelable(false)
                .setPositiveButton(getResources().getString(R.string.ok), (dialog1, which) -> {

                })
                .setNegativeButton(getResources().getString(R.string.cancel), (dialog1, which) -> {

                })
                .create();

        dialog.show();
        // This click handler is set after show() and dismisses only when every check passes, so an
        // empty, too long or rejected name leaves the dialog open for correction.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                .setOnClickListener(v -> {
                    // An empty name only changes the hint and keeps the dialog open.
                    if (dataBinding.hotkeyNameEditText.getText().toString().isEmpty()) {
                        dataBinding.hotkeyNameEditText.setHint(getResources().getString(R.string.video_password_cant_empty));
                    } else {

                        String hotkeyNameStr = dataBinding.hotkeyNameEditText.getText().toString();
                        // Length is counted in bytes of the default charset, not in characters: 8
                        // three-byte UTF-8 characters make 24 bytes and are rejected, while 23
                        // ASCII letters pass.
                        if (MAX_HOTKEY_LEN <= hotkeyNameStr.getBytes().length) {
                            showHotkeyAddFailedDialog(getResources().getString(R.string.hotkey_name_exceeds_max_length));
                        } else {
                            // When the name check returns true the click does nothing more here
                            // and the dialog stays open; the created hotkey's outcome arrives
                            // through addHotkeyStatus.
                            if(!viewModel.checkSceneHotkeyName(hotkeyNameStr)){
                                viewModel.createHotkey(hotkeyNameStr, dataBinding.colorPicker.getColor());
                                notifyOnDataSetChange();
                                dialog.dismiss();
                            }
                        }

                    }

                });
    }

    /**
     * Shared error alert for all add and edit failures; its title is the add-failed text even when
     * editing.
     */
    private void showHotkeyAddFailedDialog(String message) {
        new AlertCustomDialog(this)
                .setTitle(getResources().getString(R.string.add_hotkey_failed))
                .setMessage(message)
                .setPositiveButton(getResources().getString(R.string.ok), (dialog, which) -> {
                })
                .create()
                .show();
    }

    /**
     * Same layout and checks as the add dialog, but filled with the existing name and color, and
     * it saves through editHotkey under the hotkey's ID.
     */
    private void showHotkeyEditDialog(HotkeyInfo hotkeyInfo) {
        View view = LayoutInflater.from(this).inflate(R.layout.hotkey_init_dialog, null);
        HotkeyInitDialogBinding dataBinding = DataBindingUtil.bind(view);
        dataBinding.setViewModel(viewModel);
        dataBinding.hotkeyDialogTitle.setText(getResources().getString(R.string.edit_hotkey));
        dataBinding.hotkeyDialogSubtitle.setVisibility(View.INVISIBLE);
        dataBinding.hotkeyNameEditText.setText(hotkeyInfo.getHotkeyName());
        dataBinding.colorPicker.setVisibility(View.GONE);
        dataBinding.colorLayout.setVisibility(View.GONE);

        if (getResources().getConfiguration().locale.getLanguage().contains("fr")) {
            dataBinding.chooseColor.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        }
        dataBinding.hotkeyNameEditText.addTextChangedListener(new EditTextLimitWatcher(this, dataBinding.hotkeyNameEditText));
        // The picker stays hidden, so the saved color is the hotkey's current one unless the
        // picker is changed.
        dataBinding.colorPicker.setColor(hotkeyInfo.getBackgroundColor());
        dataBinding.colorDisplay.setBackgroundColor(hotkeyInfo.getBackgroundColor());
        dataBinding.colorPicker.setOnColorChangeListener(newColor -> dataBinding.colorDisplay.setBackgroundColor(newColor));
        AlertCustomDialog dialog = new AlertCustomDialog(this)
                .setView(view)
                .setCancelable(false)
                .setPositiveButton(getResources().getString(R.string.ok), (dialog1, which) -> {
                })
                .setNegativeButton(getResources().getString(R.string.cancel), (dialog1, which) -> {
                })
                .create();
        dialog.show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                .setOnClickListener(v -> {
                    if (dataBinding.hotkeyNameEditText.getText().toString().isEmpty()) {
                        dataBinding.hotkeyNameEditText.setHint(getResources().getString(R.string.video_password_cant_empty));
                    } else {
                        String hotkeyNameStr = dataBinding.hotkeyNameEditText.getText().toString();
                        if (MAX_HOTKEY_LEN <= hotkeyNameStr.getBytes().length) {
                            showHotkeyAddFailedDialog(getResources().getString(R.string.hotkey_name_exceeds_max_length));
                        } else {
                            // The check receives both the current and the entered name; when it
                            // returns true the dialog stays open, and completion arrives through
                            // editHotkeyFinish.
                            if(!viewModel.checkSceneHotkeyNameForEdit(hotkeyInfo.getHotkeyName(), hotkeyNameStr)){
                                int color = dataBinding.colorPicker.getColor();
                                viewModel.editHotkey(hotkeyInfo.getHotkeyID(), hotkeyNameStr, color);
                                notifyOnDataSetChange();
                                dialog.dismiss();
                            }
                        }

                    }
                });


    }

    private void initHotkeyView() {
        int pageNum = viewModel.getTotalHotkey().size() % 8 == 0 ? viewModel.getTotalHotkey().size() / 8 : (viewModel.getTotalHotkey().size() / 8) + 1;
        for (int i = 0; i < pageNum; i++) {
            GridView hotkeyGrid = new GridView(this);
            HotkeyGridViewAdapter adapter = new HotkeyGridViewAdapter(this, i, viewModel);
            hotkeyGrid.setAdapter(adapter);
            hotkeyGrid.setClickable(true);
            hotkeyGrid.setFocusable(true);
            hotkeyGrid.setNumColumns(2);
            adapter.notifyDataSetChanged();
            mViewList.add(hotkeyGrid);
        }
        dataBinding.hotkeyViewpager.getAdapter().notifyDataSetChanged();
    }

    /**
     * Rebuilds the two-column vertical drag grid with a new drag manager, adapter and animator on
     * each call.
     */
    private void initDraggableHotkeyView() {
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);

        // The manager of an earlier load is released, so its listeners leave the list.
        if (mRecyclerViewDragDropManager != null) mRecyclerViewDragDropManager.release();
        mRecyclerViewDragDropManager = new RecyclerViewDragDropManager();
        // Dragging starts only after a 750 ms long press, never from a move alone, so ordinary
        // taps and scrolls still reach the tiles.
        mRecyclerViewDragDropManager.setInitiateOnLongPress(true);
        mRecyclerViewDragDropManager.setInitiateOnMove(false);
        mRecyclerViewDragDropManager.setLongPressTimeout(750);
        //adjust drag image during animation
        mRecyclerViewDragDropManager.setDragStartItemAnimationDuration(250);
        mRecyclerViewDragDropManager.setDraggingItemAlpha(0.8f);
        mRecyclerViewDragDropManager.setDraggingItemScale(1.3f);
        mRecyclerViewDragDropManager.setDraggingItemRotation(0.0f);

        // The new adapter replaces the field, so later refresh calls reach the grid currently on
        // screen.
        adatper = new HotkeyDragAdapter(viewModel);
        //wrap for dragging
        mWrappedAdapter = mRecyclerViewDragDropManager.createWrappedAdapter(adatper);
        DraggableItemAnimator animator = new DraggableItemAnimator();

        dataBinding.recyclerView.setLayoutManager(layoutManager);
        dataBinding.recyclerView.setAdapter(mWrappedAdapter);
        dataBinding.recyclerView.setItemAnimator(animator);


        mRecyclerViewDragDropManager.attachRecyclerView(dataBinding.recyclerView);
        adatper.notifyDataSetChanged();
    }

    /**
     * Both the wrapper and the inner adapter are refreshed, and both are null-checked because
     * status events can fire before the grid is built.
     */
    private void notifyOnDataSetChange() {
        if (mWrappedAdapter != null) {
            mWrappedAdapter.notifyDataSetChanged();
        }
        if (adatper != null) {
            adatper.notifyDataSetChanged();
        }
    }

    /**
     * The mode argument is not read here; the overlay is the same for every mode.
     */
    private void startCircularProgress(HouseMode houseMode) {
        startLoadingDialog();
    }

    private void closeCircularProgress() {
        dismissLoadingDialog();
    }

    private void turnAllHouseModeBtnOff() {
        dataBinding.houseModeHome.setBackgroundResource(R.drawable.modehome_n);
        dataBinding.houseModeAway.setBackgroundResource(R.drawable.modeaway_n);
        dataBinding.houseModeSleep.setBackgroundResource(R.drawable.modesleep_n);
    }


    /**
     * Repaints the three mode tiles so that the chosen mode is highlighted with an ON label and
     * the others show OFF; NORMAL leaves all three unhighlighted and OFF.
     */
    private void setupHouseModeImage(HouseMode value) {
        switch (value) {
            case HOME:
                dataBinding.homeLayout.setBackgroundColor(getResources().getColor(R.color.abus_active_blue));
                dataBinding.awayLayout.setBackgroundColor(getResources().getColor(R.color.white));
                dataBinding.sleepLayout.setBackgroundColor(getResources().getColor(R.color.white));
                dataBinding.houseModeHome.setBackgroundResource(R.drawable.modehome);
                dataBinding.houseModeAway.setBackgroundResource(R.drawable.modeaway_n);
                dataBinding.houseModeSleep.setBackgroundResource(R.drawable.modesleep_n);
                dataBinding.houseModeHomeText.setTextColor(getResources().getColor(R.color.white));
                dataBinding.houseModeAwayText.setTextColor(getResources().getColor(R.color.abus_blue));
                dataBinding.houseModeSleepText.setTextColor(getResources().getColor(R.color.abus_blue));
                dataBinding.homeModeStatus.setTextColor(getResources().getColor(R.color.white));
                dataBinding.awayModeStatus.setTextColor(getResources().getColor(R.color.gray));
                dataBinding.sleepModeStatus.setTextColor(getResources().getColor(R.color.gray));
                dataBinding.homeModeStatus.setText(getResources().getString(R.string.on).toUpperCase());
                dataBinding.awayModeStatus.setText(getResources().getString(R.string.off).toUpperCase());
                dataBinding.sleepModeStatus.setText(getResources().getString(R.string.off).toUpperCase());

                break;
            case AWAY:
                dataBinding.homeLayout.setBackgroundColor(getResources().getColor(R.color.white));
                dataBinding.awayLayout.setBackgroundColor(getResources().getColor(R.color.abus_active_blue));
                dataBinding.sleepLayout.setBackgroundColor(getResources().getColor(R.color.white));
                dataBinding.houseModeHome.setBackgroundResource(R.drawable.modehome_n);
                dataBinding.houseModeAway.setBackgroundResource(R.drawable.modeaway);
                dataBinding.houseModeSleep.setBackgroundResource(R.drawable.modesleep_n);
                dataBinding.houseModeHomeText.setTextColor(getResources().getColor(R.color.abus_blue));
                dataBinding.houseModeAwayText.setTextColor(getResources().getColor(R.color.white));
                dataBinding.houseModeSleepText.setTextColor(getResources().getColor(R.color.abus_blue));
                dataBinding.homeModeStatus.setTextColor(getResources().getColor(R.color.gray));
                dataBinding.awayModeStatus.setTextColor(getResources().getColor(R.color.white));
                dataBinding.sleepModeStatus.setTextColor(getResources().getColor(R.color.gray));
                dataBinding.homeModeStatus.setText(getResources().getString(R.string.off).toUpperCase());
                dataBinding.awayModeStatus.setText(getResources().getString(R.string.on).toUpperCase());
                dataBinding.sleepModeStatus.setText(getResources().getString(R.string.off).toUpperCase());
                break;
            case SLEEP:
                dataBinding.homeLayout.setBackgroundColor(getResources().getColor(R.color.white));
                dataBinding.awayLayout.setBackgroundColor(getResources().getColor(R.color.white));
                dataBinding.sleepLayout.setBackgroundColor(getResources().getColor(R.color.abus_active_blue));
                dataBinding.houseModeHome.setBackgroundResource(R.drawable.modehome_n);
                dataBinding.houseModeAway.setBackgroundResource(R.drawable.modeaway_n);
                dataBinding.houseModeSleep.setBackgroundResource(R.drawable.modesleep);
                dataBinding.houseModeHomeText.setTextColor(getResources().getColor(R.color.abus_blue));
                dataBinding.houseModeAwayText.setTextColor(getResources().getColor(R.color.abus_blue));
                dataBinding.houseModeSleepText.setTextColor(getResources().getColor(R.color.white));
                dataBinding.homeModeStatus.setTextColor(getResources().getColor(R.color.gray));
                dataBinding.awayModeStatus.setTextColor(getResources().getColor(R.color.gray));
                dataBinding.sleepModeStatus.setTextColor(getResources().getColor(R.color.white));
                dataBinding.homeModeStatus.setText(getResources().getString(R.string.off).toUpperCase());
                dataBinding.awayModeStatus.setText(getResources().getString(R.string.off).toUpperCase());
                dataBinding.sleepModeStatus.setText(getResources().getString(R.string.on).toUpperCase());
                break;
            // NORMAL is the case with no active mode, so every tile uses the inactive colors.
            case NORMAL:
                dataBinding.homeLayout.setBackgroundColor(getResources().getColor(R.color.white));
                dataBinding.awayLayout.setBackgroundColor(getResources().getColor(R.color.white));
                dataBinding.sleepLayout.setBackgroundColor(getResources().getColor(R.color.white));
                dataBinding.houseModeHome.setBackgroundResource(R.drawable.modehome_n);
                dataBinding.houseModeAway.setBackgroundResource(R.drawable.modeaway_n);
                dataBinding.houseModeSleep.setBackgroundResource(R.drawable.modesleep_n);
                dataBinding.houseModeHomeText.setTextColor(getResources().getColor(R.color.abus_blue));
                dataBinding.houseModeAwayText.setTextColor(getResources().getColor(R.color.abus_blue));
                dataBinding.houseModeSleepText.setTextColor(getResources().getColor(R.color.abus_blue));
                dataBinding.homeModeStatus.setTextColor(getResources().getColor(R.color.gray));
                dataBinding.awayModeStatus.setTextColor(getResources().getColor(R.color.gray));
                dataBinding.sleepModeStatus.setTextColor(getResources().getColor(R.color.gray));
                dataBinding.homeModeStatus.setText(getResources().getString(R.string.off).toUpperCase());
                dataBinding.awayModeStatus.setText(getResources().getString(R.string.off).toUpperCase());
                dataBinding.sleepModeStatus.setText(getResources().getString(R.string.off).toUpperCase());
                break;


        }
        // Closing here ends the overlay opened by startCircularProgress, and it also runs after
        // pushes received through onChange.
        closeCircularProgress();

    }

    /**
     * Any return from the detail page reloads hotkeys, which rebuilds the grid through
     * getHotkeyFinish.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == HOTKEY_DETAIL) {
            viewModel.reGetHotkeyData();
        }
    }


    /**
     * Called on every resume, so each return to the foreground starts a new connection task for
     * sequencer cameras.
     */
    @Override
    protected void onResume() {
        initUpdateStatusListener();
        super.onResume();
    }

    /**
     * Listener removal and connection shutdown happen only when the activity is finishing, so a
     * stop while merely in the background keeps listening; loading dialogs are closed on every
     * stop.
     */
    @Override
    protected void onStop() {
        if (isFinishing()) {
            C2DMMessageReceiver.removeOnHouseModeChangeListener(this);
            unRegisterUpdateStatusListener();
        }
        dismissLoadingDialog();
        super.onStop();
    }

    /**
     * Shows the transparent overlay at once and the spinner only after 1500 ms, so a mode change
     * that finishes in 900 ms never shows the spinner.
     */
    private void startLoadingDialog() {
        if (transparentBlackDialog != null && !transparentBlackDialog.isShowing()) {
            transparentBlackDialog.show();
        }
        dialogHandler.postDelayed(dialogRunnable, 1500);
    }

    /**
     * Removing the pending runnable is what stops a delayed spinner from appearing after the work
     * has already ended.
     */
    private void dismissLoadingDialog() {
        if (transparentBlackDialog != null && transparentBlackDialog.isShowing()) {
            transparentBlackDialog.dismiss();
        }
        dialogHandler.removeCallbacks(dialogRunnable);
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Cancels any drag in progress before releasing the manager, then releases the adapter wrapper
     * chain.
     */
    @Override
    protected void onDestroy() {
        if (mRecyclerViewDragDropManager != null) {
            mRecyclerViewDragDropManager.cancelDrag();
            mRecyclerViewDragDropManager.release();
        }

        if (mWrappedAdapter != null) {
            WrapperAdapterUtils.releaseAll(mWrappedAdapter);
        }

        super.onDestroy();
    }

    /**
     * Push updates for other cameras are ignored by comparing camId with the current camera from
     * the view model.
     */
    @Override
    public void onChange(String camId, int houseModeValue) {
        Log.e("jdoe", "onChange");
        if (camId.equals(viewModel.getCurrentCameraDataFromRealm().camId)) {
            Log.e("jdoe", "inin onChange");
            // The raw value is converted to a HouseMode for painting, and the view model then
            // records the same raw value.
            setupHouseModeImage(viewModel.convertHouseModeToValue(houseModeValue));
            viewModel.changeHouseModeStatus(houseModeValue);
        }
    }

    /**
     * Compares enum ordinals to pick the action; both actions are posted to views so they run on
     * the main thread's message queue.
     */
    @Override
    public void deviceUpdateStatus(ZwaveDeviceUpdateListener.UpdateState status, byte[] deviceInfo, ZwaveDeviceUpdateListener.DeviceType type) {
        if (type.ordinal() == ZwaveDeviceUpdateListener.DeviceType.HOTKEY_UPDATE.ordinal()) {
            // Hotkey updates refresh the grid after a 100 ms delay.
            dataBinding.addhotkey.postDelayed(() -> HouseModeWithHotkey.this.notifyOnDataSetChange(), 100);
        }
        // A reconnect status opens a new camera connection with the current authority.
        if (status.ordinal() == ZwaveDeviceUpdateListener.UpdateState.RECONNECT.ordinal()) {
            dataBinding.houseModeHome.post(() -> {
                CamreaConnecttionTask camreaConnecttionTask = new CamreaConnecttionTask();
                camreaConnecttionTask.setAuthority(viewModel.getCurrentAuthority());
                camreaConnecttionTask.execute(viewModel.getCurrentCameraDataFromRealm());
            });
        }
    }
}
