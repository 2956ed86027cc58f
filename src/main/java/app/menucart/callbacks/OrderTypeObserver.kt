/*
 * For each emitted value, casts it to OrderType, finds the first TakeawayOnMenuData row in the
 * menu tab adapter, writes the order type into that row and rebinds only that position.
 */
package app.menucart.callbacks

import androidx.lifecycle.Observer
import com.library.zomato.ordering.menucart.models.OrderType
import com.library.zomato.ordering.menucart.rv.data.TakeawayOnMenuData
import com.library.zomato.ordering.menucart.views.MenuTabFragment

class OrderTypeObserver<T>(val menuTabFragment: MenuTabFragment) : Observer<Any?> {
    override fun onChanged(it: Any?) {
        // A non-null value of another type throws here. Null passes this cast, but the non-null
        // assertion below then throws whenever a takeaway row exists.
        val orderType = it as OrderType?
        val position = menuTabFragment.adapter?.items?.indexOfFirst {
            it is TakeawayOnMenuData
        } ?: -1
        // The position is -1 when the adapter is missing or has no takeaway row, and then nothing
        // changes; only the first matching row is updated.
        if (position >= 0) {
            (menuTabFragment.adapter
                ?.getItemAt(position) as? TakeawayOnMenuData)?.orderType =
                orderType!!
            menuTabFragment.adapter?.notifyItemChanged(position)
        }
    }
}
