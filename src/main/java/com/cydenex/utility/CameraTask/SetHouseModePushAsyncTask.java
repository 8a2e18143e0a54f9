/*
 * Sends set_push_event to the gateway with the camera's push_event and bit 0x100 set, in the
 * background through GatewayClient.request, so the reply and the callback arrive on the main
 * thread.
 */
package com.cydenex.utility.CameraTask;

import com.cydenex.mCamView2.CameraData;
import com.cydenex.utility.GatewayClient;
import com.cydenex.utility.LocalData;

import org.json.JSONObject;

/** Turns the camera's house-mode push (bit 8 of push_event) on at the gateway and reports success. */
public class SetHouseModePushAsyncTask {
    public interface CallBack {
        void onResult(boolean success);
    }

    private CallBack callBack;

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public void execute(CameraData cd) {
        // The OR keeps every other push bit; for example push_event 0x05 is sent as 0x105, and a
        // value that already has 0x100 is sent unchanged.
        JSONObject body = GatewayClient.body("camId", cd.camId, "push_event", cd.push_event | 0x100);
        GatewayClient.request(LocalData.getContext(), "set_push_event", body, reply -> {
            // An unreachable gateway replies with responseCode -1, so it reports false; with no
            // callback set, the result is dropped.
            if (callBack != null) callBack.onResult(reply.optInt("responseCode", -1) == 0);
        });
    }
}
