/*
 * Reads a gateway reply's responseCode and failReason, using -1 for whichever is missing.
 */
package com.cydenex.viewmodel.models;

import org.json.JSONObject;

/** A gateway reply as the screens observe it. */
public class GatewayResponse {
    public final int responseCode;
    public final int failReason;
    public final boolean hasFailCode;

    public GatewayResponse(JSONObject reply) {
        responseCode = reply.optInt("responseCode", -1);
        failReason = reply.optInt("failReason", -1);
        // Also true when failReason is missing (-1); only an explicit 0 makes it false.
        hasFailCode = failReason != 0;
    }
}
