// Stand-in for the Twilio Voice SDK's MessageListener (the SDK is not served from Maven Central).
package com.twilio.voice;

public interface MessageListener {
    void onCallInvite(CallInvite callInvite);

    void onCancelledCallInvite(CancelledCallInvite cancelledCallInvite, CallException callException);
}
