package app.order.lib.common.gifting

import androidx.lifecycle.Observer
import com.library.zomato.ordering.gifting.GiftingContextualParamsData
import com.library.zomato.ordering.gifting.GiftingFragment

/** The completed gift: the screen applies it to the order and closes. */
class PageResultObserver(private val fragment: GiftingFragment) : Observer<GiftingContextualParamsData?> {
    override fun onChanged(value: GiftingContextualParamsData?) {
        value ?: return
        fragment.applyContextAndFinish(value)
    }
}
