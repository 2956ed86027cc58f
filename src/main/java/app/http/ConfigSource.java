/*
 * Contract for the values a network session is set up from: platform, auth, URL, headers,
 * interceptors, credentials, retry counts and timeouts. It also has four setters for session ID,
 * locale, timeout and analytics state. SessionConfig reads every getter except getAppName once in
 * its constructor, so later setter calls never reach a SessionConfig already built.
 */
package app.http;

import android.util.Pair;

import java.util.HashMap;
import java.util.List;

import okhttp3.Interceptor;

public interface ConfigSource {

    int getPlatform();

    String getAuthToken();

    boolean isEnabled();

    boolean isCacheEnabled();

    List<Interceptor> getInterceptors();

    String getBaseUrl();

    boolean isDebug();

    String getVersionName();

    int getRetryCount();

    int getTimeout();

    String getAppName();

    String getDeviceModel();

    String getLocale();

    String getRegion();

    boolean isSecure();

    HashMap<String, String> getHeaders();

    String getApiKey();

    String getClientId();

    String getUserId();

    Pair<String, String> getCredentials();

    String getSignature();

    boolean isAnalyticsEnabled();

    long getConnectTimeout();

    long getReadTimeout();

    long getWriteTimeout();

    long getRetryDelay();

    void setSessionId(String sessionId);

    void setLocale(String locale);

    void setTimeout(int newTimeout);

    void setAnalyticsEnabled(boolean value);
}
