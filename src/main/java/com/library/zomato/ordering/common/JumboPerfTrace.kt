package com.library.zomato.ordering.common

import android.os.SystemClock
import app.analytics.AnalyticsEvent

/**
 * Screen-load timings sent to the app's own analytics: a trace starts under a name and, when it
 * stops, one "perf_trace" event carries the name, page, business and the milliseconds taken.
 * Stopping a trace that never started sends nothing.
 */
object JumboPerfTrace {

    enum class PageName { HOME, MENU, CART }

    enum class BusinessType { O2 }

    private val startTimes = HashMap<String, Long>()

    @JvmStatic
    fun startTrace(name: String) {
        synchronized(startTimes) { startTimes[name] = SystemClock.elapsedRealtime() }
    }

    /** Ends the trace and sends its time; [extra] (such as a restaurant id) goes with it. */
    @JvmStatic
    @JvmOverloads
    fun stopTrace(name: String, pageName: PageName? = null, businessType: BusinessType? = null, extra: String? = null) {
        val start = synchronized(startTimes) { startTimes.remove(name) } ?: return
        send(name, pageName, businessType, SystemClock.elapsedRealtime() - start, extra)
    }

    /** Sends the time taken so far and keeps the trace running. */
    @JvmStatic
    fun logTrace(name: String, pageName: PageName?, businessType: BusinessType?) {
        val start = synchronized(startTimes) { startTimes[name] } ?: return
        send(name, pageName, businessType, SystemClock.elapsedRealtime() - start, null)
    }

    /** The same as stopTrace: the trace ends with its time sent. */
    @JvmStatic
    fun recordTrace(name: String, pageName: PageName?, businessType: BusinessType?) = stopTrace(name, pageName, businessType)

    private fun send(name: String, pageName: PageName?, businessType: BusinessType?, millis: Long, extra: String?) {
        AnalyticsEvent.builder()
            .setEventName("perf_trace")
            .setVar1(name)
            .setVar2(pageName?.name ?: "")
            .setVar3(businessType?.name ?: "")
            .apply {
                var4 = millis.toString()
                var5 = extra ?: ""
            }
            .send()
    }
}
