/*
 * Observer that ignores the emitted value and schedules DelayedBackPressRunnable on the activity
 * through postWhenReady.
 */
package app.locationsearch.ui

import androidx.lifecycle.Observer
import com.library.zomato.ordering.location.search.ui.LocationSearchActivity

class ClearEventObserver<T>(
    val activity: LocationSearchActivity
) : Observer<T> {
    override fun onChanged(t: T) {
        activity.postWhenReady(DelayedBackPressRunnable(this))
    }
}
