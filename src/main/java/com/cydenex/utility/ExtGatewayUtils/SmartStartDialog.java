package com.cydenex.utility.ExtGatewayUtils;

import android.app.Activity;

import com.cydenex.mCamView2.CameraData;
import com.cydenex.mCamView2.R;

/**
 * Puts (isAdd) a Smart Start device on the gateway's list by its DSK, or takes it off.
 */
public class SmartStartDialog {

    public interface CallBack {
        void addSuccess();

        void addFailed();
    }

    public SmartStartDialog(Activity activity, CameraData cameraInfo, boolean isAdd, CallBack callBack) {
        ExtDeviceRequest.send(activity, "smart_start", isAdd, R.string.smart_start_dsk, callBack::addSuccess, callBack::addFailed);
    }
}
