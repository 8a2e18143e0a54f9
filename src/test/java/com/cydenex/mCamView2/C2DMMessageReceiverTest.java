/*
 * Sends house-mode pushes as broadcasts, the way the push service delivers them, and checks that
 * C2DMMessageReceiver calls each listener set with setOnHouseModeChangeListener in the order they
 * were set. It also checks that a listener is no longer called once it is removed.
 */
package com.cydenex.mCamView2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class C2DMMessageReceiverTest {
    @Test
    public void aHouseModePushReachesEveryListenerStillSet() {
        List<String> heard = new ArrayList<>();
        // Each listener tags what it hears with its own number, so the list shows both order and
        // source.
        C2DMMessageReceiver.OnHouseModeChangeListener first = (camId, mode) -> heard.add("1:" + camId + ":" + mode);
        C2DMMessageReceiver.OnHouseModeChangeListener second = (camId, mode) -> heard.add("2:" + camId + ":" + mode);
        C2DMMessageReceiver.setOnHouseModeChangeListener(first);
        C2DMMessageReceiver.setOnHouseModeChangeListener(second);
        Context c = RuntimeEnvironment.getApplication();
        Intent push = new Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(c.getPackageName());

        // as the push service sends it: through the manifest's receiver, data as strings
        c.sendBroadcast(new Intent(push).putExtra("camId", "CAM0001").putExtra("houseMode", "4"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("1:CAM0001:4", "2:CAM0001:4"), heard);

        C2DMMessageReceiver.removeOnHouseModeChangeListener(first);
        // This push carries houseMode as an int rather than a string and still reaches the
        // listener that is left, while first hears nothing.
        c.sendBroadcast(new Intent(push).putExtra("camId", "CAM0001").putExtra("houseMode", 2));
        shadowOf(Looper.getMainLooper()).idle();
        // Removing the last listener leaves the static list empty for other tests.
        C2DMMessageReceiver.removeOnHouseModeChangeListener(second);
        assertEquals(List.of("1:CAM0001:4", "2:CAM0001:4", "2:CAM0001:2"), heard);
    }
}
