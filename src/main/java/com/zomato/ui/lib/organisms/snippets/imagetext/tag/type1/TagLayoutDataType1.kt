package com.zomato.ui.lib.organisms.snippets.imagetext.tag.type1

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * A row of tags (pills) laid out in a flow; maxLines caps how many lines the tags may fill.
 */
data class TagLayoutDataType1(
    val items: List<UniversalRvData>? = null,
    val maxLines: Int? = null
) : UniversalRvData
