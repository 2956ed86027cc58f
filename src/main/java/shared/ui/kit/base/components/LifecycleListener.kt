package shared.ui.kit.base.components

/**
 * Receives the screen's lifecycle steps forwarded by a lifecycle observer (e.g. a snippet that
 * pauses its animation while the screen is paused).
 */
interface LifecycleListener {
    fun onStart()
    fun onResume()
    fun onPause()
    fun onStop()
    fun onDestroy()
}
