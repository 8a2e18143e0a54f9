package com.cydenex.utility.ExtGatewayUtils;

import android.app.Activity;

import com.cydenex.mCamView2.CameraData;

/**
 * Adds (isAdd) or removes the Daikin air conditioners (also the MCS Type A/B ones).
 */
public class ExtFermaxDaikinDeviceUtility {

    public interface CallBack {
        void addSuccess();

        void addFailed();
    }

    public ExtFermaxDaikinDeviceUtility(Activity activity, CameraData cameraInfo, boolean isAdd, CallBack callBack) {
        ExtDeviceRequest.send(activity, "daikin", isAdd, 0, callBack::addSuccess, callBack::addFailed);
    }
}
