// Stand-in for the crash-reporting SDK's crash handler under its obfuscated name (the SDK is not
// served by Maven Central): its background worker, and the non-fatal record its events write,
// which the stand-in writes to logcat; nothing is sent.
package f.k.c.n.e.k

import android.util.Log
import java.util.Date

class v {
    @JvmField
    val f_4: g = g()

    fun writeNonFatal(date: Date, throwable: Throwable, thread: Thread) {
        Log.w("FirebaseCrashlytics", "non-fatal on ${thread.name} at ${date.time}", throwable)
    }
}
