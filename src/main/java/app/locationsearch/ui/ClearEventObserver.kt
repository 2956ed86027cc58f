package app.locationsearch.ui

import com.library.zomato.ordering.location.search.ui.LocationSearchActivity

class ClearEventObserver<T>(
    val activity: LocationSearchActivity
) : q8.r.t<T> {
    /**
     * The value is ignored, and the back presses wait until the activity reports ready.
     */
    override fun Jm(t: T) {
        activity.postWhenReady(DelayedBackPressRunnable(this))
    }
}
