/*
 * The constructor first asks for the id in a dialog using the ext_gateway_id prompt, then sends
 * "ext_gateway". Cancelling that dialog calls addFailed without sending anything.
 */
package com.cydenex.utility.ExtGatewayUtils;

import android.app.Activity;

import com.cydenex.mCamView2.CameraData;
import com.cydenex.mCamView2.R;

/**
 * Adds (isAdd) or removes an extension gateway by its id.
 */
public class ExtSVGatewayUtility {

    public interface CallBack {
        void addSuccess();

        void addFailed();
    }

    public ExtSVGatewayUtility(Activity activity, CameraData cameraInfo, boolean isAdd, CallBack callBack) {
        ExtDeviceRequest.send(activity, "ext_gateway", isAdd, R.string.ext_gateway_id, callBack::addSuccess, callBack::addFailed);
    }
}
