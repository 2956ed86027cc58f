package com.application.zomato.red.screens.search.recyclerview

import com.application.zomato.red.data.FaqPlanSectionItem
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A FAQ row: the question [data] and whether its answer is open ([isSelected]). */
class ItemFaqSectionData(val data: FaqPlanSectionItem) : UniversalRvData {
    var isSelected: Boolean = false
}
