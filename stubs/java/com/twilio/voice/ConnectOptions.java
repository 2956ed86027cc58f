// Stand-in for the Twilio Voice SDK's ConnectOptions (the SDK is not served from Maven Central):
// the access token and the call parameters of an outgoing call.
package com.twilio.voice;

import java.util.HashMap;
import java.util.Map;

public class ConnectOptions {
    private final String accessToken;
    private final Map<String, String> params;

    private ConnectOptions(Builder builder) {
        this.accessToken = builder.accessToken;
        this.params = builder.params;
    }

    public String getAccessToken() { return accessToken; }

    public Map<String, String> getParams() { return params; }

    public static class Builder {
        private final String accessToken;
        private Map<String, String> params = new HashMap<>();

        public Builder(String accessToken) { this.accessToken = accessToken; }

        public Builder params(Map<String, String> params) {
            this.params = params == null ? new HashMap<>() : params;
            return this;
        }

        public ConnectOptions build() { return new ConnectOptions(this); }
    }
}
