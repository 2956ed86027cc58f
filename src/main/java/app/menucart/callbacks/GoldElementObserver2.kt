package app.menucart.callbacks

import androidx.lifecycle.Observer
import com.library.zomato.ordering.menucart.gold.data.GoldElementData
import com.library.zomato.ordering.menucart.views.MenuFragment
import q8.c0.q

class GoldElementObserver2(val fragment: MenuFragment) : Observer<Any?> {

    override fun onChanged(t: Any?) {
        val resource = t as GoldElementData?
        fragment.menuFab.post(GoldFabUpdater(fragment, resource))
        fragment.bottomFabHelper?.setGoldElementData(resource)
        q.a(fragment.bottomContainer, null)
    }
}
