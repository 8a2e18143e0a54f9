package com.cydenex.mCamView2.BrandAndModel.dailkin;

import android.app.Activity;

import com.cydenex.mCamView2.CameraData;
import com.cydenex.mCamView2.R;
import com.cydenex.utility.CameraUtils;
import com.cydenex.utility.Dialog.AlertCustomDialog;

/**
 * Starts adding an MCS air conditioner: shows the notice (onDaikinNotice), and once the user goes
 * on picks its type. With typeAB, or on firmware without Type C, it is Type A/B (onTypeAB);
 * otherwise the user chooses Type A/B or Type C (onTypeC).
 */
public class DaikinAirConditionManager {

    public interface CallBack {
        void onDaikinNotice();

        void onTypeAB();

        void onTypeC();
    }

    public DaikinAirConditionManager(Activity activity, CameraData cameraInfo, CallBack callBack) {
        this(activity, cameraInfo, false, callBack);
    }

    public DaikinAirConditionManager(Activity activity, CameraData cameraInfo, boolean typeAB, CallBack callBack) {
        new AlertCustomDialog(activity)
                .setTitle(R.string.alexa_notice)
                .setMessage(R.string.daikin_notice)
                .setPositiveButton(R.string.ok, (dialog, which) -> {
                    if (typeAB || !CameraUtils.isSupportDaikinTypeC(cameraInfo.getFirmware_version())) {
                        callBack.onTypeAB();
                    } else {
                        new AlertCustomDialog(activity)
                                .setMessage(R.string.daikin_type)
                                .setPositiveButton(R.string.daikin_type_ab, (d, w) -> callBack.onTypeAB())
                                .setNegativeButton(R.string.daikin_type_c, (d, w) -> callBack.onTypeC())
                                .setCancelButtonGone()
                                .create().show();
                    }
                })
                .create().show();
        callBack.onDaikinNotice();
    }
}
