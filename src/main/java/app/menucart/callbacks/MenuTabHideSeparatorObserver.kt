/*
 * Forwards each separator-hiding payload from LiveData to the tab fragment, which updates its list
 * items with it. The type parameter T is unused.
 */
package app.menucart.callbacks

import androidx.lifecycle.Observer
import com.library.zomato.ordering.menucart.rv.data.MenuItemHideSeparatorPayload
import com.library.zomato.ordering.menucart.views.MenuTabFragment

class MenuTabHideSeparatorObserver<T>(private val fragment: MenuTabFragment) : Observer <MenuItemHideSeparatorPayload> {

    override fun onChanged(t: MenuItemHideSeparatorPayload) {
        t?.apply {
            fragment.updateItemsWithPayload(this)
        }
    }

}
