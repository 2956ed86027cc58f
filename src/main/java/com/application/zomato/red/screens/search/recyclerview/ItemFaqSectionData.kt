package com.application.zomato.red.screens.search.recyclerview

import com.application.zomato.red.data.FaqPlanSectionItem
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A FAQ row: the question [data] and whether its answer is open ([isSelected]). */
class ItemFaqSectionData(val data: FaqPlanSectionItem) : UniversalRvData, app.base.items.SearchItem {
    var isSelected: Boolean = false

    override fun getType(): Int = TYPE

    companion object {
        const val TYPE = 1025
    }
}
