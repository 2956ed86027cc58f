// Stand-in for Firebase Performance's HttpMetric (see FirebasePerformance): one request's
// timing, sizes and attributes, kept in memory and reported nowhere.
package com.google.firebase.perf.metrics

/**
 * Keeps every attribute putAttribute is given; Firebase Performance drops attributes past its
 * limits on count and length.
 */
class HttpMetric(val url: String, val method: String) {
    val attributes: MutableMap<String, String> = LinkedHashMap()
    var requestPayloadSize: Long = -1
        private set
    var responsePayloadSize: Long = -1
        private set
    var httpResponseCode: Int = 0
        private set
    var responseContentType: String? = null
        private set
    var startMs: Long = 0
    var durationMs: Long = -1

    fun start() { startMs = System.currentTimeMillis() }
    fun stop() { durationMs = System.currentTimeMillis() - startMs }
    fun setRequestPayloadSize(bytes: Long) { requestPayloadSize = bytes }
    fun setResponsePayloadSize(bytes: Long) { responsePayloadSize = bytes }
    fun setHttpResponseCode(code: Int) { httpResponseCode = code }
    fun setResponseContentType(type: String?) { responseContentType = type }
    fun putAttribute(key: String, value: String) { attributes[key] = value }
}
