package app.perf.trace

import app.tracing.TraceManager

/** Ends a named performance trace, marked with whether what it timed succeeded. */
object PerfTraceRecorder {
    @JvmStatic
    fun stopTrace(traceType: String, success: Boolean) {
        TraceManager.stopTrace(traceType, mapOf("success" to success.toString()))
    }
}
