/*
 * Puts each emitted list into the sheet's adapter, then schedules a ListObserverPostCallback on
 * the recycler view to run after its item animations finish.
 */
package app.preferences.ui

import com.library.zomato.ordering.R
import com.library.zomato.ordering.preferences.view.ListObserverPostCallback
import com.library.zomato.ordering.preferences.view.UserPreferenceBottomSheetFragment
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.runAfterAnimations
import androidx.lifecycle.Observer

class ListObserver<T> constructor(val fragment: UserPreferenceBottomSheetFragment) : Observer<T> {

    override fun onChanged(t: T) {
        val list = t as List<UniversalRvData>?
        fragment.adapter?.setItems(list!!)
        val recyclerView =
            fragment.requireView().findViewById<ZTouchInterceptRecyclerView>(R.id.recyclerView)
        recyclerView.runAfterAnimations(ListObserverPostCallback(this@ListObserver))
    }
}
