/*
 * Builds and caches two Retrofit instances per tag string, one pinned and one normal, and hands
 * out service proxies from them. initialize must run for a tag before createService,
 * createNormalService or the default-tag helpers; otherwise they log an analytics event and throw
 * TagInitializeException. For a tag not yet in NetworkConfig.configMap, initialize stores the
 * config and builds a plain OkHttpClient. It then derives a pinned TLS client with metrics and a
 * disk cache from it, and records both in NonPinningClients. It then wraps the pinned client and
 * the client from NonPinningClients.getNonPinningClient, each with the shared interceptor chain,
 * into Retrofit instances. NonPinningClients.isPinningEnabled decides which one createService
 * reads.
 */
package com.zomato.commons.network.retrofit

import android.content.Context
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.commons.perftrack.FirebasePerfOkHttpInterceptor
import java.io.File
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import app.analytics.AnalyticsTracker
import app.analytics.AnalyticsEvent
import app.analytics2.CoreKit
import app.http.GsonHelper
import app.http.MetricListenerFactory
import app.http.NetworkConfig
import app.http.NonPinningClients
import app.http.SessionConfig
import app.http.SingleCookieJar
import app.network.config.interceptor.AcceptEncodingInterceptor
import app.network.config.interceptor.ContentDecodingInterceptor
import app.network.config.interceptor.PreRequestInterceptor
import app.network.config.interceptor.RetryInterceptor
import app.network.config.interceptor.SslFallbackInterceptor
import f.b.g.g.livedata.EmptyBodyConverterFactory
import f.b.g.g.livedata.ResourceCallAdapterFactory
import app.network.pinning.PinnedTrustManager
import okhttp3.Cache
import okhttp3.Cookie
import okhttp3.OkHttpClient
import okhttp3.TlsVersion
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitHelper {
    /**
     * One Gson instance backs the converters of both per-tag Retrofits and of OauthRetrofitHolder.
     */
    private val gson = GsonHelper.getGson()

    /**
     * Adds the interceptors to the given builder and returns that same builder. The order is:
     * pre-request, SSL fallback only when authOnly is true, accept-encoding, the tag's configured
     * interceptors in list order, content decoding, and retry only when the tag's debugFlag is
     * set. OkHttp runs application interceptors in the order they are added, so moving a line
     * changes what each one sees.
     */
    private fun addCommonInterceptors(builder: OkHttpClient.Builder, authOnly: Boolean, tag: String): OkHttpClient.Builder {
        builder.addInterceptor(PreRequestInterceptor())
        if (authOnly) builder.addInterceptor(SslFallbackInterceptor(tag))
        builder.addInterceptor(AcceptEncodingInterceptor(tag))
        // A null or empty list from the tag's config adds nothing here.
        val interceptors = NetworkConfig.getConfig(tag).interceptors
        if (interceptors != null && !interceptors.isEmpty()) {
            var i = 0
            val count = interceptors.size
            while (i < count) {
                val interceptor = interceptors[i]
                builder.addInterceptor(interceptor)
                i++
            }
        }
        builder.addInterceptor(ContentDecodingInterceptor())
        if (NetworkConfig.getConfig(tag).debugFlag) {
            // The retry limit and interval are read from the same tag config only when debugFlag
            // is true.
            builder.addInterceptor(RetryInterceptor(NetworkConfig.getConfig(tag).retryLimit, NetworkConfig.getConfig(tag).retryInterval))
        }
        return builder
    }

    @JvmStatic
    @JvmOverloads
    fun <S> createService(serviceClass: Class<S>, TAG: String = "Zomato"): S {

        return if (NonPinningClients.isPinningEnabled) {
            if (pinnedRetrofits.containsKey(TAG)) {
                pinnedRetrofits[TAG]!!.create(serviceClass)
            } else {
                // The event carries the JSON of all known tag names. Then the exception ends the
                // call.
                val event = AnalyticsEvent.builder()
                        .setEventName("TagInitializeException")
                        .setVar1(GsonHelper.toJson(NetworkConfig.tagNames))
                        .build()
                AnalyticsTracker.track(event, "")
                throw TagInitializeException("$TAG has not been initialized for creating Retrofit Service")
            }
        } else {
            // initialize writes both maps together, so only a tag that was never initialized fails
            // here.
            if (normalRetrofits.containsKey(TAG)) {
                normalRetrofits[TAG]!!.create(serviceClass)
            } else {
                val event = AnalyticsEvent.builder()
                        .setEventName("TagInitializeException")
                        .setVar1(GsonHelper.toJson(NetworkConfig.tagNames))
                        .build()
                AnalyticsTracker.track(event, "")
                throw TagInitializeException("$TAG has not been initialized for creating Normal Client Service")
            }
        }
    }

    /** A service of the app's default tag ("Zomato"). */
    @JvmStatic
    fun <S> createZomatoService(serviceClass: Class<S>): S = createService(serviceClass, "Zomato")

    /** Same as [createZomatoService]. */
    @JvmStatic
    fun <S> create(serviceClass: Class<S>): S = createService(serviceClass, "Zomato")

    /** This holder, for callers that reach it as an instance. */
    @JvmStatic
    val instance: RetrofitHelper
        get() = this

    /**
     * Always reads the normal map, whatever the pinning switch says. The tag comes first here,
     * unlike in createService.
     */
    fun <S> createNormalService(TAG: String, serviceClass: Class<S>): S {
        if (normalRetrofits.containsKey(TAG)) {
            return normalRetrofits[TAG]!!.create(serviceClass)
        } else {
            val event = AnalyticsEvent.builder()
                    .setEventName("TagInitializeException")
                    .setVar1(GsonHelper.toJson(NetworkConfig.tagNames))
                    .build()
            AnalyticsTracker.track(event, "")
            throw TagInitializeException("$TAG has not been initialized for creating Normal Client Service")
        }
    }

    /**
     * Registers the config for TAG and builds its two Retrofits. A tag with no pinning client in
     * NonPinningClients throws.
     */
    fun initialize(networkConfig: SessionConfig, TAG: String) {
        // A repeat call for a tag that already has a Retrofit is only logged, so the first config
        // wins.
        if (pinnedRetrofits.containsKey(TAG) || normalRetrofits.containsKey(TAG)) {
            ZCrashLogger.log("$TAG is already initialized")
            return
        }

        val configMap = NetworkConfig.configMap
        // Clients are built only when configMap lacks TAG. A tag whose config was registered
        // elsewhere relies on the clients already held in NonPinningClients' maps.
        if (!configMap.containsKey(TAG)) {
            NetworkConfig.communicator = NonPinningClients.communicator
            if (!configMap.containsKey(TAG)) {
                configMap[TAG] = networkConfig
            }
            val normalBuilder = OkHttpClient.Builder()
            // All four timeouts are taken as seconds.
            normalBuilder.callTimeout(networkConfig.callTimeout, TimeUnit.SECONDS)
            normalBuilder.connectTimeout(networkConfig.connectTimeout, TimeUnit.SECONDS)
            normalBuilder.readTimeout(networkConfig.readTimeout, TimeUnit.SECONDS)
            normalBuilder.writeTimeout(networkConfig.writeTimeout, TimeUnit.SECONDS)
            if (networkConfig.loggingEnabled) {
                // Levels 0 to 3 map to NONE, BASIC, HEADERS and BODY. Any other value leaves the
                // level unchanged but the interceptor is still added. The interceptor is one
                // shared instance, so setting its level here affects every client that holds it.
                when (networkConfig.loggingLevel) {
                    0 -> NonPinningClients.loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE)
                    1 -> NonPinningClients.loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC)
                    2 -> NonPinningClients.loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.HEADERS)
                    3 -> NonPinningClients.loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY)
                }
                normalBuilder.addInterceptor(NonPinningClients.loggingInterceptor)
            }
            if (networkConfig.cookieEnabled) {
                // The jar holds one cookie for the fixed domain and root path, with its name and
                // value from the config.
                val cookie = Cookie.Builder()
                        .domain("app.example")
                        .path("/")
                        .value(networkConfig.cookieValue)
                        .name(networkConfig.cookieName)
                        .build()
                normalBuilder.cookieJar(SingleCookieJar(cookie))
            }
            // With no communicator, or no interceptor from it, this step is skipped.
            val networkInterceptor = NonPinningClients.communicator?.getNetworkInterceptor()
            if (networkInterceptor != null) {
                normalBuilder.addNetworkInterceptor(networkInterceptor)
            }
            normalBuilder.addNetworkInterceptor(FirebasePerfOkHttpInterceptor(TAG))
            val normalClient = normalBuilder.build()
            // newBuilder copies the normal client's timeouts, logging, cookie jar and network
            // interceptors. The pinned client then adds only the metrics listener, pinned TLS and
            // the cache, and normalClient is left as built.
            val zomatoBuilder = normalClient.newBuilder()
            zomatoBuilder.eventListenerFactory(MetricListenerFactory(NonPinningClients.metricsHashMap))
            // A failure setting up the TLS 1.2 context is logged. The client then keeps the
            // builder's default socket factory.
            try {
                val context = SSLContext.getInstance(TlsVersion.TLS_1_2.javaName)
                context.init(null, arrayOf<TrustManager>(PinnedTrustManager()), null)
                zomatoBuilder.sslSocketFactory(context.socketFactory, PinnedTrustManager())
            } catch (e: Throwable) {
                ZCrashLogger.logException(e)
            }
            try {
                val context: Context? = NonPinningClients.communicator?.getContext()
                // Without a communicator context or cache directory the pinned client gets no
                // cache. Any error here is logged and ignored.
                val cacheDir: File? = context?.cacheDir
                if (cacheDir != null) {
                    // 10 MB on-disk response cache
                    zomatoBuilder.cache(Cache(File(cacheDir, "ConsumerHttpResponseCache"), 10485760L))
                }
            } catch (e: Exception) {
                ZCrashLogger.logException(e)
            }
            val zomatoClient = zomatoBuilder.build()
            // Index 0 holds the pinned client and index 1 the normal one. They are stored under
            // TAG in the pinning and normal maps.
            val okHttpClients = ArrayList<OkHttpClient>()
            okHttpClients.add(zomatoClient)
            okHttpClients.add(normalClient)
            NonPinningClients.stringPinningClientHashMap[TAG] = okHttpClients[0]
            NonPinningClients.stringNormalClientHashMap[TAG] = okHttpClients[1]
        }

        val pinningClientHashMap = NonPinningClients.stringPinningClientHashMap
        // This is reached both for freshly built tags and for tags whose config already existed.
        if (pinningClientHashMap.containsKey(TAG)) {
            val client = pinningClientHashMap[TAG]!!
            // Each Retrofit gets its own copy of the shared chain on a new builder. Only the
            // pinned one passes authOnly as true and gets SslFallbackInterceptor.
            var builder = addCommonInterceptors(client.newBuilder(), true, TAG)
            // The callback executor posts to a main-looper Handler, so enqueued callbacks run on
            // the UI thread. The pinned Retrofit converts with Gson only.
            val pinnedRetrofitBuilder = Retrofit.Builder()
                    .baseUrl(NetworkConfig.getServer(TAG))
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .addCallAdapterFactory(ResourceCallAdapterFactory())
                    .callbackExecutor { android.os.Handler(android.os.Looper.getMainLooper()).post(it) }
                    .client(builder.build())
                    .build()

            // The normal Retrofit's client comes from NonPinningClients.getNonPinningClient(TAG).
            val nonPinningClient = NonPinningClients.getNonPinningClient(TAG)
            builder = addCommonInterceptors(nonPinningClient.newBuilder(), false, TAG)
            // EmptyBodyConverterFactory is added before Gson. Retrofit tries converter factories
            // in the order they were added, so it gets the first chance at each type.
            val normalRetrofitBuilder = Retrofit.Builder()
                    .baseUrl(NetworkConfig.getServer(TAG))
                    .addConverterFactory(EmptyBodyConverterFactory())
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .addCallAdapterFactory(ResourceCallAdapterFactory())
                    .callbackExecutor { android.os.Handler(android.os.Looper.getMainLooper()).post(it) }
                    .client(builder.build())
                    .build()

            // Both maps are filled together, so after success a second initialize for TAG returns
            // early.
            pinnedRetrofits[TAG] = pinnedRetrofitBuilder
            normalRetrofits[TAG] = normalRetrofitBuilder
        } else {
            val event = AnalyticsEvent.builder()
                    .setEventName("TagInitializeException")
                    .setVar1(GsonHelper.toJson(NetworkConfig.tagNames))
                    .build()
            AnalyticsTracker.track(event, "")
            throw TagInitializeException("$TAG has not been initialized for creating Pinning Client")
        }
    }

    /**
     * Keyed by tag, written only by initialize and read by the create methods.
     */
    private val pinnedRetrofits = HashMap<String, Retrofit>()
    private val normalRetrofits = HashMap<String, Retrofit>()

    /**
     * Built once, on first access of this object, from the "Zomato" config's OAuth base URL and
     * that tag's non-pinning client, so the "Zomato" setup must exist by then. It uses the
     * bridge's cookie jar, or no cookies when that is null. It adds only accept-encoding and
     * content decoding, and sets no main-thread callback executor.
     */
    object OauthRetrofitHolder {
        val retrofit: Retrofit = Retrofit.Builder()
                .baseUrl(NetworkConfig.getConfig("Zomato").OAUTH_API_BASE_URL)
                .addConverterFactory(EmptyBodyConverterFactory())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(ResourceCallAdapterFactory())
                .client(NonPinningClients.getNonPinningClient("Zomato").newBuilder()
                        .cookieJar(CoreKit.getInstance().bridge.getCookieJar() ?: okhttp3.CookieJar.NO_COOKIES)
                        .addInterceptor(AcceptEncodingInterceptor("Zomato"))
                        .addInterceptor(ContentDecodingInterceptor())
                        .build())
                .build()
    }

    /**
     * Unchecked, so Kotlin callers of the create methods and initialize are not forced to handle
     * it.
     */
    class TagInitializeException(message: String) : RuntimeException(message)
}
