/*
 * Fills the camera name and house-mode text on every resume. It also checks the network on resume
 * unless a returning screen set skip_check_network. The house-mode entry is started for a result,
 * so the text can update to the mode the user left. The device entries open BrandAndModelActivity,
 * and the remove entry sets isRemoveDevice to 1.
 */
package com.cydenex.mCamView2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import com.cydenex.mCamView2.BrandAndModel.BrandAndModelActivity;
import com.cydenex.utility.LocalData;
import com.cydenex.utility.SVBaseActivity;

/** The phone home page: the camera's name and house mode, and the entries to the screens. */
public class NewHomeListPage extends SVBaseActivity {
    /** Set by a screen that returns here knowing the network is up: the next resume skips the check. */
    public static boolean skip_check_network = false;
    /**
     * Request code used to recognise the house-mode screen's result in onActivityResult.
     */
    private static final int HOUSE_MODE = 6;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_home_list_page);
        findViewById(R.id.houseModeEntry).setOnClickListener(v -> startActivityForResult(new Intent(this, HouseModeWithHotkey.class), HOUSE_MODE));
        findViewById(R.id.addDeviceEntry).setOnClickListener(v -> startActivity(new Intent(this, BrandAndModelActivity.class)));
        findViewById(R.id.removeDeviceEntry).setOnClickListener(v -> startActivity(new Intent(this, BrandAndModelActivity.class).putExtra("isRemoveDevice", 1)));
    }

    /** HouseModeWithHotkey returns the house mode it left as "houseMode". */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A missing houseMode extra reads as 0, which shows None.
        if (requestCode == HOUSE_MODE && data != null) {
            ((TextView) findViewById(R.id.houseModeText)).setText(houseModeText(this, data.getIntExtra("houseMode", 0)));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // With no current camera, the name and mode text keep their previous values.
        CameraData cd = LocalData.getCurrentCamera();
        if (cd != null) {
            ((TextView) findViewById(R.id.cameraName)).setText(cd.name);
            ((TextView) findViewById(R.id.houseModeText)).setText(houseModeText(this, cd.house_mode));
        }
        if (skip_check_network) {
            // Clearing the flag here means it skips only one check.
            skip_check_network = false;
        } else {
            new NetworkManager(isConnected -> {
                // Only a missing connection shows a message; a connected result does nothing.
                if (!isConnected) Toast.makeText(this, R.string.start_no_network, Toast.LENGTH_LONG).show();
            }).checkNetwork();
        }
    }

    /** "House mode: Home" for 1, Sleep for 2, Away for 4, None otherwise. */
    public static String houseModeText(Context c, int houseMode) {
        int name;
        switch (houseMode) {
            case 1:
                name = R.string.start_house_mode_home;
                break;
            case 2:
                name = R.string.start_house_mode_sleep;
                break;
            case 4:
                name = R.string.start_house_mode_away;
                break;
            default:
                name = R.string.start_house_mode_none;
                break;
        }
        // The mode name goes into the start_house_mode format. houseMode 3 falls to the default
        // and shows None.
        return c.getString(R.string.start_house_mode, c.getString(name));
    }
}
