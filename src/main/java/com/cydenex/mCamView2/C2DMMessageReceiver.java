package com.cydenex.mCamView2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives the push service's messages. A message with camId and houseMode tells every house-mode
 * listener that this camera's house mode changed.
 */
public class C2DMMessageReceiver extends BroadcastReceiver {
    public interface OnHouseModeChangeListener {
        void onChange(String camId, int houseMode);
    }

    private static final List<OnHouseModeChangeListener> LISTENERS = new ArrayList<>();

    public static void setOnHouseModeChangeListener(OnHouseModeChangeListener listener) {
        if (!LISTENERS.contains(listener)) LISTENERS.add(listener);
    }

    public static void removeOnHouseModeChangeListener(OnHouseModeChangeListener listener) {
        LISTENERS.remove(listener);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String camId = intent.getStringExtra("camId");
        Object houseMode = intent.getExtras() == null ? null : intent.getExtras().get("houseMode");
        if (camId == null || houseMode == null) return;
        // the push service hands its data over as strings
        int mode = Integer.parseInt(String.valueOf(houseMode));
        for (OnHouseModeChangeListener l : new ArrayList<>(LISTENERS)) l.onChange(camId, mode);
    }
}
