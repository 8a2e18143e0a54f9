/*
 * Reads the active network's state once and reports it to the listener given at construction.
 */
package com.cydenex.mCamView2;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.cydenex.utility.LocalData;

/** Tells its listener whether the device has a connected network. */
public class NetworkManager {
    public interface NetworkListener {
        void onResult(boolean isConnected);
    }

    private final NetworkListener listener;

    public NetworkManager(NetworkListener listener) {
        this.listener = listener;
    }

    /**
     * Runs synchronously: the listener is called before this returns. No connectivity service, or
     * no active network, is reported as false.
     */
    public void checkNetwork() {
        ConnectivityManager cm = (ConnectivityManager) LocalData.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        listener.onResult(info != null && info.isConnected());
    }
}
