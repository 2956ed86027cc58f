// Stand-in for the Twilio Voice SDK's RegistrationException (the SDK is not served from Maven
// Central). Only the members the app calls.
package com.twilio.voice;

public class RegistrationException extends VoiceException {
    public RegistrationException(int errorCode, String message, String explanation) {
        super(errorCode, message, explanation);
    }
}
