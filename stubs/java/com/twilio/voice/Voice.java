// Stand-in for the Twilio Voice SDK's entry point (com.twilio:voice-android is not served from
// Maven Central). There is no Twilio service here: register/unregister answer with an error
// (nothing is registered), connect() hands back a Call that stays in CONNECTING until it is
// disconnected, and handleMessage() reads the push data keys the SDK's messages carry
// (twi_message_type, twi_call_sid, twi_from, twi_to, twi_params as a URL query string).
package com.twilio.voice;

import android.content.Context;
import android.net.Uri;
import java.util.HashMap;
import java.util.Map;

public final class Voice {
    public enum RegistrationChannel { FCM, GCM }

    private Voice() {
    }

    public static Call connect(Context context, ConnectOptions options, Call.Listener listener) {
        Map<String, String> params = options.getParams();
        return new Call(null, params.get("From"), params.get("To"), listener);
    }

    public static void register(String accessToken, RegistrationChannel channel, String fcmToken,
                                RegistrationListener listener) {
        listener.onError(new RegistrationException(20151, "Registration failed",
                "No voice service is available"), accessToken, fcmToken);
    }

    public static void unregister(String accessToken, RegistrationChannel channel, String fcmToken,
                                  UnregistrationListener listener) {
        listener.onError(new RegistrationException(20151, "Unregistration failed",
                "No voice service is available"), accessToken, fcmToken);
    }

    /** True when the data is a voice message (and the listener was told), false otherwise. */
    public static boolean handleMessage(Context context, Map<String, String> data, MessageListener listener) {
        if (data == null) return false;
        String type = data.get("twi_message_type");
        if ("twilio.voice.call".equals(type)) {
            listener.onCallInvite(new CallInvite(data.get("twi_call_sid"), data.get("twi_from"),
                    data.get("twi_to"), parseParams(data.get("twi_params"))));
            return true;
        }
        if ("twilio.voice.cancel".equals(type)) {
            listener.onCancelledCallInvite(new CancelledCallInvite(data.get("twi_call_sid"),
                    parseParams(data.get("twi_params"))), null);
            return true;
        }
        return false;
    }

    private static Map<String, String> parseParams(String query) {
        Map<String, String> out = new HashMap<>();
        if (query == null || query.isEmpty()) return out;
        Uri uri = Uri.parse("x://x/?" + query);
        for (String name : uri.getQueryParameterNames()) out.put(name, uri.getQueryParameter(name));
        return out;
    }
}
