package app.order.library.core.menucart.observers

import androidx.lifecycle.Observer
import app.payments.upi.common.Event
import com.library.zomato.ordering.menucart.views.MenuFragment

/** The saved cart was loaded into the menu: the host refreshes the menu so its dishes show their counts. */
class CartSelectionObserver(private val fragment: MenuFragment) : Observer<Event<Void>> {
    override fun onChanged(value: Event<Void>) {
        if (!fragment.isAdded) return
        fragment.communicator.refreshMenu()
    }
}
