// Stand-in for the crash-reporting SDK's non-fatal event under its obfuscated name (the SDK is not
// served by Maven Central): run() has the handler write the throwable with its time and thread.
package f.k.c.n.e.k

import java.util.Date

class m(private val handler: v, private val date: Date, private val throwable: Throwable, private val thread: Thread) : Runnable {
    override fun run() {
        handler.writeNonFatal(date, throwable, thread)
    }
}
