/*
 * Snapshot of a ConfigSource. The constructor copies each value from the source once into public
 * mutable fields. It also adds three retry settings read from RetryConfig's static fields at that
 * moment. Later changes to the source or to RetryConfig never reach an existing instance.
 */
package app.http;

import android.util.Pair;

import java.util.HashMap;
import java.util.List;

import okhttp3.Interceptor;

public class SessionConfig {

    public String apiKey;
    public String clientId;
    public String userId;
    public int platform;
    public int retryCount;
    public boolean debug;
    public boolean secure;
    public boolean enabled;
    public String locale;
    public String region;
    public boolean cacheEnabled;
    public int timeout;
    public String baseUrl;
    public String authToken;
    public String versionName;
    public String deviceModel;
    public Pair<String, String> credentials;
    public String signature;
    public boolean analyticsEnabled;
    public List<Interceptor> interceptors;
    public HashMap<String, String> headers;
    public long connectTimeout;
    public long readTimeout;
    public long writeTimeout;
    public long retryDelay;
    public long callTimeout;
    public boolean loggingEnabled;
    public int loggingLevel;
    public boolean cookieEnabled;
    public String cookieName;
    public String cookieValue;

    public boolean debugFlag;
    public long maxRetryCount;
    public long baseBackoffTime;

    /**
     * callTimeout, loggingEnabled, loggingLevel and the three cookie fields are never set here, so
     * they keep Java defaults of 0, false or null. The interceptor list, header map and
     * credentials pair are stored as returned; the constructor makes no copy.
     */
    public SessionConfig(ConfigSource config) {
        // There is no null check, so a null config throws NullPointerException on this first call.
        apiKey = config.getApiKey();
        clientId = config.getClientId();
        userId = config.getUserId();
        platform = config.getPlatform();
        retryCount = config.getRetryCount();
        debug = config.isDebug();
        secure = config.isSecure();
        enabled = config.isEnabled();
        locale = config.getLocale();
        region = config.getRegion();
        cacheEnabled = config.isCacheEnabled();
        timeout = config.getTimeout();
        baseUrl = config.getBaseUrl();
        authToken = config.getAuthToken();
        versionName = config.getVersionName();
        deviceModel = config.getDeviceModel();
        credentials = config.getCredentials();
        signature = config.getSignature();
        analyticsEnabled = config.isAnalyticsEnabled();
        interceptors = config.getInterceptors();
        headers = config.getHeaders();
        connectTimeout = config.getConnectTimeout();
        readTimeout = config.getReadTimeout();
        writeTimeout = config.getWriteTimeout();
        retryDelay = config.getRetryDelay();
        // These three values come from static state, not from the source, so two sessions built
        // from the same source differ if RetryConfig changes between them. debugFlag takes
        // RetryConfig.retryEnabled, not the source's isDebug value, which goes to debug.
        debugFlag = RetryConfig.retryEnabled;
        maxRetryCount = RetryConfig.maxRetryCount;
        baseBackoffTime = RetryConfig.baseBackoffTime;
    }
}
