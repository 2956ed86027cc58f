/*
 * Collects device, account, locale and location values and applies them as request headers, either
 * onto an OkHttp Request.Builder or into a plain map. Each entry point looks up a session config
 * by key from NetworkConfig, reads stored tokens and screen metrics through PrefsHelper, and fills
 * gaps from appProvider's Android context. Module-level state is shared across calls: screen size
 * is measured once and cached in prefs, and the installer package name and version code are loaded
 * lazily on first use. extraHeaders replaces same-named values set before it, and context-based
 * headers fall back to empty, "0" or "null" text when appProvider is unset.
 */
@file:JvmName("NetworkHeadersKt")

package app.http

import analytics.tracking.AnalyticsTracker
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import app.analytics2.AnalyticsBridge
import app.analytics2.AnalyticsManager
import app.common.NetworkHeadersProvider
import app.http.utils.NetworkUtils
import app.resources3.PrefsHelper
import com.zomato.commons.logging.ZCrashLogger
import core.utils.StringUtils
import java.util.HashMap
import java.util.UUID
import okhttp3.Request

/**
 * Cached result of loadInstallerPackageName; while it is null or empty, callers repeat the lookup
 * on each request.
 */
var installerPackageName: String? = null

/**
 * Zero means not loaded yet: callers run loadAppVersionCode when it is 0 and send the version-code
 * header only once it is positive.
 */
var appVersionCode: Int = 0

@Volatile
var extraHeaders: MutableMap<String, String>? = null

@JvmField
var initialized: Boolean = false

/**
 * Source of the Android context and present coordinates; when null, context-based headers fall
 * back to an empty string, "0" or the text "null".
 */
@JvmField
var appProvider: NetworkHeadersProvider? = null

/**
 * Sets the app-version header from config.platform and, only for debug configs, the beta-version
 * header from retryCount. The config for key must exist, or the !! throws NullPointerException.
 */
fun addAppVersionHeaders(builder: Request.Builder, key: String) {
    val config = NetworkConfig.getSessionConfig(key)!!

    builder.header("X-Zomato-App-Version", config.platform.toString())
    if (config.debug) {
        builder.header("X-Zomato-Beta-App-Version", config.retryCount.toString())
    }
}

/**
 * Returns Secure.ANDROID_ID for the app's context, or an empty string when no provider or context
 * is set.
 */
@SuppressLint("HardwareIds")
fun getAndroidId(): String =
    if (appProvider?.context == null)
        ""
    else
        Settings.Secure.getString(appProvider!!.context.contentResolver, Settings.Secure.ANDROID_ID)

/**
 * Asks the PackageManager which package installed this app and stores the answer; a null anywhere
 * in the safe-call chain stores null, and an exception is logged with the previous value kept.
 */
fun loadInstallerPackageName() {
    try {
        installerPackageName =
            appProvider
                ?.context
                ?.packageName
                ?.let {
                    appProvider
                        ?.context
                        ?.packageManager
                        ?.getInstallerPackageName(
                            it
                        )
                }
    } catch (e: Exception) {
        ZCrashLogger.logException(e)
    }
}

/**
 * Reads versionCode from this app's PackageInfo; if the chain yields null, the Elvis keeps the
 * current value, and a NameNotFoundException is logged with the value unchanged.
 */
fun loadAppVersionCode() {
    try {
        appVersionCode =
            appProvider
                ?.context
                ?.packageName
                ?.let {
                    appProvider
                        ?.context
                        ?.packageManager
                        ?.getPackageInfo(
                            it,
                            0
                        )?.versionCode
                }
                ?: appVersionCode
    } catch (e: PackageManager.NameNotFoundException) {
        ZCrashLogger.logException(e)
    }
}

/**
 * Builds the headers as a name-to-value map instead of on a builder. It mirrors part of
 * addHeaders, without request-id, keyboard, device-language or VPN entries, and takes User-Agent
 * from NetworkUtils rather than config.userId. Values may be null. Any exception in the body is
 * logged and the function returns null rather than a partial map.
 */
fun buildHeaderMap(key: String): MutableMap<String, String?>? {
    try {
        val config = NetworkConfig.getSessionConfig(key)!!
        var width = PrefsHelper.getInt("screenWidth", 0)
        var height = PrefsHelper.getInt("screenHeight", 0)
        var density = PrefsHelper.prefs?.getFloat("screenDensity", 0.0f) ?: 0.0f
        // A stored width of 0 means the screen was never measured, so the display is queried once
        // and all three values are written back for later calls.
        if (width == 0 && appProvider?.context != null) {
            val windowManager = appProvider!!.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val displayMetrics = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(displayMetrics)
            width = displayMetrics.widthPixels
            height = displayMetrics.heightPixels
            density = displayMetrics.density
            PrefsHelper.putInt("screenWidth", width)
            PrefsHelper.putInt("screenHeight", height)
            PrefsHelper.putFloat("screenDensity", density)
        }

        var map = HashMap<String, String?>()

        map["X-Zomato-API-Key"] = config.apiKey
        map["X-App-Language"] = NetworkUtils.getLangQuery()

        // Missing tokens are sent as empty strings, the getString default.
        map["X-Access-Token"] = PrefsHelper.getString("access_token", "")
        map["X-Zomato-Access-Token"] = PrefsHelper.getString("zomato_access_token", "")
        map["X-Zomato-Refresh-Token"] = PrefsHelper.getString("zomato_refresh_token", "")

        // The client id depends only on whether NetworkConfig reports this key as enabled.
        val bldClientId = if (NetworkConfig.isEnabled(key)) "CLIENT_ID_PLACEHOLDER_1" else "CLIENT_ID_PLACEHOLDER_2"
        map["X-Zomato-Client-Id"] = bldClientId
        map["X-Client-Id"] = config.clientId

        map["User-Agent"] = NetworkUtils.buildDeviceQuery()

        map["X-Zomato-UUID"] = PrefsHelper.getString("app_id", "")
        map["X-Network-Type"] = NetworkUtils.getNetworkName(appProvider?.context)
        map["X-Device-Width"] = width.toString()
        map["X-Device-Height"] = height.toString()
        map["X-Device-Pixel-Ratio"] = density.toString()
        // An unset city is sent as "-1", the getInt default.
        map["X-City-Id"] = "" + PrefsHelper.getInt(
            "city_id",
            -1
        )
        map["X-Jumbo-Session-Id"] = AnalyticsTracker.getJumboSessionId()
        // Fetches the same session config again; these two entries match what addAppVersionHeaders
        // writes onto a builder.
        val conf = NetworkConfig.getSessionConfig(key)!!
        map["X-Zomato-App-Version"] = conf.platform.toString()
        if (conf.debug) map["X-Zomato-Beta-App-Version"] = conf.retryCount.toString()
        map["X-Accessibility-Voice-Over-Enabled"] =
            if (StringUtils.isVoiceOverEnabled(appProvider!!.context)) "1" else "0"
        // Without a context, the let yields null and toString turns it into the text "null".
        map["X-Accessibility-Dynamic-Text-Scale-Factor"] =
            appProvider?.context?.let { StringUtils.getDynamicTextScale(it) }.toString()
        // The cast to AnalyticsBridge throws ClassCastException if the manager's bridge is another
        // type, and the outer catch then makes the function return null.
        map["X-User-Defined-Lat"] =
            StringBuilder().append((AnalyticsManager.getInstance().bridge as AnalyticsBridge).latitude.toString()).append("")
                .toString()
        map["X-User-Defined-Long"] =
            StringBuilder().append((AnalyticsManager.getInstance().bridge as AnalyticsBridge).longitude.toString()).append("")
                .toString()
        // The metric flag is added only when the pref key exists and holds a non-empty string.
        if (PrefsHelper.isKeySet("city_details_is_metric")) {
            val isMetric = PrefsHelper.getString("city_details_is_metric", "")
            if (!TextUtils.isEmpty(isMetric)) map["X-Zomato-Is-Metric"] = isMetric
        }

        // Secure configs send the second credential element as Authorization and get no
        // Accept-Encoding entry; other configs get Accept-Encoding gzip instead.
        if (config.secure) map["Authorization"] = config.credentials?.second else map["Accept-Encoding"] = "gzip"
        map["Accept"] = "image/webp"

        // Loaded lazily; if loading fails the code stays 0 and the header is omitted.
        if (appVersionCode == 0) loadAppVersionCode()
        if (appVersionCode > 0) map["X-Zomato-App-Version-Code"] = appVersionCode.toString()

        map["X-Android-Id"] = getAndroidId()
        if (TextUtils.isEmpty(installerPackageName)) loadInstallerPackageName()
        if (!TextUtils.isEmpty(installerPackageName)) map["X-Installer-Package-Name"] = installerPackageName

        // A null provider or coordinate is appended as the text "null"; the trailing empty append
        // leaves the string unchanged.
        map["X-Present-Lat"] =
            StringBuilder().append(appProvider?.getPresentLatitude()?.toString()).append("").toString()
        map["X-Present-Long"] =
            StringBuilder().append(appProvider?.getPresentLongitude()?.toString()).append("").toString()

        // extraHeaders overwrite any same-named entry put above.
        if (extraHeaders != null && extraHeaders!!.isNotEmpty())
            map.putAll(extraHeaders!!)

        // An enabled config adds one more entry whose name is config.locale and whose value is
        // config.region.
        if (config.enabled) map[config.locale] = config.region

        return map
    } catch (e: Exception) {
        ZCrashLogger.logException(e)
    }
    return null
}

/**
 * Applies the full header set to the builder and returns the same builder for chaining. header()
 * replaces earlier values of the same name, while the metric flag and Authorization use addHeader
 * and are appended alongside any existing value. Its own try blocks wrap only the device-language,
 * keyboard-language and VPN probes, so other failures, such as a missing config or a failed cast,
 * propagate to the caller.
 */
fun addHeaders(builder: Request.Builder, key: String): Request.Builder {
    // Read once and reused by the API-level branches below.
    val apiVersion = Build.VERSION.SDK_INT

    val config = NetworkConfig.getSessionConfig(key)!!
    var width = PrefsHelper.getInt("screenWidth", 0)
    var height = PrefsHelper.getInt("screenHeight", 0)
    var density = PrefsHelper.prefs?.getFloat("screenDensity", 0.0f) ?: 0.0f
    if (width == 0 && appProvider?.context != null) {
        val windowManager = appProvider!!.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        width = displayMetrics.widthPixels
        height = displayMetrics.heightPixels
        density = displayMetrics.density
        PrefsHelper.putInt("screenWidth", width)
        PrefsHelper.putInt("screenHeight", height)
        PrefsHelper.putFloat("screenDensity", density)
    }

    builder.header("X-Zomato-API-Key", config.apiKey)
    builder.header("X-App-Language", NetworkUtils.getLangQuery())

    // Device language is the system locale tag: the single locale before API 24, otherwise the
    // first entry of the locale list, or empty when that list is empty; a NullPointerException
    // also leaves it empty.
    var lang = ""
    try {
        lang = if (apiVersion < Build.VERSION_CODES.N) Resources.getSystem().configuration.locale.toLanguageTag()
        else if (Resources.getSystem().configuration.locales.size() != 0)
                "${Resources.getSystem().configuration.locales[0].toLanguageTag()}"
            else ""
    } catch (e: NullPointerException) {
        ZCrashLogger.logException(e)
    }
    builder.header("X-Device-Language", lang)

    // Keyboard language is the current input method subtype's tag, languageTag from API 24 and the
    // deprecated locale string before; a missing provider, a service that is not an
    // InputMethodManager or any exception gives an empty string.
    var keyboardLang = ""
    try {
        keyboardLang = when {
            appProvider != null -> {
                val keyboardManager = appProvider?.context?.getSystemService(Context.INPUT_METHOD_SERVICE)

                if (keyboardManager is InputMethodManager) {
                    if (apiVersion >= Build.VERSION_CODES.N)
                        keyboardManager.currentInputMethodSubtype.languageTag
                    else
                        @Suppress("DEPRECATION")
                        keyboardManager.currentInputMethodSubtype.locale
                } else ""
            }
            else -> ""
        }
    } catch (e: Exception) {
        ZCrashLogger.logException(e)
    }

    builder.header("X-Keyboard-Language", keyboardLang)

    builder.header("X-Access-Token", PrefsHelper.getString("access_token", ""))
    builder.header("X-Zomato-Access-Token", PrefsHelper.getString("zomato_access_token", ""))
    builder.header("X-Zomato-Refresh-Token", PrefsHelper.getString("zomato_refresh_token", ""))

    val bldClientId = if (NetworkConfig.isEnabled(key)) "CLIENT_ID_PLACEHOLDER_1" else "CLIENT_ID_PLACEHOLDER_2"
    builder.header("X-Zomato-Client-Id", bldClientId)
    builder.header("X-Client-Id", config.clientId)

    // Unlike buildHeaderMap, User-Agent comes from config.userId here.
    builder.header("User-Agent", config.userId)
    builder.header("X-Zomato-UUID", PrefsHelper.getString("app_id", ""))
    builder.header(
        "X-Network-Type",
        if (appProvider?.context != null) NetworkUtils.getNetworkName(appProvider?.context) else ""
    )
    builder.header("X-Device-Width", width.toString())
    builder.header("X-Device-Height", height.toString())
    builder.header("X-Device-Pixel-Ratio", density.toString())
    // City ids default to -1 when unset, so "-1" is sent.
    builder.header("X-City-Id", "" + PrefsHelper.getInt("city_id", -1).toString())
    builder.header("X-O2-City-Id", "" + PrefsHelper.getInt("o2_city_id", -1).toString())
    builder.header("X-Jumbo-Session-Id", AnalyticsTracker.getJumboSessionId())
    // "1" only when a context exists and isVoiceOverEnabled returns true; a missing context gives
    // "0".
    builder.header(
        "X-Accessibility-Voice-Over-Enabled",
        if (appProvider?.context?.let { StringUtils.isVoiceOverEnabled(it) } == true) "1" else "0"
    )
    builder.header(
        "X-Accessibility-Dynamic-Text-Scale-Factor",
        appProvider?.context?.let { StringUtils.getDynamicTextScale(it) }.toString()
    )
    builder.header(
        "X-User-Defined-Lat",
        StringBuilder().append((AnalyticsManager.getInstance().bridge as AnalyticsBridge).latitude.toString()).append("").toString()
    )
    builder.header(
        "X-User-Defined-Long",
        StringBuilder().append((AnalyticsManager.getInstance().bridge as AnalyticsBridge).longitude.toString()).append("").toString()
    )

    builder.header("X-DV-Token", PrefsHelper.getString("dv_token", ""))

    // A new random UUID is generated each time addHeaders runs.
    builder.header(
        "X-Request-Id",
        UUID.randomUUID().toString()
    ) //unique id for the request (not the deviceId)
    builder.header("pragma", "akamai-x-get-request-id")

    val conf = NetworkConfig.getSessionConfig(key)!!
    builder.header("X-Zomato-App-Version", conf.platform.toString())
    if (conf.debug) builder.header("X-Zomato-Beta-App-Version", conf.retryCount.toString())

    val context = appProvider?.context

    // The intent check runs once: whether it resolves against the package manager is stored as
    // "true" or "false" through setSourceTag and reused while that tag is non-empty.
    if (NetworkUtils.getSourceTag().isNullOrEmpty() && context != null) {
        NetworkUtils.setSourceTag((Intent("com.carthero.IS_RIDER_APP_INSTALLED")
            .resolveActivity(context.packageManager) != null)
            .toString())
    }

    // The header is skipped while no tag is stored, for example when no context has been available
    // yet.
    NetworkUtils.getSourceTag()?.let { builder.header("X-RIDER-INSTALLED", it) }

    if (PrefsHelper.isKeySet("city_details_is_metric")) {
        val isMetric = PrefsHelper.getString("city_details_is_metric", "")
        if (!TextUtils.isEmpty(isMetric)) builder.addHeader("X-Zomato-Is-Metric", isMetric)
    }

    // Sent only when config.versionName is non-empty.
    if (!TextUtils.isEmpty(config.versionName)) builder.header("X-Access-UUID", config.versionName)

    if (config.secure) builder.addHeader("Authorization", config.credentials.second)

    builder.header("Accept", "image/webp")

    // Per-config headers come after the common ones and replace same-named values; the casts throw
    // if a key or value is not a String.
    if (config.headers != null) {
        for ((key1, value) in config.headers.entries) {
            builder.header(key1 as String, value as String)
        }
    }

    builder.header("X-Android-Id", getAndroidId())

    // Null values are skipped; a non-null value replaces any earlier header of that name.
    if (extraHeaders != null && extraHeaders!!.isNotEmpty())
        for (s: String in extraHeaders!!.keys) {
            extraHeaders!![s]?.let { builder.header(s, it) }
        }

    // Same config-driven entry as in buildHeaderMap: header name config.locale, value
    // config.region.
    if (config.enabled) builder.header(config.locale, config.region)

    addInstallerHeader(builder)

    // Same lazy load as in buildHeaderMap; the header appears only once a positive code has been
    // read.
    if (appVersionCode == 0) loadAppVersionCode()
    if (appVersionCode > 0) builder.header("X-Zomato-App-Version-Code", appVersionCode.toString())

    addLocationHeaders(builder)

    (appProvider?.context as? AnalyticsBridge)?.getToken()?.let { builder.header("X-Appsflyer-UID", it) }

    // Becomes true when a VPN transport is found: below API 23 the known networks are scanned and
    // the first with VPN transport sets it, while from API 23 only the active network is checked.
    // A SecurityException, a missing service or missing capabilities leave it false, so "0" is
    // sent.
    var isConnected = false
    try {
        val connManager = appProvider?.context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        if (connManager != null) {
            if (apiVersion < Build.VERSION_CODES.M) {
                // a network without capabilities is skipped
                for (network in connManager.allNetworks) {
                    val capabilities = connManager.getNetworkCapabilities(network) ?: continue
                    if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                        isConnected = true
                        break
                    }
                }
            } else {
                val capabilities = connManager.getNetworkCapabilities(connManager.activeNetwork)
                if (capabilities != null) {
                    isConnected = capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
                }
            }
        }
    } catch (ex: SecurityException){
        ZCrashLogger.logException(ex)
    }
    builder.header("X-VPN-Active", if (isConnected) "1" else "0")
    return builder
}

/**
 * A lighter variant of addHeaders that applies only API key, tokens, client ids, language,
 * User-Agent, UUID, version, Authorization, installer and location headers, then returns the same
 * builder. A missing session config for key throws from the !!.
 */
fun addCommonHeaders(builder: Request.Builder, key: String): Request.Builder {
    // Session Config for specific app key
    val config = NetworkConfig.getSessionConfig(key)!!

    builder.header("X-Zomato-API-Key", config.apiKey)

    builder.header("X-Access-Token", PrefsHelper.getString("access_token", ""))
    builder.header("X-Zomato-Access-Token", PrefsHelper.getString("zomato_access_token", ""))
    builder.header("X-Zomato-Refresh-Token", PrefsHelper.getString("zomato_refresh_token", ""))

    val bldClientId = if (NetworkConfig.isEnabled(key)) "CLIENT_ID_PLACEHOLDER_1" else "CLIENT_ID_PLACEHOLDER_2"
    builder.header("X-Zomato-Client-Id", bldClientId)
    builder.header("X-App-Language", NetworkUtils.getLangQuery())
    builder.header("X-Client-Id", config.clientId)
    builder.header("User-Agent", config.userId)

    builder.header("X-Zomato-UUID", PrefsHelper.getString("app_id", ""))

    addAppVersionHeaders(builder, key)

    if (config.secure) {
        builder.addHeader("Authorization", config.credentials.second)
    }

    if (appVersionCode == 0) loadAppVersionCode()
    if (appVersionCode > 0) {
        builder.header("X-Zomato-App-Version-Code", appVersionCode.toString())
    }

    addInstallerHeader(builder)
    addLocationHeaders(builder)
    return builder
}

/**
 * Loads the installer name on demand and adds its header only when non-empty, so an unknown
 * installer just omits it.
 */
fun addInstallerHeader(builder: Request.Builder) {
    if (TextUtils.isEmpty(installerPackageName)) loadInstallerPackageName()
    if (!TextUtils.isEmpty(installerPackageName)) builder.header("X-Installer-Package-Name", installerPackageName!!)
}

/**
 * Coordinates come from appProvider; a null provider or value is written as the text "null", since
 * StringBuilder appends a null string that way.
 */
fun addLocationHeaders(builder: Request.Builder) {
    builder.header("X-Present-Lat", StringBuilder().append(appProvider?.getPresentLatitude()?.toString()).append("").toString())
    builder.header("X-Present-Long", StringBuilder().append(appProvider?.getPresentLongitude()?.toString()).append("").toString())
}
