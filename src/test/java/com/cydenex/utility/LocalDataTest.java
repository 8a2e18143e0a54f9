/*
 * Checks what LocalData.loadAll stores in Realm from the gateway and that the hotkey selection
 * survives reloadHotkeys. It also checks that a load or GatewayClient request against an
 * unreachable gateway reports failure instead of throwing.
 */
package com.cydenex.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.cydenex.testutil.TestGateway;
import com.cydenex.viewmodel.models.ZwaveDeviceInfo;
import com.cydenex.viewmodel.models.ZwaveRoomInfo;
import com.cydenex.viewmodel.models.hotkey.HotkeyInfo;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import gateway.GatewayStandIn;
import io.realm.Realm;

@RunWith(RobolectricTestRunner.class)
public class LocalDataTest {
    @After
    public void tearDown() {
        TestGateway.stop();
    }

    @Test
    public void loadsTheGatewayDataAndKeepsTheSelectionOnReload() throws Exception {
        GatewayStandIn g = TestGateway.start();
        // These values come from the gateway data: 4 rooms with room 10 a group, node 3 at value
        // 50, scene 2 with schedule_method 0x10, and hotkey 2 with two actions, the second using
        // cmd_class 98.
        assertEquals("CAM0001", LocalData.getCurrentCamera().camId);
        Realm realm = Realm.getDefaultInstance();
        assertEquals(4, realm.where(ZwaveRoomInfo.class).findAll().size());
        assertTrue(realm.where(ZwaveRoomInfo.class).equalTo("room_id", 10).findFirst().is_group);
        assertEquals(50, realm.where(ZwaveDeviceInfo.class).equalTo("node_id", 3).findFirst().value);
        assertEquals(0x10, realm.where(ZwaveSceneAllInfoData.class).equalTo("scene_id", 2).findFirst().schedule_method);
        HotkeyInfo second = realm.where(HotkeyInfo.class).equalTo("hotkeyID", 2).findFirst();
        assertEquals(2, second.getActionList().size());
        assertEquals(98, second.getActionList().get(1).getCmd_class());

        LocalData.selectHotkey(2);
        assertEquals(2, LocalData.getSelectedHotkey().getHotkeyID());
        // Only the server's copy is renamed; the local name changes only after the reload below.
        g.hotkeys.getJSONObject(1).put("hotkeyName", "Out");
        boolean[] done = {false};
        LocalData.reloadHotkeys(RuntimeEnvironment.getApplication(), () -> done[0] = true);
        TestGateway.await(() -> done[0]);
        // The reload replaces the Realm object, so the old reference becomes invalid, but
        // getSelectedHotkey must return the new object for the same ID with the new name.
        assertFalse("the old object is replaced", second.isValid());
        assertEquals("Out", LocalData.getSelectedHotkey().getHotkeyName());
        LocalData.deselectHotkeys();
        assertNull(LocalData.getSelectedHotkey());
    }

    @Test
    public void anUnreachableGatewayFailsTheLoad() {
        GatewayStandIn g = TestGateway.start();
        g.stop();
        // Slot 1 starts true, so the final check proves the callback actually reported false.
        boolean[] result = {false, true};
        LocalData.loadAll(RuntimeEnvironment.getApplication(), ok -> {
            result[0] = true;
            result[1] = ok;
        });
        TestGateway.await(() -> result[0]);
        assertFalse(result[1]);
        // A request to the stopped server still returns a JSON reply, with -1 in both responseCode
        // and failReason.
        JSONObject reply = GatewayClient.send(RuntimeEnvironment.getApplication(), "camera", new JSONObject());
        assertEquals(-1, reply.optInt("responseCode"));
        assertEquals(-1, reply.optInt("failReason"));
    }
}
