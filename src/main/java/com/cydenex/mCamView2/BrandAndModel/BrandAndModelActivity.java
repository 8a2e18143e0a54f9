/*
 * Lets the user pick a device brand and then a model from a list built from a raw JSON resource,
 * either to add or to remove a device depending on the "isRemoveDevice" extra. The view model
 * holds the shared state: search text, current page (BRAND or MODEL), and the selected brand and
 * model as observable events that this activity routes. Some brand strings open a gateway, Daikin,
 * Ring, Smart Start, Zmote or Wi-Fi IR flow at once; any other brand switches the list to its
 * models. A chosen model is routed by its inclusion method to an add, remove or S2 screen, each
 * started with request code 35. Outcomes reach the caller as result codes 35 to 38 before the
 * screen finishes.
 */
package com.cydenex.mCamView2.BrandAndModel;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.darklycoder.wifitool.lib.WiFiConfig;
import com.darklycoder.wifitool.lib.WiFiModule;
import com.cydenex.mCamView2.AllNewAddDeviceSetting;
import com.cydenex.mCamView2.AllNewRemoveDeviceSetting;
import com.cydenex.mCamView2.BrandAndModel.dailkin.DaikinAirConditionManager;
import com.cydenex.mCamView2.R;
import com.cydenex.mCamView2.databinding.DeviceBrandModelSelectLayoutBinding;
import com.cydenex.mCamView2.s2Device.S2DeviceAddingActivity;
import com.cydenex.utility.CameraUtils;
import com.cydenex.utility.Dialog.AlertCustomDialog;
import com.cydenex.utility.Dialog.MessageDialog;
import com.cydenex.utility.ExtGatewayUtils.AddAbusUtility;
import com.cydenex.utility.ExtGatewayUtils.ExtNESSGatewayUtility;
import com.cydenex.utility.ExtGatewayUtils.ExtSVGatewayUtility;
import com.cydenex.utility.ExtGatewayUtils.ExtWiFiDeviceUtility;
import com.cydenex.utility.ExtGatewayUtils.ExtZmoteDeviceUtility;
import com.cydenex.utility.ExtGatewayUtils.SmartStartDialog;
import com.cydenex.utility.SVBaseActivity;
import com.cydenex.viewmodel.BrandAndModelViewModel;

public class BrandAndModelActivity extends SVBaseActivity {
    final static String _TAG = "BrandAndModelActivity";
    private DeviceBrandModelSelectLayoutBinding binding;
    private BrandAndModelManager brandAndModelManager;
    private BrandAndModelViewModel viewModel;
    /**
     * Request code for the location permission prompt; onRequestPermissionsResult matches it to
     * resume adding a Wi-Fi IR device.
     */
    private static final int WIFI_DEVICE_LOCATION_REQUEST_CODE = 0x11;

    /**
     * Mode flag: a value above 0 means remove mode, anything else means add mode. It stays -1 only
     * when no extras arrive; with extras but no key, Bundle.getInt gives 0.
     */
    int isRemoveDevice = -1;
    /**
     * First visible brand row, saved when moving to the model page and scrolled back to on cancel;
     * -1 means nothing saved yet.
     */
    private int brandSelectPosition = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the keyboard closed on entry even though the layout has a search field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        binding = DataBindingUtil.setContentView(this, R.layout.device_brand_model_select_layout);
        viewModel = new ViewModelProvider(BrandAndModelActivity.this).get(BrandAndModelViewModel.class);
        // The manager loads brand and model data from the raw JSON file for the selected camera
        // and is handed to the view model, which the list adapter reads.
        brandAndModelManager = new BrandAndModelManager(BrandAndModelActivity.this, R.raw.myjsonfile, viewModel.getSelectCameraInfo());
        viewModel.setBrandAndModelManager(brandAndModelManager);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            isRemoveDevice = bundle.getInt("isRemoveDevice");
            Log.e(_TAG, "isRemoveDevice = " + isRemoveDevice);
        }

        if (isRemoveDevice > 0) {
            binding.brandListTitle.setText(getResources().getString(R.string.remove_device));
        } else {
            binding.brandListTitle.setText(getResources().getString(R.string.add_device));
        }
        // A title longer than 20 characters (say 24) is set to text size 16 so it takes less
        // width.
        if (binding.brandListTitle.getText().length() > 20) {
            binding.brandListTitle.setTextSize(16);
        }
        initAbusButton();
        initEditTextChangeListener();
        initClickListener();
        initObserverEvent();
        initRecyclerView();
    }

    /**
     * Only onTextChanged acts: it stores the new search string in the view model and redraws every
     * row, so the list reflects each keystroke.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            viewModel.setSearchName(s.toString());
            if (binding.recyclerView.getAdapter() != null) {
                binding.recyclerView.getAdapter().notifyDataSetChanged();
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    private void initEditTextChangeListener() {
        binding.searchEditText.addTextChangedListener(textWatcher);
        binding.searchEditText.setHintTextColor(getResources().getColor(R.color.zwave_room_selete_background));
        // Tapping the field's clear control also hides the keyboard.
        binding.searchEditText.setOnClearTouchListener(() -> dismissKeyBoard());
        binding.searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search key only hides the keyboard and consumes the action, because
                // filtering already happens while typing; other actions return false so the
                // default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    dismissKeyBoard();
                    return true;
                }
                return false;
            }
        });
    }

    private void initRecyclerView() {
        RecyclerView recyclerView = binding.recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(BrandAndModelActivity.this));
        // The adapter gets only the view model, so page state, search text and selections all flow
        // through it.
        recyclerView.setAdapter(new BrandListAdapter(viewModel));
    }

    private void initClickListener() {
        binding.cancel.setOnClickListener(view -> doCancelEvent());
        // Posting this string into the brand event sends the button down the same observer path as
        // a list tap, which ends in startAddingDeviceProcess with an empty brand and model.
        binding.abusOtherDevices.setOnClickListener(view -> {
            viewModel.getSelectBrandEvent().setValue(getResources().getString(R.string.other_zwave_device));
        });
    }

    /**
     * Cancel and back share this logic: on the brand page the screen closes; on the model page the
     * brand list is reloaded, the page state flips back to BRAND, the list is redrawn and scrolled
     * to the saved row, and the title is reset.
     */
    private void doCancelEvent() {
        if (viewModel.getSelectPageEvent().getValue() == BandModelSelectType.BRAND) {
            finish();
        } else if (viewModel.getSelectPageEvent().getValue() == BandModelSelectType.MODEL) {
            showSearchView();
            // The brand list is reloaded before the page state changes and the adapter is told to
            // redraw, so the rows shown match BRAND mode.
            brandAndModelManager.getAllBrandList();
            viewModel.setSelectPageEvent(BandModelSelectType.BRAND);
            if (binding.recyclerView.getAdapter() != null) {
                binding.recyclerView.getAdapter().notifyDataSetChanged();
            }
            if (brandSelectPosition >= 0) {
                binding.recyclerView.scrollToPosition(brandSelectPosition);
            }
            // The title here uses the room-setting strings for remove or add, not the strings
            // chosen in onCreate.
            if (isRemoveDevice > 0) {
                binding.brandListTitle.setText(getResources().getString(R.string.setting_the_room_for_remove_node));
            } else {
                binding.brandListTitle.setText(getResources().getString(R.string.setting_the_room_for_add_node));
            }
        }
    }

    private void initAbusButton() {
        // The button is hidden, yet its click is still wired; the same ABUS flow is reached from
        // the model list when ABUS and Smartvest are chosen.
        binding.abusTest.setVisibility(View.GONE);
        binding.abusTest.setOnClickListener(view -> {
            addOrRemoveSmartVest();
        });
    }

    /**
     * In remove mode the request goes through the view model and the loading dialog stays up until
     * an ABUS remove result or error observer closes it. In add mode AddAbusUtility runs the flow
     * and, on success, returns 37.
     */
    private void addOrRemoveSmartVest() {
        if (isRemoveDevice > 0) {
            showLoadingDialog();
            viewModel.setRemoveAbusDevices();
        } else {
            // Only the constructor is called here; the outcome comes back through the callback,
            // and a failure leaves the screen open.
            new AddAbusUtility(BrandAndModelActivity.this, viewModel.getSelectCameraInfo(), new AddAbusUtility.CallBack() {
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

    /**
     * Routes each selected brand by string comparison, in order: other Z-Wave device, extension
     * gateway, NESS, MCS, Ring, Smart Start, Zmote, Wi-Fi IR controller. Any other brand opens its
     * model page.
     */
    private void initObserverEvent() {
        viewModel.getSelectBrandEvent().observe(BrandAndModelActivity.this, brand -> {
            if (brand.equals(getResources().getString(R.string.other_zwave_device))) {
                startAddingDeviceProcess("", "");
            } else if (brand.equals(getResources().getString(R.string.extension_gateway))) {
                // The boolean passed in is true for add mode. On success remove mode returns 37
                // and add mode returns 35, the same pattern the NESS, Smart Start and Zmote
                // branches use.
                new ExtSVGatewayUtility(BrandAndModelActivity.this, viewModel.getSelectCameraInfo(), (isRemoveDevice > 0) ? false : true, new ExtSVGatewayUtility.CallBack() {
                    @Override
                    public void addSuccess() {
                        if (isRemoveDevice > 0) {
                            setResult(37);
                        } else {
                            setResult(35);
                        }
                        finish();
                    }

                    @Override
                    public void addFailed() {

                    }
                });
            } else if (brand.equals("NESS D8/D16")) {
                new ExtNESSGatewayUtility(BrandAndModelActivity.this, viewModel.getSelectCameraInfo(), (isRemoveDevice > 0) ? false : true, new ExtNESSGatewayUtility.CallBack() {
                    @Override
                    public void addSuccess() {
                        if (isRemoveDevice > 0) {
                            setResult(37);
                        } else {
                            setResult(35);
                        }
                        finish();
                    }

                    @Override
                    public void addFailed() {

                    }
                });
            } else if (brand.equals("MCS")) {
                // Removing MCS goes through the view model, and its result arrives in the
                // removeDaikinDeviceEvent observer, which returns 36 on success.
                if (isRemoveDevice > 0) {
                    viewModel.setRemoveDaikinDevices();
                } else {
                    new DaikinAirConditionManager(BrandAndModelActivity.this, viewModel.getSelectCameraInfo(), new DaikinAirConditionManager.CallBack() {
                        @Override
                        public void doAddingSuccess() {
                            setResult(35);
                            finish();
                        }

                        @Override
                        public void doAddingFailed() {

                        }
                    });
                }
            } else if (brand.equals("Ring")) {
                // Ring only toggles the function in the view model, then finishes at once with 38
                // in either mode.
                if (isRemoveDevice > 0) {
                    viewModel.disableRingFunction();
                } else {
                    viewModel.enableRingFunction();
                }
                setResult(38);
                finish();
            } else if (brand.equals(getResources().getString(R.string.smart_start))) {
                new SmartStartDialog(BrandAndModelActivity.this, viewModel.getSelectCameraInfo(), (isRemoveDevice > 0) ? false : true, new SmartStartDialog.CallBack() {
                    @Override
                    public void addSuccess() {
                        if (isRemoveDevice > 0) {
                            setResult(37);
                        } else {
                            setResult(35);
                        }
                        finish();
                    }

                    @Override
                    public void addFailed() {

                    }
                });
            } else if (brand.equals(getResources().getString(R.string.zmote))) {
                new ExtZmoteDeviceUtility(BrandAndModelActivity.this, viewModel.getSelectCameraInfo(), (isRemoveDevice > 0) ? false : true, new ExtZmoteDeviceUtility.CallBack() {
                    @Override
                    public void addSuccess() {
                        if (isRemoveDevice > 0) {
                            setResult(37);
                        } else {
                            setResult(35);
                        }
                        finish();
                    }

                    @Override
                    public void addFailed() {

                    }
                });
            } else if (brand.equals(getResources().getString(R.string.wifi_ir_controller))) {
                // Wi-Fi IR controllers pass true for add mode, which triggers the permission and
                // Wi-Fi checks in doExtWiFiDevice.
                if (isRemoveDevice > 0) {
                    doExtWiFiDevice(false);
                } else {
                    doExtWiFiDevice(true);
                }
            } else {
                // Before switching to models, the first visible brand row is saved so cancel can
                // scroll back to it. The page state then becomes MODEL and the list is redrawn.
                dismissSearchView();
                LinearLayoutManager layoutManager = (LinearLayoutManager) binding.recyclerView.getLayoutManager();
                if (layoutManager != null) {
                    brandSelectPosition = layoutManager.findFirstVisibleItemPosition();
                }
                viewModel.setSelectPageEvent(BandModelSelectType.MODEL);
                if (binding.recyclerView.getAdapter() != null) {
                    binding.recyclerView.getAdapter().notifyDataSetChanged();
                }
            }
        });

        // Expects the brand event to already hold a value, since getValue() is dereferenced. ABUS
        // with Smartvest uses the ABUS flow; any other pair goes to the inclusion routing with the
        // current brand.
        viewModel.getSelectModelEvent().observe(BrandAndModelActivity.this, modelName -> {
            if (viewModel.getSelectBrandEvent().getValue().equals("ABUS") && modelName.equals("Smartvest")) {
                addOrRemoveSmartVest();
            } else {
                startAddingDeviceProcess(viewModel.getSelectBrandEvent().getValue(), modelName);
            }
        });

        // A response code of 0 shows a success dialog that returns 36 when dismissed; any other
        // code shows the error dialog and keeps the screen open.
        viewModel.getRemoveAbusDeviceEvent().observe(BrandAndModelActivity.this, baseResponseContent -> {
            dismissLoadingDialog();
            if (baseResponseContent.responseCode == 0) {
                showRemoveAbusDevicesDoneDialog();
            } else {
                showRemoveDeviceErrorDialog();
            }
        });

        viewModel.removeDaikinDeviceEvent.observe(BrandAndModelActivity.this, baseResponseContent -> {
            dismissLoadingDialog();
            if (baseResponseContent.responseCode == 0) {
                new MessageDialog(BrandAndModelActivity.this, getResources().getString(R.string.success), getResources().getString(R.string.remove_daikin_done)).setCallback(dialog -> {
                    setResult(36);
                    finish();
                }).show();
            } else {
                showRemoveDeviceErrorDialog();
            }
        });

        // The Daikin error observer only shows the error dialog, while the ABUS error observer
        // below also closes the loading dialog.
        viewModel.removeDaikinDeviceErrorEvent.observe(BrandAndModelActivity.this, o -> {
            showRemoveDeviceErrorDialog();
        });

        viewModel.getRemoveAbusDeviceErrorEvent().observe(BrandAndModelActivity.this, o -> {
            dismissLoadingDialog();
            showRemoveDeviceErrorDialog();
        });
    }

    /**
     * Add mode checks three things in turn. If neither fine nor coarse location is granted, it
     * requests both and resumes in onRequestPermissionsResult. If Wi-Fi is off on Android 10+, it
     * opens the settings panel and resumes in onActivityResult with code 153. It then configures
     * WiFiModule with a 20 * 1000 = 20000 ms timeout. Remove mode skips all three checks and goes
     * straight to ExtWiFiDeviceUtility.
     */
    private void doExtWiFiDevice(boolean isAddDevice) {
        if (isAddDevice && ActivityCompat.checkSelfPermission(BrandAndModelActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(BrandAndModelActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(BrandAndModelActivity.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, WIFI_DEVICE_LOCATION_REQUEST_CODE);
        } else {
            if (isAddDevice) {
                if (!checkWiFiIsEnable()) {
                    return;
                }
            }

            if (isAddDevice) {
                WiFiConfig config = new WiFiConfig.Builder().setTimeOut(20 * 1000).build();
                WiFiModule.getInstance().setConfig(config);
                WiFiModule.getInstance().init(BrandAndModelActivity.this);
            }
            new ExtWiFiDeviceUtility(BrandAndModelActivity.this, viewModel.getSelectCameraInfo(), isAddDevice, new ExtWiFiDeviceUtility.CallBack() {
                @Override
                public void addSuccess() {
                    // This callback returns 36 in remove mode and 37 in add mode, unlike the
                    // gateway utilities, which use 37 and 35.
                    if (isRemoveDevice > 0) {
                        setResult(36);
                    } else {
                        setResult(37);
                    }
                    // The Wi-Fi module is torn down before finishing; onDestroy tears it down
                    // again.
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
     * Returns true when Wi-Fi is already on, or below Android 10 after calling
     * setWifiEnabled(true), whose result is not checked. Returns false when the settings panel was
     * opened or no WifiManager is available.
     */
    private boolean checkWiFiIsEnable() {
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
        if (wifiManager != null) {
            if (!wifiManager.isWifiEnabled()) {
                // From Android 10 on, apps cannot switch Wi-Fi on themselves, so the settings panel is shown instead
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    Intent panelIntent = new Intent(Settings.Panel.ACTION_WIFI);
                    // Request code 153 brings control back to onActivityResult, which checks Wi-Fi
                    // again.
                    startActivityForResult(panelIntent, 153);
                    return false;
                }
                wifiManager.setWifiEnabled(true);
            }
            return true;
        }
        return false;
    }

    private void showRemoveAbusDevicesDoneDialog() {
        String title = getResources().getString(R.string.success);
        String content = getResources().getString(R.string.abus_remove_devices_done);
        new MessageDialog(BrandAndModelActivity.this, title, content).setCallback(dialog -> {
            setResult(36);
            finish();
        }).show();
    }

    private void showRemoveDeviceErrorDialog() {
        String title = getResources().getString(R.string.error);
        String content = getResources().getString(R.string.remove_device_failed);
        new MessageDialog(BrandAndModelActivity.this, title, content).show();
    }

    /**
     * The inclusion method looked up for the model name picks the route. S0 opens the plain add or
     * remove screen. S2 opens S2DeviceAddingActivity with instantMethod "S2" when adding.
     * S2_NO_DSK shows a notice first, then opens the add screen with an empty s2Code. Any other
     * value may offer an S2 prompt.
     */
    private void startAddingDeviceProcess(String seletBrand, String modelName) {
        if (viewModel.getInstantMethodByName(modelName).equals("S0")) {
            if (isRemoveDevice > 0) {
                showRemoveDeviceActivity(seletBrand, modelName);
            } else {
                showAddingDeviceActivity(seletBrand, modelName);
            }
        } else if (viewModel.getInstantMethodByName(modelName).equals("S2")) {
            if (isRemoveDevice > 0) {
                showRemoveDeviceActivity(seletBrand, modelName);
            } else {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("selectBrand", seletBrand);
                bundle.putString("modelName", modelName);
                bundle.putString("instantMethod", "S2");
                intent.putExtras(bundle);
                intent.setClass(BrandAndModelActivity.this, S2DeviceAddingActivity.class);
                startActivityForResult(intent, 35);
            }
        } else if (viewModel.getInstantMethodByName(modelName).equals("S2_NO_DSK")) {
            if (isRemoveDevice > 0) {
                showRemoveDeviceActivity(seletBrand, modelName);
            } else {
                new AlertCustomDialog(BrandAndModelActivity.this).setTitle(R.string.add_device).setMessage(R.string.add_s2_device_no_dsk).setPositiveButton(R.string.ok, (dialog, which) -> {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putString("selectBrand", seletBrand);
                    bundle.putString("modelName", modelName);
                    bundle.putString("s2Code", "");
                    intent.putExtras(bundle);
                    intent.setClass(BrandAndModelActivity.this, AllNewAddDeviceSetting.class);
                    startActivityForResult(intent, 35);
                }).setCancelButtonGone().create().show();
            }
        } else {
            // The S2 prompt appears only when isRemoveDevice is below 0, which means no extras
            // were passed, and only if the camera's function bits support S2 adding. A 0 taken
            // from extras falls through to the plain add screen.
            if (isRemoveDevice < 0 && CameraUtils.isSupportS2DeviceAddingProcess(viewModel.getSelectCameraInfo().getFunction_bits())) {
                askS2AddingProcess(seletBrand, modelName);
            } else {
                if (isRemoveDevice > 0) {
                    showRemoveDeviceActivity(seletBrand, modelName);
                } else {
                    showAddingDeviceActivity(seletBrand, modelName);
                }
            }
        }
    }

    /**
     * Every child screen is started with request code 35, so onActivityResult handles all of them
     * in one case.
     */
    private void showAddingDeviceActivity(String seletBrand, String modelName) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("selectBrand", seletBrand);
        bundle.putString("modelName", modelName);
        intent.putExtras(bundle);
        intent.setClass(BrandAndModelActivity.this, AllNewAddDeviceSetting.class);
        startActivityForResult(intent, 35);
    }

    private void showRemoveDeviceActivity(String seletBrand, String modelName) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("selectBrand", seletBrand);
        bundle.putString("modelName", modelName);
        intent.putExtras(bundle);
        intent.setClass(BrandAndModelActivity.this, AllNewRemoveDeviceSetting.class);
        startActivityForResult(intent, 35);
    }

    /**
     * Yes opens S2DeviceAddingActivity without the instantMethod extra; No falls back to the plain
     * add or remove screen.
     */
    private void askS2AddingProcess(String seletBrand, String modelName) {
        new AlertCustomDialog(BrandAndModelActivity.this).setMessage(R.string.add_s2_device).setPositiveButton(R.string.yes, (dialog, which) -> {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("selectBrand", seletBrand);
            bundle.putString("modelName", modelName);
            intent.putExtras(bundle);
            intent.setClass(BrandAndModelActivity.this, S2DeviceAddingActivity.class);
            startActivityForResult(intent, 35);
        }).setNegativeButton(R.string.no, (dialog, which) -> {
            if (isRemoveDevice > 0) {
                showRemoveDeviceActivity(seletBrand, modelName);
            } else {
                showAddingDeviceActivity(seletBrand, modelName);
            }
        }).setCancelButtonGone().create().show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == WIFI_DEVICE_LOCATION_REQUEST_CODE) {
            // Both permissions must be granted and grantResults must hold at least two entries.
            // Otherwise nothing happens, and the user has to pick the brand again.
            if (grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                doExtWiFiDevice(true);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 35:
                // Whatever the child did, this screen returns 37 to its caller.
                if (resultCode == RESULT_OK) {
                    setResult(37);
                    finish();
                }
                // A child that returns the back view's id as its result code closes this screen
                // too, with no result set here.
                if (resultCode == R.id.back) {
                    finish();
                }
                break;
            // Back from the Wi-Fi panel, Wi-Fi is checked again: if it is on, the add flow
            // resumes; if not, a notice asks the user to enable it.
            case 153:
                WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
                if (wifiManager != null) {
                    if (wifiManager.isWifiEnabled()) {
                        doExtWiFiDevice(true);
                    } else {
                        new AlertCustomDialog(BrandAndModelActivity.this).setTitle(R.string.alexa_notice).setMessage(R.string.please_enable_wifi_before_setup_ir).setPositiveButton(R.string.ok, null).setCancelButtonGone().create().show();
                    }
                }
                break;
        }
    }

    private void showSearchView() {

    }

    private void dismissSearchView() {

    }

    /**
     * Hides the keyboard using the search field's window token.
     */
    private void dismissKeyBoard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(binding.searchEditText.getWindowToken(), 0);
    }

    @Override
    public void onBackPressed() {
        // Back follows the cancel logic, so on the model page it returns to brands instead of
        // closing.
        doCancelEvent();
    }

    @Override
    protected void onDestroy() {
        dismissKeyBoard();
        // Called every time, whether or not doExtWiFiDevice ever initialised the module.
        WiFiModule.getInstance().destroy();
        super.onDestroy();
    }
}
