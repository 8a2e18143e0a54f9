// Stand-in for com.darklycoder.wifitool.lib (not served): the settings of WiFiModule, built with
// WiFiConfig.Builder. Only the members the app calls.
package com.darklycoder.wifitool.lib;

public class WiFiConfig {
    /** How long, in milliseconds, a Wi-Fi scan or connection may take. */
    public final long timeOut;

    private WiFiConfig(long timeOut) {
        this.timeOut = timeOut;
    }

    public static class Builder {
        private long timeOut = 10 * 1000;

        public Builder setTimeOut(long timeOut) {
            this.timeOut = timeOut;
            return this;
        }

        public WiFiConfig build() {
            return new WiFiConfig(timeOut);
        }
    }
}
