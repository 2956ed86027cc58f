/*
 * Supplies a fixed network configuration for the voice SDK's HTTP client through ConfigSource: a
 * JSON content type, a constant base URL, client and region identifiers, and timeout and retry
 * values. Only the API key comes from the caller, and a null key is reported as an empty string.
 * Every setter is a no-op, so values cannot be changed after construction and each getter keeps
 * returning the same result.
 */
package voicecall.network

import android.util.Pair
import app.http.ConfigSource
import okhttp3.Interceptor

class NetworkConfig(private val apiKey: String?) : ConfigSource {
    private val baseUrl = "https://api.voice.example/"
    /**
     * A new map is built on each call, so a caller can add headers without affecting later calls.
     */
    override fun getHeaders(): HashMap<String, String> = hashMapOf(
            "Content-Type" to "application/json")

    override fun getAuthToken(): String = ""

    override fun setTimeout(timeout: Int) {}

    override fun getBaseUrl(): String = baseUrl

    override fun getClientId(): String = "sample_android_v2"

    override fun getLocale(): String = "forceserver"

    override fun getRegion(): String = "aa101"

    override fun getReadTimeout(): Long = 30

    override fun setLocale(locale: String) {}

    override fun getDeviceModel(): String = ""

    override fun getRetryDelay(): Long = 30

    override fun getConnectTimeout(): Long = 30

    override fun getRetryCount(): Int = 0

    override fun getVersionName(): String = ""

    override fun getAppName(): String = baseUrl

    override fun getSignature(): String = ""

    override fun setAnalyticsEnabled(enabled: Boolean) {}

    override fun getTimeout(): Int = 0

    override fun isCacheEnabled(): Boolean = true

    override fun getWriteTimeout(): Long = 30

    override fun getApiKey(): String = apiKey ?: ""

    /**
     * Returns a fresh empty list, so this configuration adds no interceptors.
     */
    override fun getInterceptors(): MutableList<Interceptor> = mutableListOf()

    override fun getPlatform(): Int = 1

    override fun setSessionId(sessionId: String) {}

    override fun isDebug(): Boolean = false

    override fun getUserId(): String = "android"

    override fun isEnabled(): Boolean = false

    override fun getCredentials(): Pair<String, String> = Pair("","")

    override fun isAnalyticsEnabled(): Boolean = false

    override fun isSecure(): Boolean = false
}
