// Stand-in for the Firebase Crashlytics logger under its obfuscated name `f.k.c.n.e.b`
// (Firebase is not served on Maven Central): b(message) writes a debug line to logcat.
package f.k.c.n.e

import android.util.Log

class b(private val tag: String = "FirebaseCrashlytics") {
    fun b(message: String?) {
        Log.d(tag, message ?: "null")
    }
}
