package com.cydenex.utility.ExtGatewayUtils;

import android.app.Activity;

import com.cydenex.mCamView2.CameraData;

/**
 * Adds (isAdd) or removes the Wi-Fi IR controller; the caller sets up WiFiModule first when adding.
 */
public class ExtWiFiDeviceUtility {

    public interface CallBack {
        void addSuccess();

        void addFailed();
    }

    public ExtWiFiDeviceUtility(Activity activity, CameraData cameraInfo, boolean isAdd, CallBack callBack) {
        ExtDeviceRequest.send(activity, "wifi_ir", isAdd, 0, callBack::addSuccess, callBack::addFailed);
    }
}
