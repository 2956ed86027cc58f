// Obfuscated name of the crash-reporting SDK's entry point (FirebaseCrashlytics, itself a stand-in
// here: not served by Maven Central), as a thin wrapper mapping the names the app calls:
// a() = getInstance(), b(message) = log(message); its field a is the SDK's core.
package f.k.c.n

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore

class d private constructor(private val crashlytics: FirebaseCrashlytics) {

    @JvmField
    val a: CrashlyticsCore = CrashlyticsCore()

    fun b(message: String) {
        crashlytics.log(message)
    }

    companion object {
        private val instance = d(FirebaseCrashlytics.getInstance())

        @JvmStatic
        fun a(): d = instance
    }
}
