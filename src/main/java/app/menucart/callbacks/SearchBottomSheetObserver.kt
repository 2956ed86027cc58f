/*
 * Passes each emitted search bottom-sheet color config to the menu fragment's communicator as a
 * search result, with a null second argument.
 */
package app.menucart.callbacks

import androidx.lifecycle.Observer
import com.library.zomato.ordering.data.SearchBottomSheetColorConfig
import com.library.zomato.ordering.menucart.views.MenuFragment

class SearchBottomSheetObserver<T>(private val menuFragment: MenuFragment) : Observer<T> {
    override fun onChanged(t: T) {
        val searchBottomSheetColorConfig = t as SearchBottomSheetColorConfig
        menuFragment.communicator.applySearchResult(searchBottomSheetColorConfig, null)
    }
}
