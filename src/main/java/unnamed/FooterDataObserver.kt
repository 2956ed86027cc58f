package unnamed

import androidx.lifecycle.Observer
import com.library.zomato.ordering.order.address.v2.models.FooterData
import com.library.zomato.ordering.order.address.v2.views.ConfirmLocationFragment

/**
 * Footer data for ConfirmLocationFragment's header: kind 1 comes from the screen's view model, kind
 * 0 from the host's location actions. Both set the header title; null is ignored.
 */
class FooterDataObserver(private val kind: Int, private val fragment: ConfirmLocationFragment) :
    Observer<FooterData?> {
    override fun onChanged(value: FooterData?) {
        if (value == null || !fragment.isAdded) return
        when (kind) {
            0, 1 -> ConfirmLocationFragment.bindHeader(fragment, value)
        }
    }
}
