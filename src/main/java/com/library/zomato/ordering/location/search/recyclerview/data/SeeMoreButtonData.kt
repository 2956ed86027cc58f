/*
 * See-more button row with an optional title, background and border colour; data-class equality
 * compares all three.
 */
package com.library.zomato.ordering.location.search.recyclerview.data

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData

data class SeeMoreButtonData(
    val title: TextData? = null,
    val bgColor: ColorData? = null,
    val borderColor: ColorData? = null
): LocationSearchRvData {
    override fun getType(): Int = LocationSearchRvData.SEE_MORE
}
