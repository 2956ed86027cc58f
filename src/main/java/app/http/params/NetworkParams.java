package app.http.params;

import java.util.HashMap;
import java.util.Map;

import app.auth.token.NetworkUtils;

/** The query parameters every API call carries (app version, language). */
public final class NetworkParams {
    private NetworkParams() {
    }

    public static Map<String, String> getDefaultParams() {
        return new HashMap<>(NetworkUtils.getCommonParams());
    }
}
