package com.library.zomato.ordering.menucart.rv.data

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Recommended dishes to show under the menu row at position (or to take away when isAdded is
 * false); shouldScroll brings them into view.
 */
data class RecommendedItemScrollData(
    val isAdded: Boolean,
    val position: Int,
    val items: List<UniversalRvData>,
    val shouldScroll: Boolean
)
