// Part of the gateway stand-in (stubs/gateway): the commands of adding and removing devices —
// Z-Wave inclusion and exclusion (with the S2 DSK), the special devices (extension gateways,
// NESS, zmote, Smart Start, Daikin/MCS air conditioners, the Wi-Fi IR controller, ABUS) and the
// Ring function. The stand-in has no radio: a device the user would press is taken as present.
package gateway;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Arrays;

public class DeviceCommands {

    /** Reasons of a refusal. */
    static final int NOT_FOUND = 1, BAD_DSK = 2, ALREADY_ADDED = 3, NO_ID = 4;

    static void register(GatewayStandIn g) {
        // {brand, model, s2, dsk}: a new Z-Wave node; S2 with a DSK takes its 5 underlined digits.
        g.register("includeDevice", body -> {
            String dsk = body.optString("dsk");
            if (body.optBoolean("s2") && !dsk.isEmpty() && !dsk.matches("\\d{5}")) {
                return GatewayStandIn.fail(BAD_DSK);
            }
            int nodeId = 1;
            for (int i = 0; i < g.devices.length(); i++) {
                nodeId = Math.max(nodeId, g.devices.getJSONObject(i).getInt("node_id") + 1);
            }
            String brand = body.optString("brand"), model = body.optString("model");
            g.devices.put(new JSONObject().put("node_id", nodeId).put("room_id", 0)
                    .put("name", brand.isEmpty() ? "Z-Wave device " + nodeId : brand + " " + model)
                    .put("brand", brand).put("model", model).put("cmd_class", 0x25).put("value", 0)
                    .put("security", body.optBoolean("s2") ? "S2" : "none").put("dsk", dsk));
            return GatewayStandIn.ok().put("node_id", nodeId);
        });

        // {brand, model}: the newest node of that model leaves (any node when the model is "").
        g.register("excludeDevice", body -> {
            String model = body.optString("model");
            for (int i = g.devices.length() - 1; i >= 0; i--) {
                if (model.isEmpty() || model.equals(g.devices.getJSONObject(i).optString("model"))) {
                    g.devices.remove(i);
                    return GatewayStandIn.ok();
                }
            }
            return GatewayStandIn.fail(NOT_FOUND);
        });

        // {type, add, id}: adds or removes a special device; types with an id need a non-empty one.
        g.register("extDevice", body -> {
            String type = body.getString("type"), id = body.optString("id");
            if (body.has("id") && id.isEmpty()) {
                return GatewayStandIn.fail(NO_ID);
            }
            JSONArray extDevices = extDevices(g);
            int index = find(extDevices, type, id);
            if (body.getBoolean("add")) {
                if (index >= 0) {
                    return GatewayStandIn.fail(ALREADY_ADDED);
                }
                extDevices.put(new JSONObject().put("type", type).put("id", id));
                return GatewayStandIn.ok();
            }
            if (index < 0) {
                return GatewayStandIn.fail(NOT_FOUND);
            }
            extDevices.remove(index);
            return GatewayStandIn.ok();
        });

        g.register("removeAbusDevices", body -> removeTypes(g, "abus"));
        g.register("removeDaikinDevices", body -> removeTypes(g, "daikin", "mcs_type_c"));

        // {enable}: the gateway's Ring function, kept in the camera's info.
        g.register("setRingFunction", body -> {
            g.camera.put("ring_function", body.getBoolean("enable"));
            return GatewayStandIn.ok();
        });
    }

    /** The special devices the gateway knows, kept in the camera's info: [{type, id}]. */
    static JSONArray extDevices(GatewayStandIn g) throws Exception {
        if (!g.camera.has("ext_devices")) {
            g.camera.put("ext_devices", new JSONArray());
        }
        return g.camera.getJSONArray("ext_devices");
    }

    private static int find(JSONArray extDevices, String type, String id) {
        for (int i = 0; i < extDevices.length(); i++) {
            JSONObject device = extDevices.optJSONObject(i);
            if (device.optString("type").equals(type) && device.optString("id").equals(id)) {
                return i;
            }
        }
        return -1;
    }

    /** Removes every special device of the types; refused when there is none. */
    private static JSONObject removeTypes(GatewayStandIn g, String... types) throws Exception {
        JSONArray extDevices = extDevices(g);
        boolean removed = false;
        for (int i = extDevices.length() - 1; i >= 0; i--) {
            if (Arrays.asList(types).contains(extDevices.getJSONObject(i).getString("type"))) {
                extDevices.remove(i);
                removed = true;
            }
        }
        return removed ? GatewayStandIn.ok() : GatewayStandIn.fail(NOT_FOUND);
    }
}
