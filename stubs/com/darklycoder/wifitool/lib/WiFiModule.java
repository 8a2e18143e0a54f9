// Stand-in for com.darklycoder.wifitool.lib (not served): the shared Wi-Fi module, a small
// replacement over Android's WifiManager. Only the members the app calls.
package com.darklycoder.wifitool.lib;

import android.content.Context;
import android.net.wifi.WifiManager;

public class WiFiModule {
    private static final WiFiModule INSTANCE = new WiFiModule();

    private WiFiConfig config = new WiFiConfig.Builder().build();
    private WifiManager wifiManager;

    public static WiFiModule getInstance() {
        return INSTANCE;
    }

    public void setConfig(WiFiConfig config) {
        this.config = config;
    }

    /** Takes the system's Wi-Fi service; until destroy() the module is ready. */
    public void init(Context context) {
        wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    /** Releases the Wi-Fi service; safe to call when init() never ran. */
    public void destroy() {
        wifiManager = null;
    }
}
