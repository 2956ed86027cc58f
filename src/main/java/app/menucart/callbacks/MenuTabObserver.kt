/*
 * Passes each non-null emission to the menu tab fragment as an item-update payload.
 */
package app.menucart.callbacks

import androidx.lifecycle.Observer
import com.library.zomato.ordering.menucart.views.MenuTabFragment

class MenuTabObserver<T>(val fragment: MenuTabFragment): Observer<Any?> {
    override fun onChanged(t: Any?) {
        t?.apply {
            fragment.updateItemsWithPayload(this)
        }
    }
}
