// Stand-in for the Twilio Voice SDK's UnregistrationListener (the SDK is not served from Maven Central).
package com.twilio.voice;

public interface UnregistrationListener {
    void onUnregistered(String accessToken, String fcmToken);

    void onError(RegistrationException registrationException, String accessToken, String fcmToken);
}
