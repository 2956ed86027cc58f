package app.voice.push

import com.google.android.gms.tasks.OnSuccessListener

/**
 * Takes the device's push token once it is known and registers the device for calls with it and
 * the access token the call-token request returned.
 */
class TokenUpdateListener(
    private val voiceHandler: VoiceMessageHandler,
    private val accessToken: String
) : OnSuccessListener<String> {
    override fun onSuccess(fcmToken: String) {
        voiceHandler.registerDevice(fcmToken, accessToken)
    }
}
