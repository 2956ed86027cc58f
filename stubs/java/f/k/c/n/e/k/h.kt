// Stand-in for the crash-reporting SDK's worker task under its obfuscated name (the SDK is not served
// by Maven Central): run() runs the wrapped event on its worker's thread.
package f.k.c.n.e.k

class h(private val worker: g, private val event: Runnable) : Runnable {
    override fun run() {
        event.run()
    }
}
