/*
 * Wraps restaurant info data as a UniversalRvData row; shouldHideRating stays true unless a caller
 * passes false.
 */
package com.library.zomato.ordering.restaurant.rendererdata

import com.library.zomato.ordering.restaurant.data.RestaurantInfoData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class RestaurantBasicInfoRendererData(
    var restaurantBasicInfoData: RestaurantInfoData?,
    val shouldHideRating: Boolean = true
) : UniversalRvData
