/*
 * Stand-in for the camera / Z-Wave gateway (a device, not rebuilt): a loopback HTTP server taking
 * POST /<command> with a JSON body and answering JSON with responseCode (0 = done) and failReason.
 * It keeps the device's state in memory as org.json and changes it on each command.
 */
package gateway;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * State: camera (camId, name, function_bits, push_event, firmware_version, home_alarm_status,
 * house_mode 1 home / 2 sleep / 4 away / 0 none, authority 0 owner), rooms, devices, scenes,
 * hotkeys (hotkeyID, hotkeyName, backgroundColor, added_function, actionList of
 * {room_id, node_id, camera_value, cmd_class, value}), backup (updateable, auto_backup, backups,
 * latest_firmware). Commands run one at a time.
 * Events ({"type":"hotkey","hotkey":{...}} for a changed hotkey) reach the app through "events":
 * {"since": n} waits until there is an event n or later and answers {"events":[...], "next": m};
 * since -1 answers at once with the next number.
 */
public class GatewayStandIn {
    public interface Command {
        JSONObject run(JSONObject body) throws Exception;
    }

    public JSONObject camera;
    public JSONArray rooms = new JSONArray();
    public JSONArray devices = new JSONArray();
    public JSONArray scenes = new JSONArray();
    public JSONArray hotkeys = new JSONArray();
    public JSONObject backup;
    /** How long one "events" poll waits for an event. */
    private static final long POLL_MILLIS = 20000;

    private final Map<String, Command> commands = new ConcurrentHashMap<>();
    private final List<JSONObject> events = new ArrayList<>();
    private HttpServer server;
    private ExecutorService pool;
    private boolean stopped;

    public GatewayStandIn() {
        try {
            seed();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        registerDataCommands();
        // Each feature's commands register themselves here.
        DeviceCommands.register(this);
        HotkeyActionCommands.register(this);
        HouseModeCommands.register(this);
    }

    private void seed() throws Exception {
        camera = new JSONObject().put("camId", "CAM0001").put("name", "Front door").put("function_bits", 3)
                .put("push_event", 0x0001).put("firmware_version", "2.1.3").put("home_alarm_status", 1)
                .put("house_mode", 1).put("authority", 0);
        rooms.put(room(1, "Living room", false)).put(room(2, "Kitchen", false)).put(room(3, "Bedroom", false))
                .put(room(10, "Downstairs", true));
        devices.put(device(2, 1, "Ceiling light", 37, 0)).put(device(3, 1, "Dimmer", 38, 50))
                .put(device(4, 2, "Door lock", 98, 255)).put(device(5, 3, "Plug", 37, 255));
        scenes.put(new JSONObject().put("scene_id", 1).put("name", "Morning").put("schedule_method", 8).put("houseMode", 0))
                .put(new JSONObject().put("scene_id", 2).put("name", "Away lights").put("schedule_method", 0x10).put("houseMode", 4));
        hotkeys.put(new JSONObject().put("hotkeyID", 1).put("hotkeyName", "Good night").put("backgroundColor", 0xFF3F51B5)
                .put("added_function", 0).put("actionList", new JSONArray()
                        .put(action(1, 2, 0, 37, 0)).put(action(0, 0, 0x40, 0, 2))));
        hotkeys.put(new JSONObject().put("hotkeyID", 2).put("hotkeyName", "Leave home").put("backgroundColor", 0xFFE65100)
                .put("added_function", 0).put("actionList", new JSONArray()
                        .put(action(10, 0, 0, 37, 0)).put(action(2, 4, 0, 98, 255))));
        backup = new JSONObject().put("updateable", true).put("auto_backup", false).put("backups", 0)
                .put("latest_firmware", "2.2.0");
    }

    private static JSONObject room(int id, String name, boolean group) throws Exception {
        return new JSONObject().put("room_id", id).put("name", name).put("is_group", group);
    }

    private static JSONObject device(int node, int room, String name, int cmdClass, int value) throws Exception {
        return new JSONObject().put("node_id", node).put("room_id", room).put("name", name)
                .put("cmd_class", cmdClass).put("value", value);
    }

    private static JSONObject action(int room, int node, int cameraValue, int cmdClass, int value) throws Exception {
        return new JSONObject().put("room_id", room).put("node_id", node).put("camera_value", cameraValue)
                .put("cmd_class", cmdClass).put("value", value);
    }

    private void registerDataCommands() {
        register("camera", b -> ok().put("camera", camera));
        register("rooms", b -> ok().put("rooms", rooms));
        register("devices", b -> ok().put("devices", devices));
        register("scenes", b -> ok().put("scenes", scenes));
        register("hotkeys", b -> ok().put("hotkeys", hotkeys));
        register("set_push_event", b -> {
            camera.put("push_event", b.getInt("push_event"));
            return ok();
        });
        register("events", this::events);
        register("backup_info", b -> ok().put("updateable", backup.getBoolean("updateable"))
                .put("auto_backup", backup.getBoolean("auto_backup")));
        register("backup_now", b -> {
            backup.put("backups", backup.getInt("backups") + 1);
            return ok();
        });
        register("update_firmware", b -> {
            if (!backup.getBoolean("updateable")) return fail(1);
            camera.put("firmware_version", backup.getString("latest_firmware"));
            backup.put("updateable", false);
            return ok().put("firmware_version", camera.getString("firmware_version"));
        });
        register("set_auto_backup", b -> {
            backup.put("auto_backup", b.getBoolean("enable"));
            return ok();
        });
    }

    private JSONObject events(JSONObject body) throws Exception {
        int since = body.optInt("since", -1);
        if (since < 0) since = events.size();
        long end = System.currentTimeMillis() + POLL_MILLIS;
        while (events.size() <= since && !stopped && System.currentTimeMillis() < end) {
            wait(Math.max(1, end - System.currentTimeMillis()));
        }
        JSONArray found = new JSONArray();
        for (int i = since; i < events.size(); i++) found.put(events.get(i));
        return ok().put("events", found).put("next", Math.max(since, events.size()));
    }

    public void register(String command, Command c) {
        commands.put(command, c);
    }

    public static JSONObject ok() {
        return result(0, 0);
    }

    public static JSONObject fail(int reason) {
        return result(1, reason);
    }

    private static JSONObject result(int code, int reason) {
        try {
            return new JSONObject().put("responseCode", code).put("failReason", reason);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Queues an event for the camera connection's poll. */
    public synchronized void postEvent(JSONObject e) {
        events.add(e);
        notifyAll();
    }

    private synchronized JSONObject call(String command, JSONObject body) {
        Command c = commands.get(command);
        if (c == null) return fail(404);
        try {
            return c.run(body);
        } catch (Exception e) {
            return fail(400);
        }
    }

    public void start(int port) {
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "gateway-stand-in");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(pool);
        server.createContext("/", this::handle);
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        synchronized (this) {
            stopped = true;
            notifyAll();
        }
        server.stop(0);
        pool.shutdownNow();
    }

    private void handle(HttpExchange ex) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        try (InputStream in = ex.getRequestBody()) {
            byte[] b = new byte[8192];
            for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
        }
        JSONObject body;
        try {
            String text = buf.toString("UTF-8").trim();
            body = text.isEmpty() ? new JSONObject() : new JSONObject(text);
        } catch (Exception e) {
            body = null;
        }
        JSONObject reply = body == null ? fail(400) : call(ex.getRequestURI().getPath().substring(1), body);
        byte[] out = reply.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }
}
