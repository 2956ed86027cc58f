// Stand-in for the Twilio Voice SDK's CallException (the SDK is not served from Maven Central).
// Only the members the app calls.
package com.twilio.voice;

public class CallException extends VoiceException {
    public CallException(int errorCode, String message, String explanation) {
        super(errorCode, message, explanation);
    }
}
