/*
 * Reads the state query parameter of a redirect Uri and splits it into key/value pairs, with pairs
 * separated by & and each key and value separated by =.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import com.amazon.identity.auth.device.AuthError;

import java.util.HashMap;
import java.util.Map;

public class RedirectUriParser {
    public final Uri uri;

    public RedirectUriParser(Uri uri) {
        this.uri = uri;
    }

    /**
     * Pairs that do not split into exactly two parts are dropped, so state a=1&b&c=2=3 yields only
     * a=1. A later duplicate key overwrites an earlier one. A missing state parameter throws
     * AuthError with the full Uri in its message.
     */
    public Map<String, String> parseResponseParams() throws AuthError {
        String stateFromUri = this.uri.getQueryParameter("state");
        if (stateFromUri != null) {
            Map<String, String> paramsMap = new HashMap<>();
            for (String m : TextUtils.split(stateFromUri, "&")) {
                String[] splitted = TextUtils.split(m, "=");
                if (splitted != null && splitted.length == 2) {
                    paramsMap.put(splitted[0], splitted[1]);
                }
            }
            return paramsMap;
        }
        throw new AuthError(String.format("Response does not have a state parameter: %s", this.uri.toString()),
                AuthError.ERROR_TYPE.ERROR_SERVER_REPSONSE);
    }
}
