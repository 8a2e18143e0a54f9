package com.cydenex.mCamView2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.cydenex.mCamView2.FermaxHd.GatewayMainPageActivity;
import com.cydenex.utility.LocalData;

/**
 * The app's start (MAIN/LAUNCHER): loads the camera and its data from the gateway into the local
 * data, then opens the phone or the tablet home page. An unreachable gateway leaves a message.
 */
public class SplashScreen extends Activity {
    /** True on tablet screens (smallest width 600dp and up). */
    public static boolean isTablet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isTablet = getResources().getBoolean(R.bool.isTablet);
        setContentView(R.layout.splash_screen);
        LocalData.loadAll(this, success -> {
            if (isFinishing()) return;
            if (success) {
                startActivity(new Intent(this, isTablet ? GatewayMainPageActivity.class : NewHomeListPage.class));
                finish();
            } else {
                ((TextView) findViewById(R.id.splashMessage)).setText(R.string.start_gateway_unreachable);
            }
        });
    }
}
