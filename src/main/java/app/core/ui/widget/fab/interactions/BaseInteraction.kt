package app.core.ui.widget.fab.interactions

import com.zomato.ui.android.fab.MenuFab

/** Hears the floating menu's list: the row picked and its position. */
interface BaseInteraction {
    fun onFabItemSelected(fabListData: MenuFab.FabListData, position: Int)
}
