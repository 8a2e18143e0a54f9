package com.cydenex.mCamView2;

import android.os.Bundle;

import com.cydenex.mCamView2.hotkey.HotkeyMainPageFragment;
import com.cydenex.utility.SVBaseActivity;

/** Phones: hosts HotkeyMainPageFragment; the pages it opens lie in rightFrameLayout. */
public class HotkeyMainPage extends SVBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hotkey_main_page);
        setRootFragment(new HotkeyMainPageFragment());
    }
}
