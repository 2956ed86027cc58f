package app.ui.lifecycle

/**
 * A view or row that follows the screen and list it sits in: started/stopped with the screen,
 * detached or recycled by its list, seen by the user. Each step does nothing unless overridden.
 */
interface LifecycleAware {
    fun onStart() {}
    fun onStop() {}
    fun onDetach() {}
    fun onRecycle() {}
    fun onRecycled() {}
    fun reportViewed() {}

    /** Tracks the row's impression once and asks for its guided tour, if it has one. */
    fun trackAndShowTour() {}
    fun onResume() {}
    fun onPause() {}
    fun subscribeToTimer() {}
    fun unsubscribeFromTimer() {}
}
