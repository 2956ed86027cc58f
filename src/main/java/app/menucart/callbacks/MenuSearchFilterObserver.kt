/*
 * Refreshes the filter row in the search list. When a non-null MenuFilterSearchData arrives, it
 * finds the first such item in the adapter and notifies that position with a merged copy as the
 * change payload.
 */
package app.menucart.callbacks

import androidx.lifecycle.Observer
import app.auth.social.getItemOrNull
import com.library.zomato.ordering.menucart.rv.data.MenuFilterSearchData
import com.library.zomato.ordering.menucart.views.MenuSearchFragment

class MenuSearchFilterObserver<T>(private val fragment: MenuSearchFragment) : Observer<T> {
    override fun onChanged(it: T) {
        (it as MenuFilterSearchData?)?.also {
            val index = fragment.adapter?.items?.indexOfFirst {
                it is MenuFilterSearchData
            } ?: -1
            // A null adapter, or a list with no filter row, gives -1, and nothing is updated.
            if (index != -1) {
                val existingData =
                    fragment.adapter?.items?.getItemOrNull(
                        index
                    ) as? MenuFilterSearchData
                // Only availableFilters comes from the new data. pureVeg, colorConfig and search
                // icon visibility keep the existing item's values, falling back to the new ones
                // when those are null. The adapter's list is not changed; newData travels only as
                // the payload.
                val newData = MenuFilterSearchData(
                    pureVeg = existingData?.pureVeg ?: it.pureVeg,
                    availableFilters = it.availableFilters,
                    colorConfig = existingData?.colorConfig ?: it.colorConfig,
                    searchIconVisibility = existingData?.searchIconVisibility
                        ?: it.searchIconVisibility
                )
                fragment.adapter?.notifyItemChanged(
                    index,
                    newData
                )
            }
        }
    }
}
