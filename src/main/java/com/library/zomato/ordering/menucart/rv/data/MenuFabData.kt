package com.library.zomato.ordering.menucart.rv.data

import com.zomato.ui.android.fab.MenuFab

/**
 * Holds the FAB entries. shouldUpdate defaults to true.
 */
class MenuFabData(val items : List<MenuFab.FabListData>, val shouldUpdate : Boolean = true) {
}
