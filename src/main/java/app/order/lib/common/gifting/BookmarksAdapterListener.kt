package app.order.lib.common.gifting

import androidx.lifecycle.Observer
import com.library.zomato.ordering.gifting.GiftingFragment
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** Puts the gifting page's rows into the list; null leaves the shown rows. */
class BookmarksAdapterListener(private val fragment: GiftingFragment) : Observer<List<UniversalRvData>?> {
    override fun onChanged(value: List<UniversalRvData>?) {
        value ?: return
        fragment.adapter?.setItems(value)
    }
}
