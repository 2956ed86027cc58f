package unnamed

import androidx.lifecycle.Observer
import com.library.zomato.ordering.menucart.views.MenuTabFragment

/**
 * Binds the menu tab's rows again when the cart's state changes (kind 0: the cart was emptied,
 * kind 1: the cart button was enabled or disabled), so the dishes show their counts as they stand.
 */
class CartStateObserver<T>(private val kind: Int, private val fragment: MenuTabFragment) : Observer<T> {
    override fun onChanged(value: T) {
        val adapter = fragment.adapter ?: return
        if (kind == 0 || kind == 1) adapter.notifyItemRangeChanged(0, adapter.itemCount)
    }
}
