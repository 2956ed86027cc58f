package com.library.zomato.ordering.restaurant.data

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * The restaurant's basic info row data (RestaurantBasicInfoRendererData holds it): the header item,
 * the timings line, the core features, the background colour and the two delivery-time lines (the
 * delivery time and the runner line) of the restaurant or of its selected order type.
 */
class RestaurantInfoData(
    val headerData: RestaurantHeaderData?,
    val timings: TextData? = null,
    val features: ArrayList<RestaurantCoreFeatureItemData>? = null,
    val bgColor: ColorData? = null,
    val deliveryTime: TextData? = null,
    val runnerTime: TextData? = null
) : Serializable
