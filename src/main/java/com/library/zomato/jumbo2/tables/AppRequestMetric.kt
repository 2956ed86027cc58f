package com.library.zomato.jumbo2.tables

/**
 * One API request's metrics as the analytics pipeline records them (timings, sizes, encodings,
 * connection facts). Built through [Builder]; unset text fields are "" and numbers 0.
 */
class AppRequestMetric private constructor(val values: Map<String, Any?>) {

    enum class ConnectionState { ESTABLISHED, REUSED, FAILED }

    operator fun get(name: String): Any? = values[name]

    override fun toString(): String = "AppRequestMetric$values"

    class Builder {
        private val values = LinkedHashMap<String, Any?>()
        private fun put(name: String, value: Any?): Builder = apply { values[name] = value }

        fun componentName(v: String?) = put("component_name", v)
        fun clientId(v: String?) = put("client_id", v)
        fun appVersion(v: String?) = put("app_version", v)
        fun deviceName(v: String?) = put("device_name", v)
        fun osVersion(v: String?) = put("os_version", v)
        fun requestMethod(v: String?) = put("request_method", v)
        fun requestSize(v: Long) = put("request_size", v)
        fun requestContentType(v: String?) = put("request_content_type", v)
        fun requestContentEncoding(v: String?) = put("request_content_encoding", v)
        fun requestAcceptEncoding(v: String?) = put("request_accept_encoding", v)
        fun protocol(v: String?) = put("protocol", v)
        fun responseCode(v: Int) = put("response_code", v)
        fun duration(v: Long) = put("duration", v)
        fun responseContentType(v: String?) = put("response_content_type", v)
        fun responseContentEncoding(v: String?) = put("response_content_encoding", v)
        fun responseAcceptEncoding(v: String?) = put("response_accept_encoding", v)
        fun responseSize(v: Long) = put("response_size", v)
        fun tlsVersion(v: String?) = put("tls_version", v)
        fun networkType(v: String?) = put("network_type", v)
        fun networkOperator(v: String?) = put("network_operator", v)
        fun countryId(v: Int) = put("country_id", v)
        fun connectTime(v: Long) = put("connect_time", v)
        fun resolveTime(v: Long) = put("resolve_time", v)
        fun errorMessage(v: String?) = put("error_message", v)
        fun ipAddress(v: String?) = put("ip_address", v)
        fun requestId(v: String?) = put("request_id", v)
        fun traceId(v: String?) = put("trace_id", v)
        fun akamaiRequestId(v: String?) = put("akamai_request_id", v)
        fun connectionState(v: ConnectionState) = put("connection_state", v)

        fun build(): AppRequestMetric = AppRequestMetric(LinkedHashMap(values))
    }
}
