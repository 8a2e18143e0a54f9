/*
 * The constructor does all the work: it sends the "abus" add request with no id prompt (promptId
 * 0) and routes the reply to addSuccess or addFailed.
 */
package com.cydenex.utility.ExtGatewayUtils;

import android.app.Activity;

import com.cydenex.mCamView2.CameraData;

/**
 * Adds the ABUS Smartvest alarm.
 */
public class AddAbusUtility {

    public interface CallBack {
        void addSuccess();

        void addFailed();
    }

    public AddAbusUtility(Activity activity, CameraData cameraInfo, CallBack callBack) {
        ExtDeviceRequest.send(activity, "abus", true, 0, callBack::addSuccess, callBack::addFailed);
    }
}
