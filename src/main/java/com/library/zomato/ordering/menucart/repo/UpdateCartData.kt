/*
 * Bundles optional tour data, the cart's list items and the cart data for one update.
 */
package com.library.zomato.ordering.menucart.repo

import com.zomato.ui.android.tour.models.TourData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.util.ArrayList

data class UpdateCartData(
    val tourData: TourData?,
    val list: ArrayList<UniversalRvData>,
    val cartData : CartData,
)
