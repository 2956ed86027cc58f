/*
 * Runs OkHttp requests through per-tag clients, choosing the pinning or the normal client map by a
 * global flag, and executes each call through Firebase Performance's OkHttp wrapper. execute2 is
 * the retrying entry point: it may add an Authorization header, then repeats the call when a TLS
 * handshake fails, optionally refreshing a token first. executeNonPinning and getNonPinningClient
 * go straight to the normal map, and the latter records an analytics event before throwing for an
 * unknown tag.
 */
package app.http

import app.analytics.AnalyticsEvent
import app.auth.token.NetworkUtils
import app.network.metrics.CallMetric
import app.analytics.AnalyticsTracker as EventTracker
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.commons.network.retrofit.RetrofitHelper
import javax.net.ssl.SSLHandshakeException
import okhttp3.logging.HttpLoggingInterceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

object NonPinningClients {
    val loggingInterceptor = HttpLoggingInterceptor()
    /**
     * Both maps are keyed by tag; the lookups below use !! and so throw when a tag is absent.
     */
    val stringPinningClientHashMap = HashMap<String, OkHttpClient>()
    val stringNormalClientHashMap = HashMap<String, OkHttpClient>()
    /**
     * Shared by every tag and read on each executeWithRetry call.
     */
    var isPinningEnabled = true
    var communicator: NetworkCommunicator? = null
    var metricsHashMap = HashMap<String, CallMetric>(50)

    private fun executeWithRetry(
        request: Request,
        retries: Int,
        tag: String
    ): Response? {
        val accessor =
            NetworkConfig.accessor
        var request = request
        // When the config accessor enables the tag and the URL contains "zdev", the Authorization
        // header is set from that tag's config value.
        if (accessor.isEnabled(tag)) {
            if (request.url.toString().contains("zdev")) {
                val builder: Request.Builder = request.newBuilder()
                val instance: String =
                    accessor.getConfig2(tag).ZDEV_AUTH.second as String
                builder.header("Authorization", instance)
                request = builder.build()
            }
        }
        // Checked after the header step, so a call with retries 0 returns null without sending
        // anything.
        if (retries < 1) {
            return null
        }
        if (isPinningEnabled) {
            try {
                val call = stringPinningClientHashMap[tag]!!.newCall(request!!)
                return FirebasePerfOkHttpClient.execute(call)
            } catch (e: javax.net.ssl.SSLHandshakeException) {
                if (NetworkUtils.requiresTokenRefresh(tag)) {
                    if (NetworkUtils.fetchFbToken(tag)) {
                        return executeWithRetry(request!!, retries - 1, tag)
                    }
                } else {
                    return executeWithRetry(request!!, retries - 1, tag)
                }
            } catch (e: Exception) {
                ZCrashLogger.logException(e)
            }
        } else {
            val call =
                stringNormalClientHashMap[tag]!!.newCall(request!!)
            return FirebasePerfOkHttpClient.execute(call)
        }
        return null
    }

    @JvmStatic
    fun execute2(request: Request, tag: String): Response? {
        // Allows at most three attempts through the pinning branch.
        val initialRetry = 3
        return executeWithRetry(request, initialRetry, tag)
    }


    /**
     * Returns the registered normal client. For an unknown tag, it tracks an event listing all
     * known tag names as JSON, then throws TagInitializeException.
     */
    fun getNonPinningClient(tag: String): OkHttpClient {
        if (stringNormalClientHashMap.containsKey(tag)) {
            return stringNormalClientHashMap[tag]!!
        } else {
            val eventBuilder = AnalyticsEvent.builder().apply {
                eventName = "TagInitializeException"
                var1 = GsonHelper.toJson(NetworkConfig.accessor.getTagNames())
            }
            EventTracker.track(eventBuilder.build(), "")
            throw RetrofitHelper.TagInitializeException("$tag has not been initialized for creating Non Pinning Client")
        }

    }

    /**
     * function for setting Pinning enabled flag
     *  @param isPinningEnabled flag for whether pinning is required or not
     */
    fun setPinningEnabled(
        isPinningEnabled: Boolean,
        tag: String
    ) {
        // Global flag: it changes the branch used for every tag.
        this.isPinningEnabled = isPinningEnabled
    }



    /**
     * function for executing with non pinned client
     * @param request request to execute
     * @param tag initialised tag string for client
     */
    @JvmStatic
    fun executeNonPinning(request: Request?, tag: String): Response {
        // Ignores the pinning flag and never retries; a null request or an unregistered tag
        // throws.
        val call =
            stringNormalClientHashMap[tag]!!.newCall(request!!)
        return FirebasePerfOkHttpClient.execute(call)
    }
}
