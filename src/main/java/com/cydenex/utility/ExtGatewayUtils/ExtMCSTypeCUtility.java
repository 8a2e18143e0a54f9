package com.cydenex.utility.ExtGatewayUtils;

import android.app.Activity;

import com.cydenex.mCamView2.CameraData;

/**
 * Adds an MCS Type C air conditioner; a failure is shown and nothing more is reported.
 */
public class ExtMCSTypeCUtility {

    public interface CallBack {
        void addSuccess();
    }

    public ExtMCSTypeCUtility(Activity activity, CameraData cameraInfo, CallBack callBack) {
        ExtDeviceRequest.send(activity, "mcs_type_c", true, 0, callBack::addSuccess, () -> { });
    }
}
