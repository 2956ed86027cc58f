/*
 * Passes refresh events to the view model's handleEvent. This happens only when the event's data
 * is an EditionRefreshPagesModel whose pageType equals the dashboard page's value; null events are
 * ignored.
 */
package edition.dashboard.listeners

import androidx.lifecycle.Observer
import com.zomato.library.edition.dashboard.views.EditionDashboardFragment
import com.zomato.library.edition.misc.helpers.EditionPageType
import com.zomato.library.edition.misc.models.EditionRefreshPagesModel
import app.events.Event

class RefreshEventObserver<T>(val fragment: EditionDashboardFragment) : Observer<T>{
    override fun onChanged(nullableEvent: T) {
        when (val event = nullableEvent as Event?) {
            null -> return
            else -> {
                val pageType = EditionPageType.DASHBOARD
                val refreshFunction: (Event) -> Unit = {
                    fragment.viewModel.handleEvent(it)
                }
                // Only refresh when the event targets the dashboard page
                val refreshPagesModel = event.data as? EditionRefreshPagesModel
                // For example, a model carrying the dashboard value triggers handleEvent, while a
                // model for another page or data of another type leaves the view model untouched.
                if (refreshPagesModel != null && pageType.value == refreshPagesModel.pageType) {
                    refreshFunction.invoke(event)
                }
            }
        }
    }
}
