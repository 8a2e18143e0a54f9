package com.cydenex.mCamView2.BrandAndModel.dailkin;

import android.app.Activity;

import com.cydenex.mCamView2.CameraData;
import com.cydenex.mCamView2.R;
import com.cydenex.utility.CameraUtils;
import com.cydenex.utility.Dialog.AlertCustomDialog;
import com.cydenex.utility.ExtGatewayUtils.ExtFermaxDaikinDeviceUtility;
import com.cydenex.utility.ExtGatewayUtils.ExtMCSTypeCUtility;

/**
 * Starts adding an MCS air conditioner: shows the notice (onDaikinNotice), and once the user goes
 * on picks its type. With typeAB, or on firmware without Type C, it is Type A/B (onTypeAB);
 * otherwise the user chooses Type A/B or Type C (onTypeC).
 */
public class DaikinAirConditionManager {

    /**
     * Unless overridden, onTypeAB and onTypeC add the air conditioner of that type and report
     * doAddingSuccess or doAddingFailed.
     */
    public abstract static class CallBack {
        private Activity activity;
        private CameraData cameraInfo;

        public void onDaikinNotice() {
        }

        public void onTypeAB() {
            new ExtFermaxDaikinDeviceUtility(activity, cameraInfo, true, new ExtFermaxDaikinDeviceUtility.CallBack() {
                @Override
                public void addSuccess() {
                    doAddingSuccess();
                }

                @Override
                public void addFailed() {
                    doAddingFailed();
                }
            });
        }

        public void onTypeC() {
            new ExtMCSTypeCUtility(activity, cameraInfo, this::doAddingSuccess);
        }

        public void doAddingSuccess() {
        }

        public void doAddingFailed() {
        }
    }

    public DaikinAirConditionManager(Activity activity, CameraData cameraInfo, CallBack callBack) {
        this(activity, cameraInfo, false, callBack);
    }

    public DaikinAirConditionManager(Activity activity, CameraData cameraInfo, boolean typeAB, CallBack callBack) {
        callBack.activity = activity;
        callBack.cameraInfo = cameraInfo;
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
