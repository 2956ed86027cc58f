package app.tabbed.home

import app.tracing.TraceManager

/**
 * Posted on the home container after the pager takes the new tabs: by the time it runs the tabs
 * are laid out, which ends the "tab rendered" trace.
 */
class HomeContainerRunnable private constructor() : Runnable {
    override fun run() {
        TraceManager.stopTrace("TAB_RENDERED")
    }

    companion object {
        @JvmField
        val INSTANCE = HomeContainerRunnable()
    }
}
