// Stand-in for Firebase Performance's Trace (see FirebasePerformance): a named timer with
// attributes, kept in memory.
package com.google.firebase.perf.metrics

class Trace(val name: String) {
    val attributes: MutableMap<String, String> = LinkedHashMap()
    var startMs: Long = 0
        private set
    var durationMs: Long = -1
        private set

    fun start() {
        startMs = System.currentTimeMillis()
    }

    fun putAttribute(key: String, value: String) {
        attributes[key] = value
    }

    fun stop() {
        durationMs = System.currentTimeMillis() - startMs
    }
}
