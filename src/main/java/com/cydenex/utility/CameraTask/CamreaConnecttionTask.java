package com.cydenex.utility.CameraTask;

import com.cydenex.mCamView2.CameraData;
import com.cydenex.utility.GatewayClient;
import com.cydenex.utility.LocalData;
import com.cydenex.utility.ZwaveDeviceUpdateListener;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The camera connection: long-polls the gateway's "events" on its own thread and hands each event
 * to ZwaveDeviceUpdateListener (a hotkey event updates the local HotkeyInfo first). A failed poll
 * reports RECONNECT and ends this connection; StopCameraConnecttion ends it quietly.
 */
public class CamreaConnecttionTask {
    static final List<CamreaConnecttionTask> RUNNING = new ArrayList<>();

    private int authority;
    String camId;
    volatile boolean stopped;

    public void setAuthority(int authority) {
        this.authority = authority;
    }

    public void execute(CameraData cd) {
        camId = cd.camId;
        synchronized (RUNNING) {
            RUNNING.add(this);
        }
        Thread t = new Thread(this::run, "camera-connection");
        t.setDaemon(true);
        t.start();
    }

    /** After a pause, so that a gateway that is down is not asked again at once. */
    private void reconnect() {
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            return;
        }
        if (!stopped) ZwaveDeviceUpdateListener.instance().report(ZwaveDeviceUpdateListener.UpdateState.RECONNECT,
                new byte[0], ZwaveDeviceUpdateListener.DeviceType.NONE);
    }

    private void run() {
        ZwaveDeviceUpdateListener updates = ZwaveDeviceUpdateListener.instance();
        int since = -1;
        try {
            while (!stopped) {
                JSONObject body = new JSONObject().put("camId", camId).put("authority", authority).put("since", since);
                JSONObject reply = GatewayClient.send(LocalData.getContext(), "events", body);
                if (stopped) break;
                if (reply.optInt("responseCode", -1) != 0) {
                    reconnect();
                    break;
                }
                since = reply.getInt("next");
                JSONArray events = reply.getJSONArray("events");
                for (int i = 0; i < events.length(); i++) updates.receiveEvent(events.getJSONObject(i));
            }
        } catch (Exception e) {
            // a reply without events: the connection ends as a broken one would
            reconnect();
        } finally {
            synchronized (RUNNING) {
                RUNNING.remove(this);
            }
        }
    }
}
