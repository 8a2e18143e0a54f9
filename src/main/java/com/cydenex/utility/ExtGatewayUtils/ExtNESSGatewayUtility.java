/*
 * The constructor sends the "ness" request, adding or removing as isAdd says, with no id prompt.
 * Removals also report through addSuccess and addFailed.
 */
package com.cydenex.utility.ExtGatewayUtils;

import android.app.Activity;

import com.cydenex.mCamView2.CameraData;

/**
 * Connects (isAdd) or disconnects a NESS D8/D16 alarm panel.
 */
public class ExtNESSGatewayUtility {

    public interface CallBack {
        void addSuccess();

        void addFailed();
    }

    public ExtNESSGatewayUtility(Activity activity, CameraData cameraInfo, boolean isAdd, CallBack callBack) {
        ExtDeviceRequest.send(activity, "ness", isAdd, 0, callBack::addSuccess, callBack::addFailed);
    }
}
