package com.cydenex.mCamView2;

import android.os.Bundle;

import com.cydenex.mCamView2.HDFragments.SceneEveryDayFragment;
import com.cydenex.utility.SVBaseActivity;

/**
 * The phone's every-day page: hosts SceneEveryDayFragment, which returns the result.
 */
public class ZwaveSceneEveryDay extends SVBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRootFragment(new SceneEveryDayFragment());
    }
}
