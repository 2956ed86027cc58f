/*
 * Wraps carousel header data as a recycler item; the mutable currentPosition starts at 0.
 */
package com.library.zomato.ordering.menucart.rv.data.customisation

import app.ui.carousel.HeaderData2
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class MenuCustomisationsCarouselData(
    val carouselData: HeaderData2, var currentPosition: Int = 0) : UniversalRvData
