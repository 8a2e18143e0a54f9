package com.cydenex.utility;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** Hands the camera connection's updates to the registered listeners on the main thread. */
public class ZwaveDeviceUpdateListener {
    public enum UpdateState {
        UPDATED,
        /** The connection broke; the listener starts a new one. */
        RECONNECT
    }

    public enum DeviceType {
        NONE,
        HOTKEY_UPDATE
    }

    public interface UpdateListener {
        void deviceUpdateStatus(UpdateState state, byte[] data, DeviceType type);
    }

    private static final ZwaveDeviceUpdateListener INSTANCE = new ZwaveDeviceUpdateListener();
    private final List<UpdateListener> listeners = new ArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());

    public static ZwaveDeviceUpdateListener instance() {
        return INSTANCE;
    }

    public synchronized void registerUpdateState(UpdateListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public synchronized void unRegisterUpdateState(UpdateListener listener) {
        listeners.remove(listener);
    }

    /** Reports to every registered listener on the main thread. */
    public void report(UpdateState state, byte[] data, DeviceType type) {
        main.post(() -> deliver(state, data, type));
    }

    /**
     * A gateway event, from the camera connection: {"type":"hotkey","hotkey":{...}} updates the
     * local hotkey on the main thread and then reaches the listeners as HOTKEY_UPDATE.
     */
    public void receiveEvent(JSONObject event) {
        if (!"hotkey".equals(event.optString("type"))) return;
        main.post(() -> {
            LocalData.updateHotkey(event.optJSONObject("hotkey"));
            deliver(UpdateState.UPDATED, event.toString().getBytes(StandardCharsets.UTF_8), DeviceType.HOTKEY_UPDATE);
        });
    }

    private void deliver(UpdateState state, byte[] data, DeviceType type) {
        List<UpdateListener> copy;
        synchronized (this) {
            copy = new ArrayList<>(listeners);
        }
        for (UpdateListener l : copy) l.deviceUpdateStatus(state, data, type);
    }
}
