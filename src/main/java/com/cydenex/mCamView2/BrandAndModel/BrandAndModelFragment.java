/*
 * Lets the user pick a device brand and then, for most brands, a model from a searchable list, and
 * hands that choice to the flow that adds or removes the device on the selected camera. The
 * isRemoveDevice argument puts the whole screen into remove mode (above zero) or add mode. The
 * view model holds the page type, search text and selected brand and model as observable state;
 * the list adapter reads it and initObserverEvent reacts to the selections. Some brands start
 * their own utility flows directly, and model choices are routed by inclusion method in
 * startAddingDeviceProcess. Child screens start under request code 35, and this screen sets a
 * result code for its caller before finishing.
 */
package com.cydenex.mCamView2.BrandAndModel;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;

import androidx.core.app.ActivityCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.darklycoder.wifitool.lib.WiFiConfig;
import com.darklycoder.wifitool.lib.WiFiModule;
import com.cydenex.Fragments.SVFragment;
import com.cydenex.mCamView2.BrandAndModel.dailkin.DaikinAirConditionManager;
import com.cydenex.mCamView2.HDFragments.AllNewAddDeviceSettingFragment;
import com.cydenex.mCamView2.HDFragments.AllNewRemoveDeviceSettingFragment;
import com.cydenex.mCamView2.R;
import com.cydenex.mCamView2.databinding.DeviceBrandModelSelectLayoutBinding;
import com.cydenex.mCamView2.s2Device.S2DeviceAddingFragment;
import com.cydenex.utility.CameraUtils;
import com.cydenex.utility.Dialog.AlertCustomDialog;
import com.cydenex.utility.Dialog.MessageDialog;
import com.cydenex.utility.ExtGatewayUtils.AddAbusUtility;
import com.cydenex.utility.ExtGatewayUtils.ExtFermaxDaikinDeviceUtility;
import com.cydenex.utility.ExtGatewayUtils.ExtMCSTypeCUtility;
import com.cydenex.utility.ExtGatewayUtils.ExtNESSGatewayUtility;
import com.cydenex.utility.ExtGatewayUtils.ExtSVGatewayUtility;
import com.cydenex.utility.ExtGatewayUtils.ExtWiFiDeviceUtility;
import com.cydenex.utility.ExtGatewayUtils.ExtZmoteDeviceUtility;
import com.cydenex.utility.ExtGatewayUtils.SmartStartDialog;
import com.cydenex.viewmodel.BrandAndModelViewModel;

public class BrandAndModelFragment extends SVFragment {

    static final String _TAG = "BrandAndModelFragment";

    /**
     * Request code for the location permission prompt; onRequestPermissionsResult matches it to
     * resume adding a Wi-Fi device.
     */
    private static final int WIFI_DEVICE_LOCATION_REQUEST_CODE = 17;

    private DeviceBrandModelSelectLayoutBinding binding = null;
    private BrandAndModelViewModel viewModel = null;
    private BrandAndModelManager brandAndModelManager = null;
    /**
     * First visible brand row at the moment a model page opened, so going back can scroll the
     * brand list to where the user left it; -1 means no position was recorded.
     */
    private int brandSelectPosition = -1;

    /**
     * Read from the arguments in onCreateView; any value above zero selects remove mode, while
     * zero or below, including the default -1, selects add mode.
     */
    int isRemoveDevice = -1;

    public static BrandAndModelFragment newInstance(Bundle args) {
        BrandAndModelFragment fragment = new BrandAndModelFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Runs the cancel logic first, so a model page steps back to the brand list, then lets the
     * base class handle the back press.
     */
    @Override
    public void onBackPressed() {
        doCancelEvent();
        super.onBackPressed();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding must exist before any of the init methods below, since each one reaches its
        // views through it.
        binding = DeviceBrandModelSelectLayoutBinding.inflate(inflater);
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        setupCustomTextFont(binding.rootView);
        // Scoped to this fragment; the same instance is handed to the adapter, so the list and
        // this fragment share page, search and selection state.
        viewModel = new ViewModelProvider(this).get(BrandAndModelViewModel.class);
        // The manager is built over the raw JSON resource and the camera info, and is registered
        // with the view model so list data comes through it.
        brandAndModelManager = new BrandAndModelManager(getActivity(), R.raw.myjsonfile, viewModel.getSelectCameraInfo());
        viewModel.setBrandAndModelManager(brandAndModelManager);

        Bundle bundle = getArguments();
        // Arguments are optional; without them the screen stays in add mode.
        if (bundle != null) {
            isRemoveDevice = bundle.getInt("isRemoveDevice", -1);
            Log.e(_TAG, "isRemoveDevice = " + isRemoveDevice);
        }

        if (isRemoveDevice > 0) {
            binding.brandListTitle.setText(getResources().getString(R.string.remove_device));
        } else {
            binding.brandListTitle.setText(getResources().getString(R.string.add_device));
        }

        // Titles longer than 20 characters in the current locale drop to text size 16.
        if (binding.brandListTitle.getText().length() > 20) {
            binding.brandListTitle.setTextSize(16);
        }

        // All listeners and observers are attached before the view is returned, so the first tap
        // on a row already has its handlers.
        initAbusButton();
        initEditTextChangeListener();
        initClickListener();
        initObserverEvent();
        initRecyclerView();

        return binding.getRoot();
    }

    /**
     * Filtering happens on every keystroke through textWatcher, so clearing the field or pressing
     * the keyboard search action only has to hide the keyboard.
     */
    private void initEditTextChangeListener(){
        binding.searchEditText.addTextChangedListener(textWatcher);
        binding.searchEditText.setHintTextColor(getResources().getColor(R.color.zwave_room_selete_background));
        binding.searchEditText.setOnClearTouchListener(() -> {
            dismissKeyBoard();
        });

        // Returning true consumes the search action; any other action returns false and gets
        // default handling.
        binding.searchEditText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                dismissKeyBoard();
                return true;
            }
            return false;
        });
    }

 
    /**
     * Pushes the full current text into the view model as the search name on each change and
     * refreshes every row, so rows rebind against the new search name.
     */
    private TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }
 
        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            viewModel.setSearchName(charSequence.toString());
            if (binding.recyclerView.getAdapter() != null) {
                binding.recyclerView.getAdapter().notifyDataSetChanged();
            }
        }
 
        @Override
        public void afterTextChanged(Editable editable) { }
    };

    private void initRecyclerView() {
        RecyclerView recyclerView = binding.recyclerView;
        // Vertical linear list; showModelLists and doCancelEvent later cast this layout manager
        // back to LinearLayoutManager to read and restore positions.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(new BrandListAdapter(viewModel));
    }

    private void initClickListener() {
        binding.cancel.setOnClickListener(view -> doCancelEvent());

        // Skips the brand list by posting the other-device label straight into the brand event,
        // which the brand observer routes to startAddingDeviceProcess with an empty brand and
        // model.
        binding.abusOtherDevices.setOnClickListener(view -> viewModel.getSelectBrandEvent().setValue(
                getResources().getString(R.string.other_zwave_device)));
    }

    /**
     * On the brand page cancel closes the screen; on either model page it goes back to brands by
     * reloading the full brand list, switching the page, refreshing and scrolling to
     * brandSelectPosition. A null or other page value does nothing, since the == checks simply
     * fail.
     */
    private void doCancelEvent() {
        if (viewModel.getSelectPageEvent().getValue() == BandModelSelectType.BRAND) {
            finish();
        } else if (viewModel.getSelectPageEvent().getValue() == BandModelSelectType.MODEL
                || viewModel.getSelectPageEvent().getValue() == BandModelSelectType.NO_PICTURE_MODEL) {
            showSearchView();
            // The brand list is rebuilt before the page switches, so the refreshed adapter finds
            // brands rather than the last model list.
            brandAndModelManager.getAllBrandList();
            viewModel.setSelectPageEvent(BandModelSelectType.BRAND);
            if (binding.recyclerView.getAdapter() != null) {
                binding.recyclerView.getAdapter().notifyDataSetChanged();
            }
            // A recorded position of -1 is skipped and the list keeps its current scroll.
            if (brandSelectPosition >= 0) {
                binding.recyclerView.scrollToPosition(brandSelectPosition);
            }
            // The title on return uses different strings from the add and remove titles set in
            // onCreateView.
            if (isRemoveDevice > 0) {
                binding.brandListTitle.setText(getResources().getString(R.string.setting_the_room_for_remove_node));
            } else {
                binding.brandListTitle.setText(getResources().getString(R.string.setting_the_room_for_add_node));
            }
        }
    }

    private void initAbusButton() {
        // Hidden from the start, yet still given a click handler that runs the same add or remove
        // path as choosing that model from the list.
        binding.abusTest.setVisibility(View.GONE);

        binding.abusTest.setOnClickListener(view -> {
            addOrRemoveSmartVest();
        });
    }

    /**
     * In remove mode it shows a loading dialog and asks the view model to remove; the outcome
     * arrives through the remove event observers, which close that dialog. In add mode the utility
     * runs its own flow and on success this screen finishes with result 37.
     */
    private void addOrRemoveSmartVest() {
        if (isRemoveDevice > 0) {
            showLoadingDialog();
            viewModel.setRemoveAbusDevices();
        } else {
            new AddAbusUtility(getActivity(), viewModel.getSelectCameraInfo(), new AddAbusUtility.CallBack() {
                @Override
                public void addSuccess() {
                    setResult(37);
                    finish();
                }

                @Override
                public void addFailed() {

                }
            });
        }
    }

    private void initObserverEvent() {
        // Compares the brand name, in order, against localized resource labels and fixed literals,
        // and the first match wins; any name matching none of them opens the model page.
        viewModel.getSelectBrandEvent().observe(getViewLifecycleOwner(), brandName -> {
            if (brandName.equals(getResources().getString(R.string.other_zwave_device))) {
                startAddingDeviceProcess("", "");
            } else if (brandName.equals(getResources().getString(R.string.extension_gateway))) {
                // The boolean passed is the add flag, true unless isRemoveDevice is above zero;
                // success finishes with 37, and failure leaves the screen open on the brand list.
                new ExtSVGatewayUtility(getActivity(), viewModel.getSelectCameraInfo(), isRemoveDevice>0? false: true, new ExtSVGatewayUtility.CallBack() {
                    @Override
                    public void addSuccess() {
                        setResult(37);
                        finish();
                    }

                    @Override
                    public void addFailed() {

                    }
                });
            } else if (brandName.equals("NESS D8/D16")) {
                new ExtNESSGatewayUtility(getActivity(), viewModel.getSelectCameraInfo(), isRemoveDevice>0? false: true, new ExtNESSGatewayUtility.CallBack() {
                    @Override
                    public void addSuccess() {
                        setResult(37);
                        finish();
                    }

                    @Override
                    public void addFailed() {

                    }
                });
            } else if (brandName.equals("MCS")) {
                // Remove mode skips the type choice entirely; in add mode firmware with type C
                // support shows a picture-less model page where the user picks the type.
                if (isRemoveDevice > 0) {
                    viewModel.setRemoveDaikinDevices();
                } else {
                    if (CameraUtils.isSupportDaikinTypeC(viewModel.getSelectCameraInfo().getFirmware_version())) {
                        showModelLists(BandModelSelectType.NO_PICTURE_MODEL);
                    } else {
                        // Without type C support the manager decides through its callbacks: the
                        // A/B callback starts the add utility and the C callback the type C
                        // utility, each finishing with 37 on success.
                        new DaikinAirConditionManager(getActivity(), viewModel.getSelectCameraInfo(), new DaikinAirConditionManager.CallBack() {
                            @Override
                            public void onDaikinNotice() {

                            }

                            @Override
                            public void onTypeAB() {
                                new ExtFermaxDaikinDeviceUtility(getActivity(), viewModel.getSelectCameraInfo(), true, new ExtFermaxDaikinDeviceUtility.CallBack() {
                                    @Override
                                    public void addSuccess() {
                                        setResult(37);
                                        finish();
                                    }

                                    @Override
                                    public void addFailed() {

                                    }
                                });
                            }

                            @Override
                            public void onTypeC() {
                                new ExtMCSTypeCUtility(getActivity(), viewModel.getSelectCameraInfo(), new ExtMCSTypeCUtility.CallBack() {
                                    @Override
                                    public void addSuccess() {
                                        setResult(37);
                                        finish();
                                    }
                                });
                            }
                        });
                    }
                }
            } else if (brandName.equals("Ring")) {
                // Enabling or disabling happens through the view model with no confirmation, and
                // the screen finishes at once with result 38 in both modes.
                if (isRemoveDevice > 0) {
                    viewModel.disableRingFunction();
                } else {
                    viewModel.enableRingFunction();
                }
                setResult(38);
                finish();
            } else if (brandName.equals(getResources().getString(R.string.smart_start))) {
                // Same add-flag convention as the other utilities; only addSuccess ends the
                // screen.
                new SmartStartDialog(getActivity(), viewModel.getSelectCameraInfo(), isRemoveDevice>0? false: true, new SmartStartDialog.CallBack() {
                    @Override
                    public void addSuccess() {
                        setResult(37);
                        finish();
                    }

                    @Override
                    public void addFailed() {

                    }
                });
            } else if (brandName.equals(getResources().getString(R.string.zmote))) {
                new ExtZmoteDeviceUtility(getActivity(), viewModel.getSelectCameraInfo(), isRemoveDevice>0? false: true, new ExtZmoteDeviceUtility.CallBack() {
                    @Override
                    public void addSuccess() {
                        setResult(37);
                        finish();
                    }

                    @Override
                    public void addFailed() {

                    }
                });
            } else if (brandName.equals("Daikin Aircon")) {
                new ExtFermaxDaikinDeviceUtility(getActivity(), viewModel.getSelectCameraInfo(), isRemoveDevice>0? false: true, new ExtFermaxDaikinDeviceUtility.CallBack() {
                    @Override
                    public void addSuccess() {
                        setResult(37);
                        finish();
                    }

                    @Override
                    public void addFailed() {

                    }
                });
            } else if (brandName.equals(getResources().getString(R.string.wifi_ir_controller))) {
                // Remove mode skips the location permission and Wi-Fi checks inside
                // doExtWiFiDevice.
                if (isRemoveDevice > 0) {
                    doExtWiFiDevice(false);
                } else {
                    doExtWiFiDevice(true);
                }
            } else {
                // Every brand not handled above has a model list, so the page switches to the
                // model view with pictures.
                showModelLists(BandModelSelectType.MODEL);
            }
        });

        viewModel.getSelectModelEvent().observe(getViewLifecycleOwner(), modelName -> {
            // Model dispatch is keyed on the current brand event value plus the model name, so it
            // relies on a brand having been selected first; any pair not matched here goes to
            // startAddingDeviceProcess.
            if (viewModel.getSelectBrandEvent().getValue().equals("ABUS") && modelName.equals("Smartvest")) {
                addOrRemoveSmartVest();
            } else if (viewModel.getSelectBrandEvent().getValue().equals("MCS") && modelName.equals("Type A/B")) {
                // The type was already chosen on the model page, so only the onTypeAB callback
                // does work on this path.
                new DaikinAirConditionManager(getActivity(), viewModel.getSelectCameraInfo(), true, new DaikinAirConditionManager.CallBack() {
                    @Override
                    public void onDaikinNotice() {

                    }

                    @Override
                    public void onTypeAB() {
                        new ExtFermaxDaikinDeviceUtility(getActivity(), viewModel.getSelectCameraInfo(), true, new ExtFermaxDaikinDeviceUtility.CallBack() {
                            @Override
                            public void addSuccess() {
                                setResult(37);
                                finish();
                            }

                            @Override
                            public void addFailed() {

                            }
                        });
                    }

                    @Override
                    public void onTypeC() {

                    }
                });
            } else if (viewModel.getSelectBrandEvent().getValue().equals("MCS") && modelName.equals("Type C")) {
                // Type C adding has only a success callback, which finishes with 37.
                new ExtMCSTypeCUtility(getActivity(), viewModel.getSelectCameraInfo(), new ExtMCSTypeCUtility.CallBack() {
                    @Override
                    public void addSuccess() {
                        setResult(37);
                        finish();
                    }
                });
            } else {
                startAddingDeviceProcess(viewModel.getSelectBrandEvent().getValue(), modelName);
            }
        });

        // A responseCode of 0 counts as success and shows the done dialog, and any other code
        // shows the error dialog; the loading dialog closes in both cases.
        viewModel.getRemoveAbusDeviceEvent().observe(getViewLifecycleOwner(), data -> {
            dismissLoadingDialog();
            if (data.responseCode == 0) {
                showRemoveAbusDevicesDoneDialog();
            } else {
                showRemoveDeviceErrorDialog();
            }
        });

        viewModel.removeDaikinDeviceEvent.observe(getViewLifecycleOwner(), data -> {
            dismissLoadingDialog();
            if (data.responseCode == 0) {
                // The screen finishes with result 36 only after the user acknowledges the success
                // message.
                new MessageDialog(getActivity(), getResources().getString(R.string.success),
                        getResources().getString(R.string.remove_daikin_done))
                        .setCallback(which -> {
                            setResult(36);
                            finish();
                        }).show();
            } else {
                showRemoveDeviceErrorDialog();
            }
        });

        // This error observer only shows the error dialog and does not touch the loading dialog,
        // unlike the observer below.
        viewModel.removeDaikinDeviceErrorEvent.observe(getViewLifecycleOwner(), error -> {
            showRemoveDeviceErrorDialog();
        });

        viewModel.getRemoveAbusDeviceErrorEvent().observe(getViewLifecycleOwner(), error -> {
            dismissLoadingDialog();
            showRemoveDeviceErrorDialog();
        });
    }

    /**
     * Records the first visible brand row before switching so doCancelEvent can restore it, then
     * sets the page type, refreshes all rows and jumps to the top of the model list.
     * findFirstVisibleItemPosition gives -1 when no row is visible, which doCancelEvent treats as
     * no position.
     */
    private void showModelLists(BandModelSelectType selectType) {
        dismissSearchView();
        LinearLayoutManager mLayoutManager = (LinearLayoutManager) binding.recyclerView.getLayoutManager();
        if (mLayoutManager != null) {
            brandSelectPosition = mLayoutManager.findFirstVisibleItemPosition();
        }
        viewModel.setSelectPageEvent(selectType);
        if (binding.recyclerView.getAdapter() != null) {
            binding.recyclerView.getAdapter().notifyDataSetChanged();
        }
        binding.recyclerView.scrollToPosition(0);
    }

    /**
     * Add mode needs location permission (fine or coarse is enough) and Wi-Fi switched on before
     * the Wi-Fi module is configured and initialized. Either check can pause the flow, which
     * resumes by calling this method again from onRequestPermissionsResult or from
     * onActivityResult for request code 153. Remove mode goes straight to the utility.
     */
    private void doExtWiFiDevice(boolean isAdd) {
        if (isAdd && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, WIFI_DEVICE_LOCATION_REQUEST_CODE);
        } else {
            // Returns without a message; checkWiFiIsEnable has already opened the settings panel
            // or found no WifiManager.
            if (isAdd && !checkWiFiIsEnable()) {
                return;
            }
            if (isAdd) {
                // The timeout of 20000 is set through the builder and installed before init, so
                // the module starts with it.
                WiFiConfig config = new WiFiConfig.Builder()
                        .setTimeOut(20000)
                        .build();
                WiFiModule.getInstance().setConfig(config);
                WiFiModule.getInstance().init(getActivity());
            }
            new ExtWiFiDeviceUtility(getActivity(), viewModel.getSelectCameraInfo(), isAdd, new ExtWiFiDeviceUtility.CallBack() {
                @Override
                public void addSuccess() {
                    // The result is chosen from isRemoveDevice: 37 in add mode and 36 in remove
                    // mode; the Wi-Fi module is destroyed before finishing.
                    if (isRemoveDevice <= 0) {
                        setResult(37);
                    } else {
                        setResult(36);
                    }
                    WiFiModule.getInstance().destroy();
                    finish();
                }

                @Override
                public void addFailed() {

                }
            });
        }
    }

    /**
     * Returns true when Wi-Fi is already on, or below Android 10 after switching it on; from
     * Android 10 it opens the Wi-Fi panel under request code 153 and returns false so
     * onActivityResult can continue. With no WifiManager it returns false.
     */
    private boolean checkWiFiIsEnable() {
        WifiManager wifiManager = (WifiManager) getActivity().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager != null) {
            if (!wifiManager.isWifiEnabled()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // Apps can no longer toggle Wi-Fi themselves; ask the user via the settings panel
                    startActivityForResult(new Intent(Settings.Panel.ACTION_WIFI), 153);
                    return false;
                } else {
                    // Returns true right after this call without checking its result or waiting
                    // for the state change.
                    wifiManager.setWifiEnabled(true);
                }
            }
            return true;
        }
        return false;
    }

    private void showRemoveAbusDevicesDoneDialog() {
        String title, message;
        title = getResources().getString(R.string.success);
        message = getResources().getString(R.string.abus_remove_devices_done);

        // The result 36 and finish happen only after the user dismisses the success message.
        new MessageDialog(getActivity(), title, message)
                .setCallback(which -> {
                    setResult(36);
                    finish();
                }).show();
    }

    private void showRemoveDeviceErrorDialog() {
        String title, message;
        title = getResources().getString(R.string.error);
        message = getResources().getString(R.string.remove_device_failed);

        // Only informs the user; the screen stays open so they can pick again or cancel.
        new MessageDialog(getActivity(), title, message).show();
    }

    /**
     * Routes by the inclusion method the view model maps to the model name: S0 goes to the plain
     * add screen, S2 to the S2 adding screen, S2_NO_DSK to a notice and then the add screen. Any
     * other method asks about S2 only when adding and the camera's function bits support it, and
     * otherwise uses the plain add screen. Remove mode uses the remove screen on every branch.
     */
    private void startAddingDeviceProcess(String selectedBrand, String modelName) {
        if (viewModel.getInstantMethodByName(modelName).equals("S0")) {
            if (isRemoveDevice > 0) {
                showRemoveDeviceActivity(selectedBrand, modelName);
            } else {
                showAddingDeviceActivity(selectedBrand, modelName);
            }
        } else if (viewModel.getInstantMethodByName(modelName).equals("S2")) {
            if (isRemoveDevice > 0) {
                showRemoveDeviceActivity(selectedBrand, modelName);
            } else {
                Bundle s2Bundle = new Bundle();
                s2Bundle.putString("selectBrand", selectedBrand);
                s2Bundle.putString("modelName", modelName);
                // The instantMethod key is set only on this path; the S2 screen opened from
                // askS2AddingProcess gets only the brand and model.
                s2Bundle.putString("instantMethod", "S2");
                startFragmentForResult(R.id.rightFrameLayout, S2DeviceAddingFragment.newInstance(s2Bundle), 35);
            }

        } else if (viewModel.getInstantMethodByName(modelName).equals("S2_NO_DSK")) {
            if (isRemoveDevice > 0) {
                showRemoveDeviceActivity(selectedBrand, modelName);
            } else {
                new AlertCustomDialog(getActivity())
                        .setTitle(R.string.add_device)
                        .setMessage(R.string.add_s2_device_no_dsk)
                        .setPositiveButton(R.string.ok, (dialog, which) -> {
                            Bundle s2noDskBundle = new Bundle();
                            s2noDskBundle.putString("selectBrand", selectedBrand);
                            s2noDskBundle.putString("modelName", modelName);
                            // s2Code is sent empty for this method, after the user has confirmed
                            // the notice.
                            s2noDskBundle.putString("s2Code", "");
                            startFragmentForResult(R.id.rightFrameLayout, AllNewAddDeviceSettingFragment.newInstance(s2noDskBundle), 35);
                        })
                        .setCancelButtonGone()
                        .create().show();
            }
        } else if (isRemoveDevice <= 0 && CameraUtils.isSupportS2DeviceAddingProcess(viewModel.getSelectCameraInfo().getFunction_bits())) {
            askS2AddingProcess(selectedBrand, modelName);
        } else {
            if (isRemoveDevice > 0) {
                showRemoveDeviceActivity(selectedBrand, modelName);
            } else {
                showAddingDeviceActivity(selectedBrand, modelName);
            }
        }
    }

    /**
     * Its result comes back to onActivityResult under request code 35, like every child screen
     * here.
     */
    private void showAddingDeviceActivity(String selectedBrand, String modelName) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("selectBrand", selectedBrand);
        bundle.putString("modelName", modelName);
        intent.putExtras(bundle);
        startFragmentForResult(R.id.rightFrameLayout, AllNewAddDeviceSettingFragment.newInstance(bundle), 35);
    }

    /**
     * Mirrors showAddingDeviceActivity with the remove settings screen, also under request code
     * 35.
     */
    private void showRemoveDeviceActivity(String selectedBrand, String modelName) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("selectBrand", selectedBrand);
        bundle.putString("modelName", modelName);
        intent.putExtras(bundle);
        startFragmentForResult(R.id.rightFrameLayout, AllNewRemoveDeviceSettingFragment.newInstance(bundle), 35);
    }

    /**
     * The dialog has only Yes and No buttons; Yes opens the S2 adding screen and No falls back to
     * the plain screens, both under request code 35.
     */
    private void askS2AddingProcess(String selectedBrand, String modelName) {
        new AlertCustomDialog(getActivity())
                .setMessage(R.string.add_s2_device)
                .setPositiveButton(R.string.yes, (dialog, which) -> {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putString("selectBrand", selectedBrand);
                    bundle.putString("modelName", modelName);
                    intent.putExtras(bundle);
                    startFragmentForResult(R.id.rightFrameLayout, S2DeviceAddingFragment.newInstance(bundle), 35);
                })
                .setNegativeButton(R.string.no, (dialog, which) -> {
                    if (isRemoveDevice > 0) {
                        showRemoveDeviceActivity(selectedBrand, modelName);
                    } else {
                        showAddingDeviceActivity(selectedBrand, modelName);
                    }

                })
                .setCancelButtonGone()
                .create().show();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == WIFI_DEVICE_LOCATION_REQUEST_CODE) {
            // Resumes the Wi-Fi add only when both requested permissions come back granted; any
            // other outcome leaves the screen as it is with no message.
            if (grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                doExtWiFiDevice(true);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 35) {
            if (resultCode == Activity.RESULT_OK) {
                setResult(37);
                finish();
            }
            
            if (resultCode == 42) {
                finish();
            }
        } else if (requestCode == 153) {
            WifiManager wifiManager = (WifiManager) getActivity().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            if (wifiManager != null) {
                if (wifiManager.isWifiEnabled()) {
                    doExtWiFiDevice(true);
                } else {
                    new AlertCustomDialog(getActivity())
                            .setTitle(R.string.alexa_notice)
                            .setMessage(R.string.please_enable_wifi_before_setup_ir)
                            .setPositiveButton(R.string.ok, null)
                            .setCancelButtonGone()
                            .create()
                            .show();
                }
            }
        }
    }

    private void dismissKeyBoard() {
        InputMethodManager imm =
                (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The search field's window token is used, so the keyboard is hidden for the window
        // holding that field.
        imm.hideSoftInputFromWindow(binding.searchEditText.getWindowToken(), 0);
    }

    private void dismissSearchView() {
    }

    private void showSearchView() {
    }

    @Override
    public void onDestroy() {
        dismissKeyBoard();
        // The Wi-Fi module is destroyed here too, covering ways out other than the Wi-Fi success
        // path, which destroys it before finishing.
        WiFiModule.getInstance().destroy();
        super.onDestroy();
    }
}
