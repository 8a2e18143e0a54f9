package com.cydenex.viewmodel.models;

import org.json.JSONObject;

/** A gateway reply as the screens observe it. */
public class GatewayResponse {
    public final int responseCode;
    public final int failReason;
    public final boolean hasFailCode;
    public final JSONObject data;

    public GatewayResponse(JSONObject reply) {
        data = reply;
        responseCode = reply.optInt("responseCode", -1);
        failReason = reply.optInt("failReason", -1);
        hasFailCode = failReason != 0;
    }
}
