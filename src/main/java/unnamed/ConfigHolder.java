/*
 * Holds a token, session key and user id, plus a static instance that starts null.
 */
package unnamed;

public class ConfigHolder {
    public static ConfigHolder instance;

    public static final String TAG = "db";

    public String token;
    public String sessionKey;
    public String userId;
}
