/*
 * Part of the gateway stand-in (see GatewayStandIn): the house-mode page's commands. House mode,
 * the alarm notification, and hotkeys: add, rename, delete, run and reorder.
 */
package gateway;

import org.json.JSONArray;
import org.json.JSONObject;

public final class HouseModeCommands {
    private HouseModeCommands() {
    }

    public static void register(GatewayStandIn g) {
        // {camId, house_mode}: 1 home, 2 sleep, 4 away
        g.register("set_house_mode", b -> {
            int mode = b.getInt("house_mode");
            if (mode != 1 && mode != 2 && mode != 4) return GatewayStandIn.fail(2);
            g.camera.put("house_mode", mode);
            return GatewayStandIn.ok().put("house_mode", mode);
        });
        // {camId, enable}
        g.register("set_alarm_notification", b -> {
            g.camera.put("home_alarm_status", b.getBoolean("enable") ? 1 : 0);
            return GatewayStandIn.ok();
        });
        // {hotkeyName, backgroundColor}: answers the new hotkey
        g.register("add_hotkey", b -> {
            int id = 0;
            for (int i = 0; i < g.hotkeys.length(); i++) id = Math.max(id, g.hotkeys.getJSONObject(i).getInt("hotkeyID"));
            JSONObject hotkey = new JSONObject().put("hotkeyID", id + 1).put("hotkeyName", b.getString("hotkeyName"))
                    .put("backgroundColor", b.getInt("backgroundColor")).put("added_function", 0).put("actionList", new JSONArray());
            g.hotkeys.put(hotkey);
            return GatewayStandIn.ok().put("hotkey", hotkey);
        });
        // {hotkeyID, hotkeyName, backgroundColor}
        g.register("rename_hotkey", b -> {
            JSONObject hotkey = find(g, b.getInt("hotkeyID"));
            if (hotkey == null) return GatewayStandIn.fail(3);
            hotkey.put("hotkeyName", b.getString("hotkeyName")).put("backgroundColor", b.getInt("backgroundColor"));
            return GatewayStandIn.ok();
        });
        // {hotkeyID}
        g.register("delete_hotkey", b -> {
            JSONObject hotkey = find(g, b.getInt("hotkeyID"));
            if (hotkey == null) return GatewayStandIn.fail(3);
            for (int i = 0; i < g.hotkeys.length(); i++) {
                if (g.hotkeys.get(i) == hotkey) g.hotkeys.remove(i);
            }
            return GatewayStandIn.ok();
        });
        // {hotkeyIDs}: the hotkeys' new order, all of them
        g.register("reorder_hotkeys", b -> {
            JSONArray ids = b.getJSONArray("hotkeyIDs");
            if (ids.length() != g.hotkeys.length()) return GatewayStandIn.fail(4);
            JSONArray ordered = new JSONArray();
            for (int i = 0; i < ids.length(); i++) {
                JSONObject hotkey = find(g, ids.getInt(i));
                if (hotkey == null) return GatewayStandIn.fail(3);
                ordered.put(hotkey);
            }
            g.hotkeys = ordered;
            return GatewayStandIn.ok();
        });
        g.register("run_hotkey", b -> run(g, b.getInt("hotkeyID")));
    }

    /**
     * Runs a hotkey's actions: a device (node_id) or a room's devices (room_id, node_id 0) take the
     * action's value, camera_value 0x40 sets the house mode. A sequencer action (room 255, node 1)
     * on a camera with the sequencer (function_bits bit 0) starts the sequence, or stops it when
     * it runs: bit 0 of added_function, reported as a hotkey event.
     */
    private static JSONObject run(GatewayStandIn g, int hotkeyID) throws Exception {
        JSONObject hotkey = find(g, hotkeyID);
        if (hotkey == null) return GatewayStandIn.fail(3);
        JSONArray actions = hotkey.getJSONArray("actionList");
        boolean sequencer = false;
        for (int i = 0; i < actions.length(); i++) {
            JSONObject a = actions.getJSONObject(i);
            int room = a.getInt("room_id"), node = a.getInt("node_id");
            if (room == 255 && node == 1) {
                sequencer = true;
            } else if (a.getInt("camera_value") == 0x40) {
                g.camera.put("house_mode", a.getInt("value"));
            } else if (a.getInt("camera_value") == 0) {
                for (int d = 0; d < g.devices.length(); d++) {
                    JSONObject device = g.devices.getJSONObject(d);
                    if (node != 0 ? device.getInt("node_id") == node : device.getInt("room_id") == room) {
                        device.put("value", a.getInt("value"));
                    }
                }
            }
        }
        if (sequencer && (g.camera.getInt("function_bits") & 0x01) != 0) {
            hotkey.put("added_function", hotkey.getInt("added_function") ^ 0x01);
            g.postEvent(new JSONObject().put("type", "hotkey").put("hotkey", hotkey));
        }
        return GatewayStandIn.ok();
    }

    private static JSONObject find(GatewayStandIn g, int hotkeyID) throws Exception {
        for (int i = 0; i < g.hotkeys.length(); i++) {
            if (g.hotkeys.getJSONObject(i).getInt("hotkeyID") == hotkeyID) return g.hotkeys.getJSONObject(i);
        }
        return null;
    }
}
