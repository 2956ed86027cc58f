/*
 * Forwards each ToggleData emission to SearchV14Fragment.onGoldToggleChanged, passing the data
 * only when it has a click action and null otherwise.
 */
package app.search.listeners

import com.library.zomato.ordering.searchv14.SearchV14Fragment
import com.library.zomato.ordering.searchv14.goldtoggle.ToggleData
import androidx.lifecycle.Observer

class GoldToggleObserver<T>(val searchFragment: SearchV14Fragment) : Observer<T> {
    override fun onChanged(it: T) {
        val toggleUpdateData = it as ToggleData?
        val onClickAction = toggleUpdateData?.clickAction
        if (onClickAction != null) {
            SearchV14Fragment.onGoldToggleChanged(searchFragment, toggleUpdateData)
        } else {
            SearchV14Fragment.onGoldToggleChanged(searchFragment, null)
        }
    }
}
