/*
 * Bundles a list of action bar entries with a layout config into one item that serves as both a
 * drawer section and recycler data.
 */
package com.library.zomato.ordering.views.actionBar

import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class ActionItemsBarData(
    val actionItemsData: List<ActionBarItemData>? = null,
    val layoutConfigData: LayoutConfigData? = null
) : DrawerSectionData, UniversalRvData
