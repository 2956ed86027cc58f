package app.core.ui.widget.fab

import android.view.View
import com.zomato.ui.android.R
import com.zomato.ui.android.fab.MenuFab

/**
 * A tap on one row of the floating menu's list: the menu closes (its button, open at that time,
 * takes the tap that closes it) and the listener hears the row picked.
 */
class FabListItemInteraction(
    private val menuFab: MenuFab,
    private val listener: MenuFab.OnFabClickListener
) {
    fun onItemClicked(item: MenuFab.FabListData, position: Int) {
        menuFab.findViewById<View>(R.id.fab_button)?.performClick()
        listener.onFabItemSelected(item, position)
    }
}
