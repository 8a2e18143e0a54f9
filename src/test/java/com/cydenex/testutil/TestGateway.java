/*
 * Lets tests run against a GatewayStandIn. start launches the server on a port it picks, writes
 * its address into the "gateway" shared preferences and loads LocalData from it, blocking until
 * the load reports success. await pumps the main looper while waiting for work done on other
 * threads, and stop ends the camera connection and the server. start must come before any
 * LocalData use, and stop belongs in @After so the next test gets a fresh server.
 */
package com.cydenex.testutil;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.cydenex.mCamView2.CameraData;
import com.cydenex.utility.CameraTask.StopCameraConnecttion;
import com.cydenex.utility.LocalData;

import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import gateway.GatewayStandIn;

/** Starts the gateway stand-in on a free port, points the setting at it and loads the local data. */
public final class TestGateway {
    private static GatewayStandIn current;

    private TestGateway() {
    }

    public static GatewayStandIn start() {
        current = new GatewayStandIn();
        // Port 0 lets the server take any free port; getPort then reports the one it chose.
        current.start(0);
        Context c = RuntimeEnvironment.getApplication();
        c.getSharedPreferences("gateway", Context.MODE_PRIVATE).edit()
                .putString("address", "http://127.0.0.1:" + current.getPort()).commit();
        // The lambda cannot assign locals: slot 0 marks that the callback ran and slot 1 holds its
        // outcome.
        boolean[] result = new boolean[2];
        LocalData.loadAll(c, ok -> {
            result[0] = true;
            result[1] = ok;
        });
        await(() -> result[0]);
        assertTrue("local data loaded", result[1]);
        return current;
    }

    /** Idles the main looper until the condition holds; fails after about 5 s. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            // The looper is idled on every round so callbacks posted by background threads can run
            // before the condition is checked.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("condition not met within 5 s");
            try {
                // Pausing 10 ms between rounds gives background threads time to progress instead
                // of spinning.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static void stop() {
        CameraData cd = LocalData.getCurrentCamera();
        if (cd != null) new StopCameraConnecttion().execute(cd);
        if (current != null) current.stop();
        // Clearing current makes a second stop call leave the server alone.
        current = null;
    }
}
