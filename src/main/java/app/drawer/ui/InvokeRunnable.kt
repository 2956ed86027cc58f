package app.drawer.ui

/**
 * Small utility to wrap a function in a Runnable.
 */
class InvokeRunnable(private val action: () -> Any) : Runnable {
    /**
     * The action's result is thrown away, and any exception it throws reaches whoever calls run.
     */
    override fun run() {
        action()
    }
}
