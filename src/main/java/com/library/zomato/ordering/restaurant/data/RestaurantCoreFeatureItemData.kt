package com.library.zomato.ordering.restaurant.data

import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** One core feature row of the restaurant header or feature grid; a tap opens [deeplink]. */
class RestaurantCoreFeatureItemData(
    val title: String?,
    val subtitle: String?,
    val image: ImageData?,
    val type: String?,
    val isActive: Boolean = false,
    deepLink: String? = null
) : UniversalRvData, Serializable {
    val deeplink: String? = deepLink
}
