/*
 * Wraps the tabbed-plans snippet data as a recycler row. Its view type is the constant 1023.
 */
package com.application.zomato.red.screens.search.recyclerview

import app.base.items.SearchItem
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.viewpager.type2.ViewPagerSnippetType2Data

/** The tabbed plans widget row. */
class GoldTabbedPlanSectionRVData(val data: ViewPagerSnippetType2Data) : SearchItem, UniversalRvData {
    override fun getType(): Int = TYPE

    companion object {
        /**
         * Kept apart from the other plan-page rows: banner 1022, benefits 1024, FAQ 1025.
         */
        const val TYPE = 1023
    }
}
