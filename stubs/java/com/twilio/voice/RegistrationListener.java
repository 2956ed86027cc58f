// Stand-in for the Twilio Voice SDK's RegistrationListener (the SDK is not served from Maven Central).
package com.twilio.voice;

public interface RegistrationListener {
    void onRegistered(String accessToken, String fcmToken);

    void onError(RegistrationException registrationException, String accessToken, String fcmToken);
}
