/*
 * Measures each OkHttp call as it passes through the chain. A Firebase Performance HTTP metric is
 * started before proceeding and stopped once the response arrives. For hosts outside the CDN
 * domain, an AppRequestMetric is then built from the request and response headers, device and
 * network details, and the per-URL timings held in NonPinningClients.metricsHashMap, and it is
 * sent to AnalyticsTracker. Non-2xx or bodiless responses are also logged as a failure event
 * carrying the message field read from a copy of the JSON body. The response is returned
 * unchanged.
 */
package com.zomato.commons.perftrack

import android.os.Build
import analytics.tracking.AnalyticsTracker
import app.analytics.AnalyticsEvent
import app.analytics2.AnalyticsBridge
import app.analytics2.AnalyticsManager
import app.http.NetworkConfig
import app.http.NonPinningClients
import app.network.metrics.CallMetric
import app.http.utils.NetworkUtils
import com.google.firebase.perf.FirebasePerformance
import com.library.zomato.jumbo2.tables.AppRequestMetric
import com.zomato.commons.logging.ZCrashLogger
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.connection.RealConnection
import okhttp3.internal.http.RealInterceptorChain
import org.json.JSONObject
import java.io.IOException
import java.nio.charset.Charset

/**
 * The tag names the component in reported metrics and selects the network config that supplies the
 * client id and version string.
 */
class FirebasePerfOkHttpInterceptor(tag: String) : Interceptor {

    private val firebasePerformance = FirebasePerformance.getInstance()
    private val apiFailureKey = "AppAPIFailure"
    private val tlsVersionKey = "TLSVersion"
    private val contentEncodingKey = "ContentEncoding"
    private val protocolKey = "Protocol"
    private val messageKey = "message"
    private val logTag = tag
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // The concrete chain type is needed for connection(), which exposes the negotiated
        // protocol. A chain of any other type makes this cast throw ClassCastException.
        val realChain = chain as RealInterceptorChain
        val request = realChain.request()

        val httpMetric = firebasePerformance.newHttpMetric(
            request.url.toString(), request.method
        )

        httpMetric.start()
        // A null body counts as 0, but a body of unknown length reports -1, which is passed
        // through unchanged.
        val requestSize = request.body?.contentLength() ?: 0L
        httpMetric.setRequestPayloadSize(requestSize)

        // If proceed throws, the exception leaves this method before stop and before any
        // reporting.
        val response = realChain.proceed(request)
        httpMetric.setHttpResponseCode(response.code)

        val responseContentType = response.headers["Content-Type"]
        httpMetric.setResponseContentType(responseContentType)

        val responseSize = response.body?.contentLength() ?: 0L
        httpMetric.setResponsePayloadSize(responseSize)

        // An empty string stands for a missing handshake, as on plain HTTP, or a missing header.
        httpMetric.putAttribute(tlsVersionKey, response.handshake?.tlsVersion?.name ?: "")
        httpMetric.putAttribute(contentEncodingKey, response.headers["Content-Encoding"] ?: "")
        // connection() can be null, so the cast is to a nullable type and the attribute becomes
        // empty.
        httpMetric.putAttribute(protocolKey, (realChain.connection() as RealConnection?)?.protocol()?.name ?: "")

        // Stopping here keeps the analytics work below out of the Firebase timing.
        httpMetric.stop()

        // Request metrics are only reported for non-CDN hosts
        if (!request.url.host.contains("zmtcdn.com")) {
            val analyticsManager = AnalyticsManager.getInstance()
            val communicator = analyticsManager.bridge as AnalyticsBridge
            // This spans from sending the request to receiving the headers. For example, sent at
            // 1200 and received at 1500 gives 300 ms.
            val durationMs = response.receivedResponseAtMillis - response.sentRequestAtMillis
            // The map is shared across calls, so access locks on the map itself. remove consumes
            // the entry keyed by the full URL string and yields null when nothing was recorded for
            // it.
            val metricMap: CallMetric? = synchronized(NonPinningClients.metricsHashMap) {
                NonPinningClients.metricsHashMap.remove(request.url.toString())
            }
            var requestMetricBuilder = AppRequestMetric.Builder()
            requestMetricBuilder = requestMetricBuilder.componentName(logTag)
            requestMetricBuilder =
                requestMetricBuilder.clientId(NetworkConfig.accessor.getConfig2(logTag).CLIENT_ID)
            requestMetricBuilder =
                requestMetricBuilder.appVersion(NetworkConfig.accessor.getConfig2(logTag).VERSION_STRING)
            requestMetricBuilder = requestMetricBuilder.deviceName(Build.MANUFACTURER + " " + Build.MODEL)
            requestMetricBuilder = requestMetricBuilder.osVersion(Build.VERSION.SDK_INT.toString())
            requestMetricBuilder = requestMetricBuilder.requestMethod(request.method)
            requestMetricBuilder = requestMetricBuilder.requestSize(request.body?.contentLength() ?: 0L)
            requestMetricBuilder = requestMetricBuilder.requestContentType(request.header("Content-Type") ?: "")
            requestMetricBuilder = requestMetricBuilder.requestContentEncoding(request.header("Content-Encoding") ?: "")
            requestMetricBuilder = requestMetricBuilder.requestAcceptEncoding(request.header("Accept-Encoding") ?: "")
            requestMetricBuilder = requestMetricBuilder.protocol(
                (realChain.connection() as RealConnection?)?.protocol()?.name ?: ""
            )
            requestMetricBuilder = requestMetricBuilder.responseCode(response.code)
            requestMetricBuilder = requestMetricBuilder.duration(durationMs)
            requestMetricBuilder = requestMetricBuilder.responseContentType(response.header("Content-Type") ?: "")
            requestMetricBuilder =
                requestMetricBuilder.responseContentEncoding(response.header("Content-Encoding") ?: "")
            requestMetricBuilder =
                requestMetricBuilder.responseAcceptEncoding(response.header("Accept-Encoding") ?: "")
            requestMetricBuilder =
                requestMetricBuilder.responseSize(response.body?.contentLength() ?: 0L)
            requestMetricBuilder =
                requestMetricBuilder.tlsVersion(response.handshake?.tlsVersion?.name ?: "")
            requestMetricBuilder =
                requestMetricBuilder.networkType(
                    NetworkUtils.getNetworkTypeName(
                        analyticsManager.context
                    )
                )
            requestMetricBuilder =
                requestMetricBuilder.networkOperator(
                    NetworkUtils.getCarrierName(
                        analyticsManager.context
                    )
                )
            requestMetricBuilder =
                requestMetricBuilder.countryId(communicator.getCountryId())
            // Without a CallMetric, the connect and resolve times default to 0, the IP to empty
            // and the connection state to REUSED.
            requestMetricBuilder = requestMetricBuilder.connectTime(metricMap?.connectTime ?: 0L)
            requestMetricBuilder = requestMetricBuilder.resolveTime(metricMap?.resolveTime ?: 0L)
            // isSuccessful means a code from 200 to 299; other codes record the HTTP reason
            // phrase.
            requestMetricBuilder =
                requestMetricBuilder.errorMessage(if (!response.isSuccessful) response.message else "")
            requestMetricBuilder =
                requestMetricBuilder.ipAddress(metricMap?.ipAddress ?: "")
            requestMetricBuilder =
                requestMetricBuilder.requestId(request.header("X-Request-Id") ?: "")
            requestMetricBuilder =
                requestMetricBuilder.traceId(response.header("x-amzn-trace-id") ?: "")
            requestMetricBuilder =
                requestMetricBuilder.akamaiRequestId(response.header("X-Akamai-Request-ID") ?: "")
            requestMetricBuilder =
                requestMetricBuilder.connectionState(
                    metricMap?.connectionState ?: AppRequestMetric.ConnectionState.REUSED
                )
            val requestMetric = requestMetricBuilder.build()
            val urlKey = request.url.toString()

            AnalyticsTracker.logApiTrackEvent(requestMetric, urlKey)
        }

        // Exceptions while building or logging the failure event are caught here, so the response
        // is still returned.
        try {
            // A 404, for example, logs the URL as var1, "404" as var2 and the body's message field
            // as var3.
            if (!response.isSuccessful || response.body == null) {
                val url = response.request.url.toString()
                val code = response.code.toString()
                val message = extractApiMessage(url, response)
                val event = AnalyticsEvent.builder()
                    .setEventName(apiFailureKey)
                    .setVar1(url)
                    .setVar2(code)
                    .setVar3(message)
                    .build()

                AnalyticsTracker.logEvent(event, "")
            }
        } catch (e: Exception) {
            ZCrashLogger.logException(e)
        }

        return response
    }

    class ApiBodyParsingException(message: String, cause: Throwable?) : Exception(message, cause)

    /**
     * Returns the body's top-level message string. It returns an empty string when the body cannot
     * be read, is empty, is not a JSON object or lacks that key.
     */
    fun extractApiMessage(url: String, response: Response): String {
        try {
            // Reads a clone of the buffered body so the response body stays readable
            val responseString = try {
                val source = response.body!!.source()
                // Pulls the whole body into the source's buffer, holding the full response in
                // memory. At end of stream it keeps whatever was read.
                source.request(Long.MAX_VALUE)
                val buffer = source.buffer()
                val bufferClone = buffer.clone()
                // Decodes with the platform default charset, not the charset named in
                // Content-Type.
                bufferClone.readString(Charset.defaultCharset())
            }catch (e: Exception) {
                ZCrashLogger.logException(e)
                ""
            }
            // optString yields an empty string when the key is absent. Non-JSON text makes the
            // JSONObject constructor throw, and that exception is handled below.
            return if (responseString?.isEmpty() == true) ""
            else JSONObject(responseString).optString(messageKey)
        } catch (e: Exception) {
           // The logged exception's message carries the URL, so parse failures can be traced to
           // their endpoint.
           ZCrashLogger.logException(ApiBodyParsingException("${e.message}for url$url", e.cause))
           return ""
        }
    }
}
