package com.cydenex.mCamView2;

import android.os.Bundle;

import com.cydenex.mCamView2.HDFragments.SceneFixedTimeFragment;
import com.cydenex.utility.SVBaseActivity;

/**
 * The phone's fixed-time page: hosts SceneFixedTimeFragment, which returns the result.
 */
public class ZwaveSceneFixedTime extends SVBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRootFragment(new SceneFixedTimeFragment());
    }
}
