/*
 * Bundles the menu tab list with flags for hiding the tabs and sticky header.
 */
package com.library.zomato.ordering.menucart.models

import com.library.zomato.ordering.data.ZMenuTab
import java.util.ArrayList

class MenuTabsLayoutUiData(
    val menuTabs: ArrayList<ZMenuTab>,
    val hideTabLayout: Boolean,
    val disableStickyHeader: Boolean
) {
    /**
     * An empty companion lets extension functions hang off the class name.
     */
    companion object
}
