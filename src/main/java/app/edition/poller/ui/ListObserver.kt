/*
 * Shows each new non-null list in the poller adapter and hides the loading overlay.
 */
package app.edition.poller.ui

import android.view.View
import com.zomato.library.edition.poller.EditionPollerActivity
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import androidx.lifecycle.Observer

class ListObserver<T>(
    private val activity: EditionPollerActivity
) : Observer<T> {

    override fun onChanged(data: T) {
        (data as List<UniversalRvData>?)?.let {
            // A null list skips this block, so the overlay stays visible and the items are
            // unchanged.
            activity.overlay?.visibility = View.GONE
            activity.adapter.setItems(it)
        }
    }
}
