package com.library.zomato.ordering.menucart.rv.data

import android.view.View
import com.zomato.ui.android.fab.MenuFab

/**
 * Holds the FAB entries. shouldUpdate defaults to true. The FAB shows with [visibility] and keeps
 * [topEndSpacing] pixels from the top and end of its container.
 */
class MenuFabData(
    val items : List<MenuFab.FabListData>,
    val shouldUpdate : Boolean = true,
    val visibility: Int = View.VISIBLE,
    val topEndSpacing: Int = 0
) {
}
