// Stand-in for Firebase Performance (com.google.firebase:firebase-perf is served only from
// Google's Maven repository). Traces are timed in memory and reported nowhere. Only the members
// the app calls.
package com.google.firebase.perf

import com.google.firebase.perf.metrics.HttpMetric
import com.google.firebase.perf.metrics.Trace

object FirebasePerformance {
    @JvmStatic
    fun startTrace(name: String): Trace = Trace(name).also { it.start() }

    @JvmStatic
    fun getInstance(): FirebasePerformance = this

    fun newHttpMetric(url: String, method: String): HttpMetric = HttpMetric(url, method)
}
