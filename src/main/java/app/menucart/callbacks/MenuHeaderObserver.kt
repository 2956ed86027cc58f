/*
 * Refreshes one menu list row when a header payload arrives, using a partial change notification.
 */
package app.menucart.callbacks

import androidx.lifecycle.Observer
import com.library.zomato.ordering.menucart.rv.data.MenuHeaderPayload
import com.library.zomato.ordering.menucart.views.MenuTabFragment
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class MenuHeaderObserver<T>(private val tabFragment: MenuTabFragment) : Observer<T> {
    override fun onChanged(t: T) {
        (t as MenuHeaderPayload?)?.run {
            // Nothing changes if the payload, adapter, item or view model is null, or if the data
            // source declines the update.
            val data = tabFragment.adapter?.getItem(index) as UniversalRvData?
            data?.takeIf { tabFragment.viewModel?.rvDataSource?.shouldUpdateItem(it, this) == true }?.also {
                tabFragment.adapter?.notifyItemChanged(index, this)
            }
        }
    }
}
