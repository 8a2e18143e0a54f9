/* Part of the gateway stand-in (see GatewayStandIn): the command that stores a hotkey's actions. */
package gateway;

import org.json.JSONObject;

public final class HotkeyActionCommands {
    private HotkeyActionCommands() {
    }

    /** set_hotkey_actions {hotkeyID, actionList}: replaces that hotkey's action list; fails (1) for an unknown hotkey. */
    static void register(GatewayStandIn g) {
        g.register("set_hotkey_actions", b -> {
            for (int i = 0; i < g.hotkeys.length(); i++) {
                JSONObject hotkey = g.hotkeys.getJSONObject(i);
                if (hotkey.getInt("hotkeyID") == b.getInt("hotkeyID")) {
                    hotkey.put("actionList", b.getJSONArray("actionList"));
                    return GatewayStandIn.ok();
                }
            }
            return GatewayStandIn.fail(1);
        });
    }
}
