package com.cydenex.mCamView2;

import android.os.Bundle;

import com.cydenex.mCamView2.HDFragments.AllNewRemoveDeviceSettingFragment;
import com.cydenex.utility.SVBaseActivity;

/**
 * Hosts AllNewRemoveDeviceSettingFragment (the one implementation of this screen) and returns its result;
 * Back returns the back view's id, as the brand screen tests.
 */
public class AllNewRemoveDeviceSetting extends SVBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getIntent().putExtra("backCode", R.id.back);
        setRootFragment(new AllNewRemoveDeviceSettingFragment());
    }
}
