/*
 * On any emission, keeps the items up to the filter/search row and replaces the rest with shimmer
 * placeholders, then hands the list to the adapter.
 */
package app.menucart.callbacks

import androidx.lifecycle.Observer
import com.library.zomato.ordering.menucart.rv.data.MenuFilterSearchData
import com.library.zomato.ordering.menucart.rv.data.RefreshMenuShimmerData
import com.library.zomato.ordering.menucart.views.MenuTabFragment

class ShimmerObserver<T>(val fragment: MenuTabFragment) : Observer<T> {
    override fun onChanged(t: T) {
        fragment.viewModel?.getItemsLiveData()?.value?.apply {
            // Replace everything after the filter/search row with shimmer placeholders
            val index = indexOfFirst { it is MenuFilterSearchData }
            // For example, 10 items with the filter row at index 2 leave 7 rows, so positions 3 to
            // 9 become shimmers.
            val size = size - index - 1
            subList(index + 1, this.size).clear()
            (1..size).forEach {
                add(index + it, RefreshMenuShimmerData())
            }
            fragment.adapter?.setItems(this)
        }
    }

}
