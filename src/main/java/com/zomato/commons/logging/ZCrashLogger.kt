package com.zomato.commons.logging

import android.util.Log
import java.util.ArrayDeque

/**
 * The app's crash and breadcrumb log. Exceptions and messages go to logcat and are kept in a short
 * in-memory trail (newest last) that crash reports can attach.
 */
object ZCrashLogger {

    private const val TAG = "ZCrashLogger"
    private const val TRAIL_SIZE = 64

    enum class UI_TYPE { APPLICATION, ACTIVITY, FRAGMENT, DEEPLINK }

    enum class UI_EVENT_TYPE {
        ON_CREATE_START, ON_CREATE_END, ON_RESUME_REACHED, CREATED, ATTACHED, STARTED, RESUMED, LOADED,
        RECEIVED, PAUSED, STOPPED, DETACHED, DESTROYED
    }

    private val trail = ArrayDeque<String>()

    @JvmStatic
    var userId: String? = null
        private set

    /** The trail, oldest first. */
    @JvmStatic
    fun getTrail(): List<String> = synchronized(trail) { trail.toList() }

    private fun record(entry: String) {
        synchronized(trail) {
            if (trail.size == TRAIL_SIZE) trail.removeFirst()
            trail.addLast(entry)
        }
    }

    @JvmStatic
    fun logException(throwable: Throwable?) {
        if (throwable == null) return
        record("E " + throwable.toString())
        Log.e(TAG, throwable.message ?: throwable.javaClass.name, throwable)
    }

    /** Debug breadcrumb. */
    @JvmStatic
    fun d(message: String?) {
        if (message == null) return
        record("D $message")
        Log.d(TAG, message)
    }

    @JvmStatic
    fun log(throwable: Throwable?) = logException(throwable)

    @JvmStatic
    fun log(message: String?) = logMessage(message)

    @JvmStatic
    fun logMessage(message: String?) {
        if (message == null) return
        record("M $message")
        Log.w(TAG, message)
    }

    @JvmStatic
    fun setUserId(id: String?) {
        userId = id
    }

    /** A value is worth logging when it has text. */
    @JvmStatic
    fun isLoggable(value: String?): Boolean = !value.isNullOrBlank()

    @JvmStatic
    fun logUiEvent(message: String?, uiType: UI_TYPE, eventType: UI_EVENT_TYPE) {
        if (isLoggable(message)) record("U $uiType | $eventType | $message")
    }

    @JvmStatic
    fun logLifecycleEvent(name: String?, uiType: UI_TYPE, eventType: UI_EVENT_TYPE) = logUiEvent(name, uiType, eventType)
}
