package com.cydenex.mCamView2.s2Device;

import android.os.Bundle;

import com.cydenex.mCamView2.R;
import com.cydenex.utility.SVBaseActivity;

/**
 * Hosts S2DeviceAddingFragment (the one implementation of this screen) and returns its result;
 * Back returns the back view's id, as the brand screen tests.
 */
public class S2DeviceAddingActivity extends SVBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getIntent().putExtra("backCode", R.id.back);
        setRootFragment(new S2DeviceAddingFragment());
    }
}
