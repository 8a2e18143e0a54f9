package com.cydenex.mCamView2;

import android.os.Bundle;

import com.cydenex.mCamView2.HDFragments.SceneEveryWeekFragment;
import com.cydenex.utility.SVBaseActivity;

/**
 * The phone's every-week page: hosts SceneEveryWeekFragment, which returns the result.
 */
public class ZwaveSceneEveryWeek extends SVBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRootFragment(new SceneEveryWeekFragment());
    }
}
