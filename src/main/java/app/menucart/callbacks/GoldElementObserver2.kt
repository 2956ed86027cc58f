/*
 * Applies each gold element value to the menu fragment. The FAB update is posted to run later,
 * while the bottom FAB helper is updated at once.
 */
package app.menucart.callbacks

import androidx.lifecycle.Observer
import com.library.zomato.ordering.menucart.gold.data.GoldElementData
import com.library.zomato.ordering.menucart.views.MenuFragment
import androidx.transition.TransitionManager

class GoldElementObserver2(val fragment: MenuFragment) : Observer<Any?> {

    override fun onChanged(t: Any?) {
        val resource = t as GoldElementData?
        fragment.menuFab.post(GoldFabUpdater(fragment, resource))
        fragment.bottomFabHelper?.setGoldElementData(resource)
        // A null transition makes the default AutoTransition animate the bottom container's next
        // layout changes.
        TransitionManager.beginDelayedTransition(fragment.bottomContainer, null)
    }
}
