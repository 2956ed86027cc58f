/*
 * Wraps the benefits pager's snippet data as a recycler row. getType reports view type 1024 so an
 * adapter can pick the matching renderer.
 */
package com.application.zomato.red.screens.search.recyclerview

import app.base.items.SearchItem
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.viewpager.type1.ViewPagerSnippetType1Data

/** The header's auto-scrolling benefits pager row. */
class GoldMembershipBenefitSectionRVData(val data: ViewPagerSnippetType1Data) : SearchItem, UniversalRvData {
    override fun getType(): Int = TYPE

    companion object {
        /**
         * Must differ from the sibling plan-page row types: 1022, 1023 and 1025.
         */
        const val TYPE = 1024
    }
}
