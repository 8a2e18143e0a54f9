package com.cydenex.viewmodel;

import androidx.lifecycle.ViewModel;

import com.cydenex.mCamView2.CameraData;
import com.cydenex.utility.GatewayClient;
import com.cydenex.utility.LocalData;
import com.cydenex.utility.SingleLiveEvent;
import com.cydenex.viewmodel.models.GatewayResponse;


/**
 * The home page's camera (shared by the home page's fragments): its alarm notifications are
 * turned on or off at the gateway. setPushStatusEvent carries the gateway's answer,
 * setPushStatusFail tells that the gateway could not be reached.
 */
public class NewHomeMainPageViewModel extends ViewModel {
    public final SingleLiveEvent<GatewayResponse> setPushStatusEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<Void> setPushStatusFail = new SingleLiveEvent<>();

    public CameraData getSelectedCameraInfo() {
        return LocalData.getCurrentCamera();
    }

    public void setSetPushNotificationOnOff(boolean on) {
        CameraData cd = getSelectedCameraInfo();
        GatewayClient.request(LocalData.getContext(), "set_alarm_notification", GatewayClient.body("camId", cd.camId, "enable", on), reply -> {
            GatewayResponse gr = new GatewayResponse(reply);
            if (gr.responseCode == -1) {
                setPushStatusFail.call();
                return;
            }
            if (gr.responseCode == 0) {
                cd.home_alarm_status = on ? 1 : 0;
            }
            setPushStatusEvent.setValue(gr);
        });
    }
}
