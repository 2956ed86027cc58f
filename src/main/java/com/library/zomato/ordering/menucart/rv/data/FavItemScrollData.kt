/*
 * Reports a favourite being added or removed at a position, with optional items, a scroll flag and
 * a removal count defaulting to 1.
 */
package com.library.zomato.ordering.menucart.rv.data

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

data class FavItemScrollData(
        val isAdded: Boolean,
        val position: Int,
        val items: List<UniversalRvData>? = null,
        val shouldScroll: Boolean,
        val removeCount: Int = 1
) : Serializable
