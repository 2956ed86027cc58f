/*
 * Loads each emitted list into the menu tab adapter, starts the menu-rendered traces and scrolls
 * back to the top.
 */
package app.menucart.callbacks

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import androidx.lifecycle.Observer
import app.tracing.TraceManager
import com.library.zomato.ordering.R
import com.library.zomato.ordering.common.JumboPerfTrace
import com.library.zomato.ordering.menucart.views.MenuTabFragment
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView

class MenuRenderedObserver(val menuTabFragment: MenuTabFragment) : Observer<Any?> {

    override fun onChanged(t: Any?) {
        val list = t as ArrayList<*>?
        TraceManager.startTrace("MENU_RENDERED")
        // Both tracers start under the same name, and nothing here stops them.
        JumboPerfTrace.startTrace("MENU_RENDERED")
        menuTabFragment.run {
            list?.let {
                // Elements that are not UniversalRvData are dropped instead of failing the update.
                adapter?.setItems(it.filterIsInstance<UniversalRvData>())

            }
            // This also runs for a null list, so the list returns to the top either way.
            requireView().findViewById<ZTouchInterceptRecyclerView>(R.id.recyclerView).scrollToPosition(0)
        }
    }
}
