package com.cydenex.mCamView2.HDFragments;

import android.os.Bundle;

import com.cydenex.mCamView2.R;

/**
 * Removes a Z-Wave device: the add screen asking the gateway to exclude it ("excludeDevice");
 * returns RESULT_OK once the gateway reports the device removed.
 */
public class AllNewRemoveDeviceSettingFragment extends AllNewAddDeviceSettingFragment {

    public static AllNewRemoveDeviceSettingFragment newInstance(Bundle args) {
        AllNewRemoveDeviceSettingFragment fragment = new AllNewRemoveDeviceSettingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected String command() {
        return "excludeDevice";
    }

    @Override
    protected int titleId() {
        return R.string.remove_device;
    }

    @Override
    protected int doneId() {
        return R.string.device_removed;
    }
}
