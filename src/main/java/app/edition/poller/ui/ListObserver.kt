package app.edition.poller.ui

import android.view.View
import com.zomato.library.edition.poller.EditionPollerActivity
import q8.r.t

class ListObserver<T>(
    private val activity: EditionPollerActivity
) : t<T> {

    override fun Jm(data: T) {
        (data as List<*>?)?.let {
            activity.overlay?.visibility = View.GONE
            activity.adapter.setItems(it)
        }
    }
}
