/*
 * Wraps one event item for a universal recycler view list and pairs it with layout settings.
 */
package com.application.zomato.newRestaurant.models.data.v14

import com.google.gson.annotations.Expose
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * When no layoutConfigData is passed, it falls back to a new default LayoutConfigData.
 */
data class RestaurantEventItemRendererData (
    @Expose
    val restaurantEventItemData: RestaurantEventItemData?,

    @Expose
    val layoutConfigData: LayoutConfigData = LayoutConfigData()
        ): UniversalRvData, Serializable
