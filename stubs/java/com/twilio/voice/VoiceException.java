// Stand-in for the Twilio Voice SDK's base exception (the SDK is not served from Maven Central):
// an error code with a message and an explanation.
package com.twilio.voice;

public class VoiceException extends Exception {
    private final int errorCode;
    private final String explanation;

    public VoiceException(int errorCode, String message, String explanation) {
        super(message);
        this.errorCode = errorCode;
        this.explanation = explanation;
    }

    public int getErrorCode() { return errorCode; }

    public String getExplanation() { return explanation; }
}
