package com.cydenex.utility.ExtGatewayUtils;

import android.app.Activity;

import com.cydenex.mCamView2.CameraData;
import com.cydenex.mCamView2.R;

/**
 * Adds (isAdd) or removes a zmote IR blaster by its id.
 */
public class ExtZmoteDeviceUtility {

    public interface CallBack {
        void addSuccess();

        void addFailed();
    }

    public ExtZmoteDeviceUtility(Activity activity, CameraData cameraInfo, boolean isAdd, CallBack callBack) {
        ExtDeviceRequest.send(activity, "zmote", isAdd, R.string.zmote_id, callBack::addSuccess, callBack::addFailed);
    }
}
