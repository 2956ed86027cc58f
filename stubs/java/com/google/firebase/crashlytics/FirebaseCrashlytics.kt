package com.google.firebase.crashlytics

import com.google.firebase.crashlytics.internal.common.CrashlyticsCore

/**
 * Stand-in for the crash-reporting SDK's entry point (firebase-crashlytics is not served by Maven
 * Central). Only the members the app calls: one shared instance, its core and its collection switch,
 * which it keeps; nothing is ever sent.
 */
class FirebaseCrashlytics private constructor() {

    @JvmField
    val core: CrashlyticsCore = CrashlyticsCore()

    /** Whether crash collection was switched on; false until the app switches it. */
    private var collectionEnabled: Boolean = false

    fun setCrashlyticsCollectionEnabled(enabled: Boolean) {
        collectionEnabled = enabled
    }

    /** A breadcrumb line for the next crash report; the stand-in writes it to logcat. */
    fun log(message: String) {
        android.util.Log.d("FirebaseCrashlytics", message)
    }

    companion object {
        private val instance = FirebaseCrashlytics()

        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = instance
    }
}
