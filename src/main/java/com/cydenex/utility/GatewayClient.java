package com.cydenex.utility;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.cydenex.mCamView2.R;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's one client of the camera/gateway: an HTTP POST of a JSON body to
 * {@code <address>/<command>}. The address is the "address" setting in the "gateway" preferences,
 * by default the gateway_address string. A reply carries responseCode (0 = done) and failReason;
 * an unreachable gateway gives -1 for both.
 */
public final class GatewayClient {
    public interface Callback {
        void onReply(JSONObject reply);
    }

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "gateway-client");
        t.setDaemon(true);
        return t;
    });

    private GatewayClient() {
    }

    private static String getAddress(Context c) {
        return c.getSharedPreferences("gateway", Context.MODE_PRIVATE)
                .getString("address", c.getString(R.string.gateway_address));
    }

    /** Synchronous; call off the main thread. */
    public static JSONObject send(Context c, String command, JSONObject body) {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(getAddress(c) + "/" + command).openConnection();
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(40000);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = conn.getOutputStream()) {
                out.write((body == null ? "{}" : body.toString()).getBytes(StandardCharsets.UTF_8));
            }
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            try (InputStream in = conn.getInputStream()) {
                byte[] b = new byte[8192];
                for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
            }
            return new JSONObject(buf.toString("UTF-8"));
        } catch (Exception e) {
            JSONObject reply = new JSONObject();
            try {
                reply.put("responseCode", -1).put("failReason", -1);
            } catch (Exception ignored) {
                // put of an int never fails
            }
            return reply;
        }
    }

    /** Runs send in the background and hands the reply to cb on the main thread. */
    public static void request(Context c, String command, JSONObject body, Callback cb) {
        Context app = c.getApplicationContext();
        Handler main = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(() -> {
            JSONObject reply = send(app, command, body);
            main.post(() -> cb.onReply(reply));
        });
    }

    /** A request body from keys and values in turn. */
    public static JSONObject body(Object... keysAndValues) {
        JSONObject body = new JSONObject();
        try {
            for (int i = 0; i < keysAndValues.length; i += 2) {
                body.put((String) keysAndValues[i], keysAndValues[i + 1]);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return body;
    }

    static void background(Runnable r) {
        EXECUTOR.execute(r);
    }
}
