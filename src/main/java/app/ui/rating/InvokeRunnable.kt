/*
 * Wraps a Kotlin lambda so it can be passed wherever a Runnable is needed.
 */
package app.ui.rating

class InvokeRunnable (val invoke: () -> Unit): Runnable {
    override fun run() {
        invoke.invoke()
    }
}
