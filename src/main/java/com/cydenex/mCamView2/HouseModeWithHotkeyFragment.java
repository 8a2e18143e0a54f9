/*
 * Shows a camera's house mode (home, away, sleep) next to a two-column grid of draggable hotkeys.
 * Users with management rights can add, rename, delete, reorder and open hotkeys, and any user can
 * run hotkeys and toggle alarm push notifications. onCreateView builds the binding, loads both
 * view models and the camera data, wires the buttons and LiveData observers, then starts hotkey
 * loading. Most later work arrives as events from HouseModeWithHotkeyViewModel or
 * NewHomeMainPageViewModel, and the fragment answers with dialogs, toasts, adapter refreshes or
 * EventBus messages to HotkeyFragment and GatewayMainPageActivity. House-mode pushes come in
 * through onChange, and device updates through deviceUpdateStatus; the update listener is tied to
 * onResume and onStop.
 */
package com.cydenex.mCamView2;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.h6ah4i.android.widget.advrecyclerview.animator.DraggableItemAnimator;
import com.h6ah4i.android.widget.advrecyclerview.draggable.RecyclerViewDragDropManager;
import com.h6ah4i.android.widget.advrecyclerview.utils.WrapperAdapterUtils;
import com.cydenex.Fragments.EventMessage;
import com.cydenex.Fragments.SVFragment;
import com.cydenex.mCamView2.FermaxHd.GatewayMainPageActivity;
import com.cydenex.mCamView2.databinding.ActivityHouseModeWithHotkeyBinding;
import com.cydenex.mCamView2.databinding.HotkeyInitDialogBinding;
import com.cydenex.mCamView2.hotkey.HotkeyDragAdapter;
import com.cydenex.mCamView2.hotkey.HotkeyMainPageFragment;
import com.cydenex.mCamView2.hotkey.HotkeyViewPagerAdapter;
import com.cydenex.mCamView2.hotkey.HouseMode;
import com.cydenex.mCamView2.hotkey.HouseModeWithHotkeyViewModel;
import com.cydenex.utility.CameraTask.CamreaConnecttionTask;
import com.cydenex.utility.CameraTask.SetHouseModePushAsyncTask;
import com.cydenex.utility.CameraTask.StopCameraConnecttion;
import com.cydenex.utility.CameraUtils;
import com.cydenex.utility.CustomProgressDialog;
import com.cydenex.utility.Dialog.AlertCustomDialog;
import com.cydenex.utility.Dialog.MessageDialog;
import com.cydenex.utility.EditTextLimitWatcher;
import com.cydenex.utility.Utility;
import com.cydenex.utility.ZwaveDeviceUpdateListener;
import com.cydenex.viewmodel.NewHomeMainPageViewModel;
import com.cydenex.viewmodel.models.hotkey.HotkeyInfo;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HouseModeWithHotkeyFragment extends SVFragment implements C2DMMessageReceiver.OnHouseModeChangeListener, ZwaveDeviceUpdateListener.UpdateListener {
    /**
     * Upper bound on a hotkey name's encoded length, checked with >=, so names are limited to 23
     * bytes. The same check is used in the add and edit dialogs.
     */
    private final int MAX_HOTKEY_LEN = 24;

    /**
     * Set in onCreateView and used by every observer and dialog afterwards, so none of them may
     * run before the view exists.
     */
    private ActivityHouseModeWithHotkeyBinding dataBinding;
    /**
     * Scoped to the hosting activity, so push-notification state and its result events are shared
     * with other screens of that activity.
     */
    private NewHomeMainPageViewModel mainPageViewModel;
    /**
     * Scoped to this fragment. It owns the hotkey list and house-mode state, and it emits every
     * event that initObservers listens to.
     */
    private HouseModeWithHotkeyViewModel viewModel;
    /**
     * Inner adapter that holds the hotkeys. initDraggableHotkeyView replaces it on every load, so
     * it stays null until the first load finishes.
     */
    private HotkeyDragAdapter adatper;
    /**
     * Drag-and-drop wrapper around adatper. This is the adapter the RecyclerView actually holds,
     * and notifyOnDataSetChange uses it as its null guard.
     */
    private RecyclerView.Adapter mWrappedAdapter;
    private RecyclerViewDragDropManager mRecyclerViewDragDropManager;
    /**
     * Request code for the hotkey detail page. onActivityResult matches it and reloads hotkey data
     * when that page returns.
     */
    private static final int HOTKEY_DETAIL = 188;
    /**
     * Delayed progress dialog, shown by dialogRunnable only if work is still running 1.5 seconds
     * after startLoadingDialog.
     */
    private CustomProgressDialog loadingDialog;
    /**
     * Overlay shown at once by startLoadingDialog and hidden by dismissLoadingDialog.
     */
    private CustomProgressDialog transparentBlackDialog;
    /**
     * Camera snapshot taken in onCreateView. function_bits decides the sequencer-only paths and
     * camId filters house-mode pushes, while several calls fetch fresh data instead.
     */
    private CameraData cd;

    private List<View> mViewList = new ArrayList<>();
    private boolean fullPage = false;
    /**
     * Created on the thread that creates the fragment, so dialogRunnable is posted to that
     * thread's looper.
     */
    private Handler dialogHandler = new Handler();
    /**
     * Posted with a 1500 ms delay by startLoadingDialog and removed by dismissLoadingDialog. If
     * work ends within 1.5 seconds, only the overlay ever shows. The isShowing check keeps a
     * second post from showing the dialog twice.
     */
    private Runnable dialogRunnable = () -> {
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    };

    public HouseModeWithHotkeyFragment() {

    }

    @Override
    public void onBackPressed() {
        // The back event to GatewayMainPageActivity and the hotkey deselection run before finish,
        // so the parent restores its state and no selection is left behind for the next visit.
        sendBackEventByEventBus();
        viewModel.deSelectHotkeyInfo();
        finish();
        super.onBackPressed();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Using the activity as owner returns the same NewHomeMainPageViewModel instance that
        // other fragments of this activity get.
        mainPageViewModel = new ViewModelProvider(getActivity()).get(NewHomeMainPageViewModel.class);
        viewModel = new ViewModelProvider(this).get(HouseModeWithHotkeyViewModel.class);

        dataBinding = ActivityHouseModeWithHotkeyBinding.inflate(inflater);
        // The pager adapter receives mViewList as it stands at this point.
        dataBinding.hotkeyViewpager.setAdapter(new HotkeyViewPagerAdapter(mViewList));
        dataBinding.setViewModel(viewModel);
        // Read once here; the cached copy is what the sequencer checks and onChange's camera-ID
        // filter use later.
        cd = viewModel.getCurrentCameraDataFromRealm();


        // Registered here and again in onResume, so pushes are handled from view creation onward.
        // onStop removes the listener.
        C2DMMessageReceiver.setOnHouseModeChangeListener(this);

        // Dialogs must exist before initObservers, because observers such as the push-status
        // handlers dismiss them.
        initLoadingDialog();
        initButtonsListener();
        checkUserAuth();
        initObservers();

        // On tablets the exit button is hidden and back and key-down handling are switched off,
        // and hotkeys load at once. On phones the load starts after 300 ms on the main thread.
        if(SplashScreen.isTablet){
            dataBinding.exitLayout.setVisibility(View.INVISIBLE);
            /* unregister key down and back pressed events */
            unregisterBackPressedEvent();
            unregisterKeyDownEvent();
            viewModel.initHotkeyData();
        }else {
            new Handler().postDelayed(()-> {
                viewModel.initHotkeyData();
            }, 300);
        }

        // A clickable root consumes touches, so taps do not pass through to views underneath this
        // fragment.
        dataBinding.getRoot().setClickable(true);

        return dataBinding.getRoot();
    }

    private void initObservers() {
        // Runs each time hotkey data finishes loading.
        viewModel.getHotkeyFinish.observe(getViewLifecycleOwner(), unused -> {
            // Shifts push_event right by 8 to take its second-lowest byte, then reads entry 0 of
            // Utility.byteToBit for that byte. When that entry is false, setHousePushEvent sends
            // the house-mode push setting to the camera.
            if (!Utility.byteToBit((byte) (viewModel.getCurrentCameraDataFromRealm().push_event >> 8)).get(0)) {
                setHousePushEvent();
            }
            // The drag manager and adapters are rebuilt every time hotkey data finishes loading.
            // Until the first load they stay null, and notifyOnDataSetChange does nothing before
            // then.
            initDraggableHotkeyView();
            checkHasNullHotkey();
        });

        // Fires when a house-mode change starts. It logs the new mode by its enum name, then shows
        // the loading overlay. setupHouseModeImage closes the overlay once the stop event arrives.
        viewModel.getHouseModeAnimationStartEvent().observe(getViewLifecycleOwner(), houseMode -> {
            Bundle bundle = new Bundle();
            bundle.putString("house_mode", houseMode.toString());
            logEventToFirebase("change_house_mode", bundle);
            startCircularProgress(houseMode);
        });

        viewModel.getHouseModeAnimationStopEvent().observe(getViewLifecycleOwner(), houseMode -> {
            setupHouseModeImage(houseMode);
        });

        // Every failure is logged, but a dialog appears only when the response carries a fail code
        // and failReason equals 20. Other failures give the user no feedback here.
        viewModel.controlHouseModeFailEvent.observe(this.getViewLifecycleOwner(), (gr) -> {
            Log.i("HouseModeWithHotkey", "controlHouseModeFailEvent responseCode:" + gr.responseCode
                    + ",reason:" + gr.failReason);

            if ((gr.hasFailCode) && gr.failReason == 20) {
                new AlertCustomDialog(getActivity()).setTitle(R.string.error).setMessage(R.string.fail_code_remote_pass_error)
                        .setPositiveButton(R.string.ok, null).setCancelButtonGone().create().show();
            }
        });

        viewModel.getActionHotkeyEvent().observe(getViewLifecycleOwner(), hotkeyInfo -> {
            logEventToFirebase("control_hotkey_event", new Bundle());

            // With a sequencer-capable camera, bit 0 of added_function picks the toast text. For
            // example, added_function 3 gives 3 & 1 = 1 and shows "Stop Hotkey", while 2 gives 0
            // and shows "Do Hotkey". Without sequencer support the text is always "Do Hotkey".
            if (CameraUtils.isSupportHotkeySequencer(cd.function_bits)
                    && (hotkeyInfo.getAdded_function() & 0x1) == 1) {
                Toast.makeText(getActivity(), "Stop Hotkey: " + hotkeyInfo.getHotkeyName(), Toast.LENGTH_SHORT).show();
            } else Toast.makeText(getActivity(), "Do Hotkey: " + hotkeyInfo.getHotkeyName(), Toast.LENGTH_SHORT).show();


            // Only the inner adapter is refreshed here, so the running or stopped look of the
            // hotkey is redrawn on sequencer-capable cameras.
            if (CameraUtils.isSupportHotkeySequencer(cd.function_bits)) {
                adatper.notifyDataSetChanged();
            }
        });

        viewModel.getAddHotkeyEvent().observe(getViewLifecycleOwner(), v -> {
            // Hotkeys and scenes share a limit of 60. At 59 the add dialog opens; at 60 or more
            // only the limit dialog shows. checkHasNullHotkey runs in both cases.
            if (viewModel.getTotalHotkeyAndSceneNum() < 60) {
                showAddHotkeyDialog();
            } else new AlertCustomDialog(getActivity()).setTitle(R.string.exceeded_the_maximum_number_of_scene_hotkey)
                    .setPositiveButton(R.string.ok, (dialog, which) -> {
                    }).create().show();

            checkHasNullHotkey();
        });

        viewModel.getEditHotkeyEvent().observe(getViewLifecycleOwner(), hotkeyInfo -> {
            showHotkeyEditDialog(hotkeyInfo);
        });

        viewModel.getEditHotkeyDetailEvent().observe(getViewLifecycleOwner(), hotkeyInfo -> {
            goHotkeyDetailPage(hotkeyInfo);
        });

        // After a new hotkey is created, the view model emits this event, and the screen goes
        // straight to that hotkey's detail page. The steps are the same as in goHotkeyDetailPage:
        // deselect, select by ID, set the page source flag, open the page.
        viewModel.getAddHotkeyFinishThenEditEvent().observe(getViewLifecycleOwner(), hotkeyInfo -> {
            viewModel.deSelectHotkeyInfo();
            viewModel.selectHotkeyInfo(hotkeyInfo.getHotkeyID());
            viewModel.setSceneThenPageSouse2Hotkey(true);

            startFragmentForResult(R.id.rightFrameLayout, HotkeyMainPageFragment.newInstance(new Bundle()), HOTKEY_DETAIL);
        });

        viewModel.getDeleteHotkeyEvent().observe(getViewLifecycleOwner(), hotkeyInfo -> {
            showHotkeyDeleteDialog(hotkeyInfo);
        });

        viewModel.addHotkeyStatus.observe(getViewLifecycleOwner(), (addstate) -> {

            // SUCCESS shows nothing. SAMEHOTKEY, SAMESCENE and FAIL each show the add-failed
            // dialog with their own message. The list is refreshed and the empty-state layout
            // rechecked in every case.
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

        viewModel.deleteHotkeyStatus.observe(getViewLifecycleOwner(), (state) -> {
            // Any state other than SUCCESS or FAIL changes nothing here, but the empty-state check
            // still runs.
            if (state == HouseModeWithHotkeyViewModel.STATE.SUCCESS) {
                notifyOnDataSetChange();
            } else if (state == HouseModeWithHotkeyViewModel.STATE.FAIL) {
                Toast.makeText(getActivity(), "Delete hotkey fail", Toast.LENGTH_SHORT).show();
            }
            checkHasNullHotkey();
        });

        viewModel.editHotkeyFinish.observe(getViewLifecycleOwner(), unused -> notifyOnDataSetChange());
        viewModel.getChangeHouseModeStatus().observe(getViewLifecycleOwner(), (state) -> {
            // Only FAIL gives feedback; success is shown by the house-mode stop event instead.
            switch (state) {
                case FAIL:
                    Toast.makeText(getActivity(), getString(R.string.zwave_operation_failed), Toast.LENGTH_SHORT).show();
                    break;
                default:
                    break;
            }
        });

        // After a drag reorder, HotkeyFragment is told to refresh so its order matches this grid.
        viewModel.onChangePositionEvent.observe(getViewLifecycleOwner(), unused -> sendDataChangeNotification());

        // A failed push-setting request closes both loading dialogs before the message dialog
        // appears.
        mainPageViewModel.setPushStatusFail.observe(getViewLifecycleOwner(), (d) -> {
            dismissLoadingDialog();
            String Toast_Info = getResources().getString(R.string.settings_updated_failed);
            new MessageDialog(getActivity(), "", Toast_Info).show();
        });

        mainPageViewModel.setPushStatusEvent.observe(getViewLifecycleOwner(), (gr) -> {
            dismissLoadingDialog();

            // failReason 0 means success. The push button image and message then follow the
            // camera's home_alarm_status after the change: 1 means on, anything else means off.
            // Any non-zero failReason shows the disabled message and leaves the button image as it
            // was.
            if (gr.failReason == 0) {
                if (1 == mainPageViewModel.getSelectedCameraInfo().getHome_alarm_status()) {
                    dataBinding.pushBtn.setBackgroundResource(R.drawable.new_home_btn_alarm_on);

                    new AlertCustomDialog(getActivity()).setMessage(R.string.alarm_notification_enabled)
                            .setPositiveButton(R.string.ok, null).setCancelButtonGone().create().show();
                } else {
                    dataBinding.pushBtn.setBackgroundResource(R.drawable.new_home_btn_alarm_off);

                    new AlertCustomDialog(getActivity()).setMessage(R.string.alarm_notification_disabled)
                            .setPositiveButton(R.string.ok, null).setCancelButtonGone().create().show();
                }
            } else {
                new AlertCustomDialog(getActivity()).setMessage(R.string.alarm_notification_disabled)
                        .setPositiveButton(R.string.ok, null).setCancelButtonGone().create().show();
            }
        });
    }

    private void sendDataChangeNotification() {
        // Addressed from this class to HotkeyFragment with RefreshHotkey set to true, and posted
        // on the default EventBus, so a subscriber in that fragment can reload its hotkeys.
        EventMessage eventMsg = new EventMessage(HouseModeWithHotkeyFragment.class.getName(), HotkeyFragment.class.getName());
        eventMsg.putBoolean("RefreshHotkey", true);
        EventBus.getDefault().post(eventMsg);
    }

    private void initUpdateStatusListener() {
        // Only sequencer-capable cameras, judged by the cached cd, open a camera connection and
        // listen for device updates. The task gets fresh camera data and the current authority.
        // unRegisterUpdateStatusListener applies the same test, so each registration made in
        // onResume is undone in onStop.
        if (CameraUtils.isSupportHotkeySequencer(cd.function_bits)) {
            // start camera connection
            CamreaConnecttionTask asyncTask = new CamreaConnecttionTask();
            asyncTask.setAuthority(viewModel.getCurrentAuthority());
            asyncTask.execute(viewModel.getCurrentCameraDataFromRealm());
            ZwaveDeviceUpdateListener.instance().registerUpdateState(this);
        }
    }

    private void unRegisterUpdateStatusListener() {
        if (CameraUtils.isSupportHotkeySequencer(cd.function_bits)) {
            // Stops the connection for the cached cd, while the connection was opened with data
            // read fresh at resume time.
            StopCameraConnecttion asyncTask = new StopCameraConnecttion();
            asyncTask.execute(cd);
            ZwaveDeviceUpdateListener.instance().unRegisterUpdateState(this);
        }
    }

    private void initLoadingDialog() {
        // Both dialogs come from the shared CustomProgressDialog helper and are bound to the
        // hosting activity.
        loadingDialog = CustomProgressDialog.customProgressDialog.createDialog(getActivity());

        transparentBlackDialog = CustomProgressDialog.customProgressDialog.transparentBlackDialog(getActivity());
    }

    private void checkHasNullHotkey() {
        // HotkeyFragment is notified on every call, whatever the user's rights. The visibility
        // switch runs only for users with management rights: with zero hotkeys the large add
        // layout replaces the list, and with one or more the list shows.
        sendDataChangeNotification();
        if (viewModel.checkSupportManagementAndCanSet()) {
            if (viewModel.getTotalHotkey().size() > 0) {
                dataBinding.bigAddLayout.setVisibility(View.GONE);
                dataBinding.recyclerView.setVisibility(View.VISIBLE);
            } else {
                dataBinding.bigAddLayout.setVisibility(View.VISIBLE);
                dataBinding.recyclerView.setVisibility(View.GONE);
            }
        }
    }

    private void setHousePushEvent() {
        // The camera data is read before the network check, so the task later sends this snapshot.
        // If the network check reports false, nothing is sent. The view model's push-event state
        // changes only when the task reports success.
        CameraData cameraData = viewModel.getCurrentCameraDataFromRealm();
        SetHouseModePushAsyncTask asyncTask = new SetHouseModePushAsyncTask();
        asyncTask.setCallBack((b) -> {
            if (b) viewModel.updateHouseModePushEvent();
        });
        NetworkManager networkManager = new NetworkManager((b) -> {
            if (b) asyncTask.execute(cameraData);
        });
        networkManager.checkNetwork();
    }

    private void checkUserAuth() {
        // Users without management rights lose the add and edit buttons. The view model's
        // checkSupportManagementAndCanSet is the same test checkHasNullHotkey uses.
        if (!viewModel.checkSupportManagementAndCanSet()) {
            dataBinding.addhotkey.setVisibility(View.GONE);
            dataBinding.edithotkey.setVisibility(View.GONE);
        }
    }

    private void goHotkeyDetailPage(HotkeyInfo hotkeyInfo) {
        // Clearing the selection before selecting by ID leaves exactly this hotkey selected for
        // HotkeyMainPageFragment. The page opens in rightFrameLayout with request code
        // HOTKEY_DETAIL, so returning triggers a reload in onActivityResult.
        viewModel.deSelectHotkeyInfo();
        viewModel.selectHotkeyInfo(hotkeyInfo.getHotkeyID());
        viewModel.setSceneThenPageSouse2Hotkey(true);

        startFragmentForResult(R.id.rightFrameLayout, HotkeyMainPageFragment.newInstance(new Bundle()), HOTKEY_DETAIL);
    }

    private void onPushButtonClick(View view) {
        startLoadingDialog();
        // Requests the opposite of the current state: home_alarm_status 1 sends false (turn off),
        // and any other value sends true (turn on). The answer arrives through setPushStatusEvent
        // or setPushStatusFail, which close the loading dialogs.
        mainPageViewModel.setSetPushNotificationOnOff(
                mainPageViewModel.getSelectedCameraInfo().getHome_alarm_status() != 1);
    }

    private void initButtonsListener() {
        // Same exit sequence as onBackPressed, except that super.onBackPressed is not called.
        dataBinding.exit.setOnClickListener(view -> {
            sendBackEventByEventBus();
            viewModel.deSelectHotkeyInfo();
            finish();
        });
        dataBinding.pushBtn.setOnClickListener(this::onPushButtonClick);
    }

    private void sendBackEventByEventBus() {
        // Sent through SVFragment's sendMessageByEventBus with restoreStatus set to true,
        // addressed to GatewayMainPageActivity.
        EventMessage eventMsg = new EventMessage(getClass().getName(), GatewayMainPageActivity.class.getName());
        eventMsg.putBoolean("restoreStatus", true);
        sendMessageByEventBus(eventMsg);
    }

    private void showHotkeyDeleteDialog(HotkeyInfo hotkeyInfo) {
        new AlertCustomDialog(getActivity()).setTitle(getResources().getString(R.string.warning))
                .setMessage(getResources().getString(R.string.do_you_want_delete_hotkey) + hotkeyInfo.getHotkeyName() + " ?")
                .setPositiveButton(R.string.yes, (dialog, which) -> viewModel.deleteHotKeyItem(hotkeyInfo.getHotkeyID()))
                .setNegativeButton(R.string.no, (dialog, which) -> {

                }).create().show();
    }

    private void showAddHotkeyDialog() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.hotkey_init_dialog, null);
        HotkeyInitDialogBinding binding = DataBindingUtil.bind(view);
        binding.setViewModel(viewModel);

        // The color picker stays hidden, but it is still seeded with a random color from the view
        // model. That random color is what createHotkey receives, so each new hotkey gets one
        // without the user picking it.
        binding.colorPicker.setVisibility(View.GONE);
        binding.colorLayout.setVisibility(View.GONE);

        // Applies EditTextLimitWatcher to the name field as the user types; the byte-length check
        // below runs on submit.
        binding.hotkeyNameEditText.addTextChangedListener(new EditTextLimitWatcher(getActivity(), binding.hotkeyNameEditText));

        binding.colorPicker.setOnColorChangeListener(color -> binding.colorDisplay.setBackgroundColor(color));
        int randomColor = viewModel.getRandomColor();
        binding.colorPicker.setColor(randomColor);
        binding.colorDisplay.setBackgroundColor(randomColor);

        AlertCustomDialog dialog = new AlertCustomDialog(getActivity()).setView(view).setCancelable(false)
                .setPositiveButton(getResources().getString(R.string.ok), (dialog1, which) -> {
                })
                .setNegativeButton(getResources().getString(R.string.cancel), (dialog12, which) -> {
                })
                .create();

        dialog.show();
        // The positive button's handler is replaced after show(), once the button exists. dismiss
        // is called only on the success path, so an empty or rejected name leaves the dialog open
        // for another try.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> {
            if (binding.hotkeyNameEditText.getText().toString().isEmpty()) {
                // An empty name is not submitted; a hint string is shown in the field instead.
                binding.hotkeyNameEditText.setHint(getResources().getString(R.string.video_password_cant_empty));
            } else {

                String hotkeyname = binding.hotkeyNameEditText.getText().toString();
                // Length is measured in encoded bytes, not characters. With the default UTF-8
                // charset, a 23-character ASCII name (23 bytes) passes, but 8 characters of 3
                // bytes each (24 bytes) are rejected.
                byte[] bytes = hotkeyname.getBytes();
                if (bytes.length >= MAX_HOTKEY_LEN)
                    showHotkeyAddFailedDialog(getResources().getString(R.string.hotkey_name_exceeds_max_length));
                else if(viewModel.checkSceneHotkeyName(hotkeyname)){ //hotkey name cant same as scene name or others hotkey

                }else{
                    // The list is refreshed right away; the result of creation arrives later
                    // through addHotkeyStatus.
                    viewModel.createHotkey(hotkeyname, binding.colorPicker.getColor());
                    notifyOnDataSetChange();
                    dialog.dismiss();
                }
            }
        });
    }

    private void showHotkeyAddFailedDialog(String message) {
        new AlertCustomDialog(getActivity()).setTitle(getResources().getString(R.string.add_hotkey_failed))
                .setMessage(message).setPositiveButton(getResources().getString(R.string.ok), (dialog, which) -> {
                }).create().show();
    }

    private void showHotkeyEditDialog(HotkeyInfo info) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.hotkey_init_dialog, null);
        HotkeyInitDialogBinding binding = DataBindingUtil.bind(view);
        binding.setViewModel(viewModel);
        binding.hotkeyDialogTitle.setText(getResources().getString(R.string.edit_hotkey));
        binding.hotkeyDialogSubtitle.setVisibility(View.INVISIBLE);
        // The dialog starts with the current name and color, so saving an unchanged color sends
        // the existing one back.
        binding.hotkeyNameEditText.setText(info.getHotkeyName());

        binding.colorPicker.setVisibility(View.GONE);
        binding.colorLayout.setVisibility(View.GONE);

        binding.hotkeyNameEditText.addTextChangedListener(new EditTextLimitWatcher(getActivity(), binding.hotkeyNameEditText));

        binding.colorPicker.setColor(info.getBackgroundColor());
        binding.colorDisplay.setBackgroundColor(info.getBackgroundColor());
        binding.colorPicker.setOnColorChangeListener(color -> binding.colorDisplay.setBackgroundColor(color));

        AlertCustomDialog dialog = new AlertCustomDialog(getActivity()).setView(view).setCancelable(false).setPositiveButton(getResources().getString(R.string.ok), (dialog1, which) -> {
        }).setNegativeButton(getResources().getString(R.string.cancel), (dialog12, which) -> {
        }).create();
        dialog.show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> {
            if (binding.hotkeyNameEditText.getText().toString().isEmpty()) {
                binding.hotkeyNameEditText.setHint(getResources().getString(R.string.video_password_cant_empty));
            } else {
                String hotkeyname = binding.hotkeyNameEditText.getText().toString();
                // Same 23-byte limit as in the add dialog, measured the same way.
                byte[] bytes = hotkeyname.getBytes();
                if (bytes.length >= MAX_HOTKEY_LEN)
                    showHotkeyAddFailedDialog(getResources().getString(R.string.hotkey_name_exceeds_max_length));
                else if (viewModel.checkSceneHotkeyNameForEdit(info.getHotkeyName(), hotkeyname)) {

                } else {
                    int color = binding.colorPicker.getColor();
                    // Sends the hotkey ID with the new name and the picker color; completion
                    // arrives through editHotkeyFinish, which refreshes again.
                    viewModel.editHotkey(info.getHotkeyID(), hotkeyname, color);
                    notifyOnDataSetChange();
                    dialog.dismiss();
                }
            }
        });
    }

    private void initDraggableHotkeyView() {

        // Two columns, vertical scrolling, not reversed.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL, false);

        // drag & drop manager
        // The manager of an earlier load is released, so its listeners leave the list.
        if (mRecyclerViewDragDropManager != null) mRecyclerViewDragDropManager.release();
        // Drags start only after a 750 ms long press; moving a finger alone does not start one.
        // While dragged, an item is shown at 80% opacity and 1.3 times its size, without rotation.
        mRecyclerViewDragDropManager = new RecyclerViewDragDropManager();
        // Start dragging after long press
        mRecyclerViewDragDropManager.setInitiateOnLongPress(true);
        mRecyclerViewDragDropManager.setInitiateOnMove(false);
        mRecyclerViewDragDropManager.setLongPressTimeout(750);

        // setup dragging item effects
        mRecyclerViewDragDropManager.setDragStartItemAnimationDuration(250);
        mRecyclerViewDragDropManager.setDraggingItemAlpha(0.8f);
        mRecyclerViewDragDropManager.setDraggingItemScale(1.3f);
        mRecyclerViewDragDropManager.setDraggingItemRotation(0);

        adatper = new HotkeyDragAdapter(viewModel);
        // The drag manager wraps the inner adapter so it can intercept moves; changes to data
        // still go through adatper.
        mWrappedAdapter = mRecyclerViewDragDropManager.createWrappedAdapter(adatper);
        DraggableItemAnimator animator = new DraggableItemAnimator();

        dataBinding.recyclerView.setLayoutManager(layoutManager);
        dataBinding.recyclerView.setAdapter(mWrappedAdapter);  // requires *wrapped* adapter
        dataBinding.recyclerView.setItemAnimator(animator);

        // Attached after the wrapped adapter and animator are set on the RecyclerView, so the
        // manager works with a list that already holds its wrapper.
        mRecyclerViewDragDropManager.attachRecyclerView(dataBinding.recyclerView);

        // Only the inner adapter is notified at the end; the wrapper passes that change on to the
        // RecyclerView.
        adatper.notifyDataSetChanged();
    }

    private void notifyOnDataSetChange() {
        // Both the drag-wrapped adapter and the inner adapter are notified. The RecyclerView holds
        // only the wrapper, and the inner one is driven directly elsewhere. Before the first load
        // neither exists, and there is nothing to refresh.
        if (mWrappedAdapter == null) return;
        mWrappedAdapter.notifyDataSetChanged();
        adatper.notifyDataSetChanged();
    }

    private void startCircularProgress(HouseMode houseMode) {
        // The mode argument is not used; every house-mode start shows the same loading dialogs.
        startLoadingDialog();
    }

    private void startLoadingDialog() {
        // The overlay shows at once. The fuller progress dialog follows 1500 ms later unless
        // dismissLoadingDialog removes the pending runnable first.
        if (transparentBlackDialog != null && !transparentBlackDialog.isShowing())
            transparentBlackDialog.show();
        dialogHandler.postDelayed(dialogRunnable, 1500);
    }

    private void closeCircularProgress() {
        dismissLoadingDialog();
    }

    private void turnAllHouseModeBtnOff() {
        dataBinding.houseModeHome.setBackgroundResource(R.drawable.modehome_n);
        dataBinding.houseModeAway.setBackgroundResource(R.drawable.modeaway_n);
        dataBinding.houseModeSleep.setBackgroundResource(R.drawable.modesleep_n);
    }

    private void setupHouseModeImage(HouseMode houseMode) {
        // receivedMode is the value posted to GatewayMainPageActivity. HOME gives 1, SLEEP gives 2
        // and AWAY keeps the starting 4. NORMAL runs on into default, so NORMAL and any other mode
        // give 0.
        int receivedMode = 4;
        switch (houseMode) {
            // Each case highlights one mode's layout, icon and label and sets the other two to
            // their idle look. NORMAL sets all three to idle.
            case HOME:
                receivedMode = 1;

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
                receivedMode = 2;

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
            default:
                receivedMode = 0;
                break;
        }

        // Posted on every call, including the mode chosen in the push path through onChange.
        EventMessage eventMsg = new EventMessage(HouseModeWithHotkeyFragment.class.getName(), GatewayMainPageActivity.class.getName());
        eventMsg.putInt("houseMode", receivedMode);
        EventBus.getDefault().post(eventMsg);

        // Ends the loading dialogs started by startCircularProgress, so a house-mode change always
        // closes its progress here.
        closeCircularProgress();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The detail page was opened with HOTKEY_DETAIL, so its return triggers a full reload.
        // That reload fires getHotkeyFinish, which rebuilds the grid.
        if (requestCode == HOTKEY_DETAIL) {
            viewModel.reGetHotkeyData();
        }
    }

    @Override
    public void onResume() {
        // Registered again on every resume, because onStop removes the listener.
        C2DMMessageReceiver.setOnHouseModeChangeListener(this);
        initUpdateStatusListener();
        super.onResume();
    }

    @Override
    public void onStop() {
        // The house-mode listener, the device-update listener and the camera connection are
        // removed together, and any open dialogs are closed. No callback reaches this fragment
        // while it is stopped.
        C2DMMessageReceiver.removeOnHouseModeChangeListener(this);
        unRegisterUpdateStatusListener();
        dismissLoadingDialog();
        super.onStop();
    }

    @Override
    public void dismissLoadingDialog() {
        // Both dialogs are checked for null and visibility, so the method can be called before
        // initLoadingDialog or when nothing is showing. Removing dialogRunnable keeps a delayed
        // progress dialog from appearing after the work has ended.
        if (transparentBlackDialog != null && transparentBlackDialog.isShowing())
            transparentBlackDialog.dismiss();
        dialogHandler.removeCallbacks(dialogRunnable);
        if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
    }

    @Override
    public void onDestroy() {
        mainPageViewModel.setPushStatusFail.removeObservers(this);
        mainPageViewModel.setPushStatusEvent.removeObservers(this);

        // Any drag in progress is cancelled before the manager is released; both steps are skipped
        // if hotkeys never finished loading.
        if (mRecyclerViewDragDropManager != null) {
            mRecyclerViewDragDropManager.cancelDrag();
            mRecyclerViewDragDropManager.release();
        }

        if (mWrappedAdapter != null) {
            // Releases the wrapper chain around the inner adapter, if the grid was ever built.
            WrapperAdapterUtils.releaseAll(mWrappedAdapter);
        }
        super.onDestroy();
    }

    @Override
    public void onChange(String devId, int houseMode) {
        // Pushes for other devices are ignored; only the camera cached in cd counts. The int mode
        // is converted to a HouseMode for the screen and passed unchanged to the view model.
        if (devId.equals(cd.camId)) {
            setupHouseModeImage(viewModel.convertHouseModeToValue(houseMode));
            viewModel.changeHouseModeStatus(houseMode);
        }
    }

    @Override
    public void deviceUpdateStatus(ZwaveDeviceUpdateListener.UpdateState updateState, byte[] deviceInfo, ZwaveDeviceUpdateListener.DeviceType deviceType) {
        // Compared by ordinal. On a hotkey update the grid is refreshed 100 ms later, posted
        // through a view so the refresh runs on the UI thread.
        if (deviceType.ordinal() == ZwaveDeviceUpdateListener.DeviceType.HOTKEY_UPDATE.ordinal()) {
            dataBinding.addhotkey.postDelayed(this::notifyOnDataSetChange, 100);
        }

        // On reconnect, a new connection task is posted to the UI thread. It uses camera data read
        // fresh at that moment, which shadows the cached cd field.
        if (updateState.ordinal() == ZwaveDeviceUpdateListener.UpdateState.RECONNECT.ordinal()) {
            dataBinding.houseModeHome.post(()->{
                CamreaConnecttionTask asyncTask = new CamreaConnecttionTask();
                asyncTask.setAuthority(viewModel.getCurrentAuthority());
                CameraData cd = viewModel.getCurrentCameraDataFromRealm();
                asyncTask.execute(cd);
            });
        }
    }
}
