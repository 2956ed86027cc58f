// Stand-in for Firebase Cloud Messaging's RemoteMessage (com.google.firebase:firebase-messaging is
// served only from Google's Maven repository): the data payload of a push message, read from the
// extras bundle it arrives in. Only the members the app calls.
package com.google.firebase.messaging;

import android.os.Bundle;
import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {
    private final Bundle bundle;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle == null ? new Bundle() : bundle;
    }

    public Map<String, String> getData() {
        Map<String, String> data = new HashMap<>();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (value instanceof String && !key.startsWith("google.") && !key.startsWith("gcm.")
                    && !"from".equals(key) && !"message_type".equals(key) && !"collapse_key".equals(key)) {
                data.put(key, (String) value);
            }
        }
        return data;
    }
}
