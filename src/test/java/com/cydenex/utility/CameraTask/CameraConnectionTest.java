/*
 * Checks that a CamreaConnecttionTask connection to the gateway turns posted events into reports
 * on the shared ZwaveDeviceUpdateListener. It also checks how a dropped connection is reported and
 * what SetHouseModePushAsyncTask writes to the gateway. The listener records each report as
 * "state/type" in reports and fails if it is not called on the main looper. Each test starts the
 * gateway itself, and tearDown unregisters the listener before stopping it.
 */
package com.cydenex.utility.CameraTask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.cydenex.mCamView2.CameraData;
import com.cydenex.testutil.TestGateway;
import com.cydenex.utility.LocalData;
import com.cydenex.utility.ZwaveDeviceUpdateListener;
import com.cydenex.utility.ZwaveDeviceUpdateListener.DeviceType;
import com.cydenex.utility.ZwaveDeviceUpdateListener.UpdateState;
import com.cydenex.viewmodel.models.hotkey.HotkeyInfo;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import gateway.GatewayStandIn;
import io.realm.Realm;

@RunWith(RobolectricTestRunner.class)
public class CameraConnectionTest {
    private final List<String> reports = new ArrayList<>();
    /**
     * The looper check is made inside the callback, so a report delivered on a worker thread fails
     * the test where it happens.
     */
    private final ZwaveDeviceUpdateListener.UpdateListener listener = (state, data, type) -> {
        assertSame(Looper.getMainLooper(), Looper.myLooper());
        reports.add(state + "/" + type);
    };

    @After
    public void tearDown() {
        // ZwaveDeviceUpdateListener.instance() is shared by every test, so a listener left
        // registered would keep receiving reports from later tests.
        ZwaveDeviceUpdateListener.instance().unRegisterUpdateState(listener);
        TestGateway.stop();
    }

    @Test
    public void aHotkeyEventUpdatesTheLocalHotkeyAndReachesTheListener() throws Exception {
        GatewayStandIn g = TestGateway.start();
        HotkeyInfo hotkey = Realm.getDefaultInstance().where(HotkeyInfo.class).equalTo("hotkeyID", 1).findFirst();
        hotkey.getActionList().addChangeListener(list -> reports.add("actions"));
        ZwaveDeviceUpdateListener.instance().registerUpdateState(listener);
        new CamreaConnecttionTask().execute(LocalData.getCurrentCamera());

        // Copying through toString leaves g.hotkeys unchanged; the copy differs by added_function
        // 1 and one fewer action.
        JSONObject changed = new JSONObject(g.hotkeys.getJSONObject(0).toString()).put("added_function", 1);
        changed.getJSONArray("actionList").remove(0);
        // events before the connection's first poll are not for it: post until one arrives
        TestGateway.await(() -> {
            // Each round posts the event again until a report arrives.
            if (reports.isEmpty()) g.postEvent(event(changed));
            return !reports.isEmpty();
        });
        assertEquals("UPDATED/HOTKEY_UPDATE", reports.get(0));
        assertEquals(1, hotkey.getAdded_function());
        // The event carried one action less, yet the local list must keep its two actions and
        // raise no change, while added_function is still taken from the event.
        assertTrue("the app's own (maybe unsaved) actions are left alone", !reports.contains("actions"));
        assertEquals(2, hotkey.getActionList().size());
    }

    private static JSONObject event(JSONObject hotkey) {
        try {
            return new JSONObject().put("type", "hotkey").put("hotkey", hotkey);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void aDroppedConnectionReportsReconnectButAStoppedOneStaysQuiet() throws Exception {
        GatewayStandIn g = TestGateway.start();
        ZwaveDeviceUpdateListener.instance().registerUpdateState(listener);
        CameraData cd = LocalData.getCurrentCamera();
        new CamreaConnecttionTask().execute(cd);
        // The first connection is stopped before a second starts, so when the server goes down
        // only the second may report.
        new StopCameraConnecttion().execute(cd);
        new CamreaConnecttionTask().execute(cd);
        g.stop();
        TestGateway.await(() -> !reports.isEmpty());
        // The extra wait and idle give the stopped connection time to send a late report, which
        // the single-entry list would then expose.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("RECONNECT/NONE"), reports);
    }

    @Test
    public void houseModePushIsTurnedOnAtTheGateway() throws Exception {
        GatewayStandIn g = TestGateway.start();
        Boolean[] result = {null};
        SetHouseModePushAsyncTask task = new SetHouseModePushAsyncTask();
        task.setCallBack(success -> result[0] = success);
        task.execute(LocalData.getCurrentCamera());
        // result starts as null, so the wait ends only once the callback has run with either
        // outcome.
        TestGateway.await(() -> result[0] != null);
        assertTrue(result[0]);
        // Bit 0 of push_event >> 8 is the house-mode push flag: 0x0101 >> 8 is 1, so the flag is
        // on.
        assertEquals(0x0101, g.camera.getInt("push_event"));

        g.stop();
        result[0] = null;
        // The same task object is run a second time against the stopped server and must report
        // false.
        task.execute(LocalData.getCurrentCamera());
        TestGateway.await(() -> result[0] != null);
        assertEquals(false, result[0]);
    }
}
