package com.cydenex.mCamView2.s2Device;

import android.os.Bundle;

import com.cydenex.mCamView2.HDFragments.AllNewAddDeviceSettingFragment;

/**
 * Adds a device with S2 security: the add screen with the DSK entry. Start refuses a DSK that is
 * not the 5 underlined digits; the gateway gets the DSK with the inclusion request.
 */
public class S2DeviceAddingFragment extends AllNewAddDeviceSettingFragment {

    public static S2DeviceAddingFragment newInstance(Bundle args) {
        S2DeviceAddingFragment fragment = new S2DeviceAddingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected boolean needsDsk() {
        return true;
    }
}
