package com.application.zomato.tabbed

import com.library.zomato.ordering.data.Tab
import com.zomato.ui.lib.organisms.snippets.mellavio.base.BaseMellaVio

/** Helpers of the home tabs. */
object TabbedUtil {

    /** How a tab shows its sub tabs: a tab strip, a snippet strip, a strip of one tab, or none. */
    enum class SubTabsType {
        TABS,
        SNIPPET,
        SINGLE_TAB,
        NONE
    }

    /**
     * How [tab] shows its sub tabs. Snippet data (subtabs v2) gives SNIPPET; otherwise the count
     * of plain sub tabs decides: several give TABS, none gives NONE, and exactly one gives
     * SINGLE_TAB, or NONE when [minTabs] asks for more than one tab before a strip shows.
     */
    @JvmStatic
    fun getSubTabsType(tab: Tab?, minTabs: Int): SubTabsType {
        if (tab == null) return SubTabsType.NONE
        if (tab.subTabsV2?.data is BaseMellaVio) return SubTabsType.SNIPPET
        val count = tab.subtabs?.size ?: 0
        return when {
            count > 1 -> SubTabsType.TABS
            count == 1 -> if (minTabs >= 1) SubTabsType.NONE else SubTabsType.SINGLE_TAB
            else -> SubTabsType.NONE
        }
    }
}
