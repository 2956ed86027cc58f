/*
 * Wraps a post item for a universal recycler view list, together with its layout config.
 */
package com.application.zomato.newRestaurant.models.data.v14

import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * Both values are fixed at construction, and layoutConfigData defaults to a new LayoutConfigData.
 */
data class RestaurantPostItemRendererData (
    val restaurantPostItemData: RestaurantPostItemData?,
    val layoutConfigData: LayoutConfigData = LayoutConfigData()
        ): UniversalRvData, Serializable
