// Stand-in for Paho's Android service library (org.eclipse.paho.android.service), whose Maven
// artifact is built on the old support library. Only the members the app calls.
package org.eclipse.paho.android.service

interface MqttTraceHandler {
    fun traceDebug(tag: String?, message: String?)
    fun traceError(tag: String?, message: String?)
    fun traceException(tag: String?, message: String?, e: Exception?)
}
