// Stand-in for the Twilio Voice SDK's CancelledCallInvite (the SDK is not served from Maven
// Central). Only the members the app calls.
package com.twilio.voice;

import java.util.HashMap;
import java.util.Map;

public class CancelledCallInvite {
    private final String callSid;
    private final Map<String, String> customParameters;

    public CancelledCallInvite(String callSid, Map<String, String> customParameters) {
        this.callSid = callSid;
        this.customParameters = customParameters == null ? new HashMap<>() : customParameters;
    }

    public String getCallSid() { return callSid; }

    public Map<String, String> getCustomParameters() { return customParameters; }
}
