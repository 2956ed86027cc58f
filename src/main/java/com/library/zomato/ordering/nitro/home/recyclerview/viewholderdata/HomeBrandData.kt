package com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata

import com.library.zomato.ordering.nitro.home.api.data.Brand

/**
 * A brand card's row data: the brand and whether the card is the first or the last of its rail
 * (those take the wider side padding at the rail's edge).
 */
class HomeBrandData(
    val data: Brand?,
    val isFirstDataItem: Boolean,
    val isLastDataItem: Boolean
)
