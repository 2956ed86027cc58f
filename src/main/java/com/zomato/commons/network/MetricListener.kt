/*
 * Records the DNS and TCP connect timings of OkHttp calls into one CallMetric entry, stored under
 * metricKey in a shared map. Each start callback stores the current wall-clock time in resolveTime
 * or connectTime. The matching end or failure callback replaces that value with the elapsed
 * milliseconds, so a stored value is a duration only after its end callback has run. Every
 * callback runs under a lock on the shared map. Calls whose host contains the excluded substring
 * record nothing.
 */
package com.zomato.commons.network

import app.network.metrics.CallMetric
import com.library.zomato.jumbo2.tables.AppRequestMetric.ConnectionState
import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Proxy
import okhttp3.Call
import okhttp3.EventListener
import okhttp3.Protocol

class MetricListener(
    private val timings: HashMap<String, CallMetric>,
    private val metricKey: String
) : EventListener() {

    override fun dnsEnd(call: Call, domainName: String, inetAddressList: List<InetAddress>) {
        runUnlessCdn(call) {
            val endTime = System.currentTimeMillis()
            // When there is no entry for the key, the start time falls back to the current time,
            // so the stored duration is about zero.
            val startTime = timings[metricKey]?.resolveTime
                ?: System.currentTimeMillis()
            // For example, a dnsStart stamp of 1,000,000 and an end time of 1,000,045 store 45 ms.
            val elapsedTime = endTime - startTime
            if (timings.containsKey(metricKey)) {
                timings[metricKey]?.also { metric ->
                    metric.resolveTime = elapsedTime
                    // Only the first address in the resolved list is recorded as ipAddress.
                    metric.ipAddress = inetAddressList[0].hostAddress
                }
            } else {
                timings[metricKey] =
                    CallMetric(resolveTime = elapsedTime, ipAddress = inetAddressList[0].hostAddress)

            }
        }
    }

    override fun connectFailed(
        call: Call,
        inetSocketAddress: InetSocketAddress,
        proxy: Proxy,
        protocol: Protocol?,
        ioe: IOException
    ) {
        // Computes the connect duration in the same way as connectEnd but marks the state FAILED.
        // If connectStart fires again for a later route, it overwrites connectTime with a new
        // timestamp.
        runUnlessCdn(call) {
            val endTime = System.currentTimeMillis()
            val startTime = timings[metricKey]?.connectTime
                ?: System.currentTimeMillis()
            val elapsedTime = endTime - startTime

            if (timings.containsKey(metricKey)) {
                timings[metricKey]?.also { metric ->
                    metric.connectTime = elapsedTime
                    metric.connectionState = ConnectionState.FAILED
                }
            } else {
                timings[metricKey] =
                    CallMetric(
                            connectTime = elapsedTime,
                            connectionState = ConnectionState.FAILED
                        )
            }
        }
    }

    /**
     * Stores a raw timestamp rather than a duration in resolveTime. dnsEnd later subtracts it from
     * the end time.
     */
    override fun dnsStart(call: Call, domainName: String) {
        runUnlessCdn(call) {
            val elapsedTime = System.currentTimeMillis()
            if (timings.containsKey(metricKey)) {
                timings[metricKey]?.also { metric ->
                    metric.resolveTime = elapsedTime
                }
            } else {
                timings[metricKey] =
                    CallMetric(
                            resolveTime = elapsedTime
                        )
            }
        }
    }

    override fun connectEnd(
        call: Call,
        inetSocketAddress: InetSocketAddress,
        proxy: Proxy,
        protocol: Protocol?
    ) {
        // Turns the timestamp from connectStart into a duration and marks the connection
        // ESTABLISHED, which replaces any FAILED state left by an earlier route.
        runUnlessCdn(call) {
            val endTime = System.currentTimeMillis()
            val startTime = timings[metricKey]?.connectTime
                ?: System.currentTimeMillis()
            val elapsedTime = endTime - startTime

            if (timings.containsKey(metricKey)) {
                timings[metricKey]?.also { metric ->
                    metric.connectTime = elapsedTime
                    metric.connectionState = ConnectionState.ESTABLISHED
                }
            } else {
                timings[metricKey] =
                    CallMetric(
                            connectTime = elapsedTime,
                            connectionState = ConnectionState.ESTABLISHED
                        )
            }
        }
    }

    override fun connectStart(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy) {
        runUnlessCdn(call) {
            // Despite its name, this value is a timestamp. connectEnd or connectFailed later turns
            // it into a duration.
            val elapsedTime = System.currentTimeMillis()
            if (timings.containsKey(metricKey)) {
                timings[metricKey]?.also { metric ->
                    metric.connectTime = elapsedTime
                }
            } else {
                timings[metricKey] = CallMetric(
                        connectTime = elapsedTime
                    )
            }
        }
    }

    // Skips metric collection for requests to the static asset host.
    private fun runUnlessCdn(call: Call, block: () -> Unit) {
        // Requests whose URL host contains this substring are skipped entirely, so they create no
        // entry for the key.
        if (!call.request().url.host.contains("assets.example")) {
            // Locking on the map makes each read-then-write block atomic with respect to other
            // listeners that share the same map.
            synchronized(timings) {
                block.invoke()
            }
        }
    }

    companion object
}
