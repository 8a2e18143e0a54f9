/*
 * Shows the current camera's name and house mode from LocalData, and places HotkeyFragment in
 * hotkeyFrameLayout. Three entries open the house-mode, add-device and remove-device screens in
 * the right pane, and the last two share BrandAndModelFragment, with isRemoveDevice set to 1 only
 * for removal. The activity registers with EventBus in onCreate and unregisters in onDestroy. In
 * between, messages addressed to this class's name update the house-mode text or bring back the
 * right pane's hint.
 */
package com.cydenex.mCamView2.FermaxHd;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.cydenex.Fragments.EventMessage;
import com.cydenex.Fragments.SVFragment;
import com.cydenex.mCamView2.BrandAndModel.BrandAndModelFragment;
import com.cydenex.mCamView2.CameraData;
import com.cydenex.mCamView2.HotkeyFragment;
import com.cydenex.mCamView2.HouseModeWithHotkeyFragment;
import com.cydenex.mCamView2.NewHomeListPage;
import com.cydenex.mCamView2.R;
import com.cydenex.utility.LocalData;
import com.cydenex.utility.SVBaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The tablet home page: the camera's name and house mode, the entries and the hotkey list on the
 * left; the screens open as fragments in R.id.rightFrameLayout on the right.
 */
public class GatewayMainPageActivity extends SVBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gateway_main_page);
        CameraData cd = LocalData.getCurrentCamera();
        if (cd != null) {
            ((TextView) findViewById(R.id.cameraName)).setText(cd.name);
            showHouseMode(cd.house_mode);
        }
        // After a recreation the fragment manager restores the hotkey fragment itself, so a new
        // one is placed only on a fresh start and the restored one keeps its state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.hotkeyFrameLayout, new HotkeyFragment()).commit();
        }
        findViewById(R.id.houseModeEntry).setOnClickListener(v -> showRightFragment(new HouseModeWithHotkeyFragment()));
        findViewById(R.id.addDeviceEntry).setOnClickListener(v -> showRightFragment(BrandAndModelFragment.newInstance(new Bundle())));
        // This bundle is created once and handed to every remove screen opened from the entry.
        Bundle remove = new Bundle();
        remove.putInt("isRemoveDevice", 1);
        findViewById(R.id.removeDeviceEntry).setOnClickListener(v -> showRightFragment(BrandAndModelFragment.newInstance(remove)));
        EventBus.getDefault().register(this);
    }

    /** Opens a screen in the right pane, in place of the one shown there. */
    public void showRightFragment(SVFragment fragment) {
        // The hint stays hidden from the first opened screen on, until a restoreStatus message
        // shows it again.
        findViewById(R.id.rightHint).setVisibility(View.GONE);
        getSupportFragmentManager().beginTransaction().replace(R.id.rightFrameLayout, fragment).commit();
    }

    private void showHouseMode(int houseMode) {
        ((TextView) findViewById(R.id.houseModeText)).setText(NewHomeListPage.houseModeText(this, houseMode));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(EventMessage message) {
        // getTo() must equal the fully qualified class name, for example
        // "com.cydenex.mCamView2.FermaxHd.GatewayMainPageActivity", and any message to another
        // class is ignored.
        if (!getClass().getName().equals(message.getTo())) return;
        // The has() check keeps a message without houseMode from resetting the text to mode 0.
        if (message.has("houseMode")) showHouseMode(message.getInt("houseMode", 0));
        if (message.getBoolean("restoreStatus")) findViewById(R.id.rightHint).setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        // This unregister pairs with the register in onCreate; without it the bus would keep
        // delivering to a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
