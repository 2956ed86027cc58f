package app.menucart.callbacks

import com.zomato.ui.atomiclib.data.interfaces.IdentifiableRvData
import com.library.zomato.ordering.menucart.views.MenuFragment
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import androidx.lifecycle.Observer

/**
 * Replaces one item in the menu fragment's list in place when an updated item arrives, matching it
 * to the adapter's current items by id.
 */
class MenuItemUpdateObserver<T>(private val fragment: MenuFragment) : Observer<T> {

    override fun onChanged(value: T) {
        val newData = value as UniversalRvData
        // Data without an id gets the empty id, which matches nothing, because only items with a
        // non-empty id can match.
        val id = if(newData is IdentifiableRvData) {
            newData.id.orEmpty()
        } else {
            ""
        }
        // Ids are compared case-sensitively. With no adapter or no match the index is -1 and
        // nothing is updated.
        val index = fragment.adapter?.items?.indexOfFirst {
            (it as? IdentifiableRvData)?.id.isNullOrEmpty().not() && id.equals(
                (it as IdentifiableRvData).id,
                false
            )
        }?: -1
        if(index != -1) fragment.adapter?.updateItem(index, newData)
    }

}
