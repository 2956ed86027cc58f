package app.restaurant.menu.listeners

import androidx.fragment.app.DialogFragment
import com.library.zomato.ordering.menucart.views.MenuCartActivity
import com.library.zomato.ordering.menucart.views.MenuFragment

/** Closes the menu's search sheet if one is open (the restaurant page's header came back into view). */
fun MenuFragment.clearSearchState() {
    val manager = activity?.supportFragmentManager ?: return
    (manager.findFragmentByTag(MenuCartActivity.SEARCH_TAG) as? DialogFragment)?.dismissAllowingStateLoss()
}
