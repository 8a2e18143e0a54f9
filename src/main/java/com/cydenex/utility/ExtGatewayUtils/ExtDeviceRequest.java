package com.cydenex.utility.ExtGatewayUtils;

import android.app.Activity;
import android.widget.EditText;

import com.cydenex.mCamView2.R;
import com.cydenex.utility.Dialog.AlertCustomDialog;
import com.cydenex.utility.Dialog.MessageDialog;
import com.cydenex.utility.GatewayClient;
import com.cydenex.viewmodel.models.GatewayResponse;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * What the utilities of this package share: asks for the device's id when its type needs one,
 * sends "extDevice" {type, add, id} to the gateway, then runs success, or shows the failure and
 * runs failed.
 */
class ExtDeviceRequest {

    /** promptId 0: the gateway needs no id for this type. */
    static void send(Activity activity, String type, boolean isAdd, int promptId, Runnable success, Runnable failed) {
        if (promptId == 0) {
            request(activity, type, isAdd, null, success, failed);
            return;
        }
        EditText input = new EditText(activity);
        new AlertCustomDialog(activity)
                .setTitle(isAdd ? R.string.add_device : R.string.remove_device)
                .setMessage(promptId)
                .setView(input)
                .setPositiveButton(R.string.ok, (dialog, which) -> request(activity, type, isAdd, input.getText().toString().trim(), success, failed))
                .setNegativeButton(R.string.cancel, (dialog, which) -> failed.run())
                .create().show();
    }

    private static void request(Activity activity, String type, boolean isAdd, String id, Runnable success, Runnable failed) {
        Map<String, Object> body = new HashMap<>();
        body.put("type", type);
        body.put("add", isAdd);
        if (id != null) {
            body.put("id", id);
        }
        GatewayClient.request(activity, "extDevice", new JSONObject(body), reply -> {
            GatewayResponse response = new GatewayResponse(reply);
            if (response.responseCode == 0) {
                success.run();
            } else {
                new MessageDialog(activity, activity.getString(R.string.error), activity.getString(R.string.ext_device_failed, response.failReason)).show();
                failed.run();
            }
        });
    }
}
