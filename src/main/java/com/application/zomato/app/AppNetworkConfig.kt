/*
 * Supplies the settings the API clients read. Most are fixed: no retries or retry delay, no
 * interceptors or extra headers, and an empty key, client id, signature and credentials. The token
 * is read from preferences on every call. Session id, locale, timeout and the analytics flag are
 * held here and change only through their setters.
 */
package com.application.zomato.app

import android.content.Context
import android.os.Build
import android.util.Pair
import app.http.ConfigSource
import app.http.NetworkConfig
import app.resources3.PrefsHelper
import okhttp3.Interceptor
import java.util.Locale

/**
 * The app's own settings for its API clients (tag "Zomato"), which the Application registers
 * with RetrofitHelper at start. The server is the `app.api.url` setting; no API key is built in.
 */
class AppNetworkConfig(private val context: Context) : ConfigSource {
    /**
     * Null until setSessionId is called; while null, getUserId falls back to the stored "app_id".
     */
    private var sessionId: String? = null
    /**
     * Taken once, at construction: a default locale of en_IN gives "en" here. getRegion reads the
     * country again on each call, giving "IN".
     */
    private var locale: String = Locale.getDefault().language
    /**
     * Only getTimeout reports this value; the connect, read and write timeouts stay at
     * TIMEOUT_SECONDS whatever setTimeout sets.
     */
    private var timeout: Int = TIMEOUT_SECONDS.toInt()
    private var analyticsEnabled = true

    /**
     * Looked up once, so the version values are those of the installed package when this object
     * was built.
     */
    private val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)

    /**
     * toInt keeps only the low 32 bits of the long version code.
     */
    override fun getPlatform(): Int = packageInfo.longVersionCode.toInt()
    override fun getAuthToken(): String = PrefsHelper.getString("access_token", "").orEmpty()
    override fun isEnabled(): Boolean = true
    override fun isCacheEnabled(): Boolean = true
    override fun getInterceptors(): List<Interceptor> = emptyList()
    override fun getBaseUrl(): String = NetworkConfig.getServerWithoutVersion()
    override fun isDebug(): Boolean = false
    override fun getVersionName(): String = packageInfo.versionName.orEmpty()
    override fun getRetryCount(): Int = 0
    override fun getTimeout(): Int = timeout
    override fun getAppName(): String = context.applicationInfo.loadLabel(context.packageManager).toString()
    override fun getDeviceModel(): String = Build.MODEL
    override fun getLocale(): String = locale
    override fun getRegion(): String = Locale.getDefault().country
    override fun isSecure(): Boolean = true
    override fun getHeaders(): HashMap<String, String> = HashMap()
    override fun getApiKey(): String = ""
    override fun getClientId(): String = ""
    override fun getUserId(): String = sessionId ?: PrefsHelper.getString("app_id", "").orEmpty()
    override fun getCredentials(): Pair<String, String> = Pair("", "")
    override fun getSignature(): String = ""
    override fun isAnalyticsEnabled(): Boolean = analyticsEnabled
    override fun getConnectTimeout(): Long = TIMEOUT_SECONDS
    override fun getReadTimeout(): Long = TIMEOUT_SECONDS
    override fun getWriteTimeout(): Long = TIMEOUT_SECONDS
    override fun getRetryDelay(): Long = 0L
    override fun setSessionId(sessionId: String) { this.sessionId = sessionId }
    override fun setLocale(locale: String) { this.locale = locale }
    override fun setTimeout(newTimeout: Int) { timeout = newTimeout }
    override fun setAnalyticsEnabled(value: Boolean) { analyticsEnabled = value }

    companion object {
        const val TIMEOUT_SECONDS = 30L
    }
}
