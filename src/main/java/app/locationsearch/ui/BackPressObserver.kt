package app.locationsearch.ui

import com.library.zomato.ordering.location.search.ui.LocationSearchActivity

class BackPressObserver<T>(
    val activity: LocationSearchActivity
) : q8.r.t<T> {
    override fun Jm(t: T) {
        // The value is ignored, and the container checks wait until the activity reports ready.
        activity.postWhenReady(HideContainersRunnable(this))
    }
}
