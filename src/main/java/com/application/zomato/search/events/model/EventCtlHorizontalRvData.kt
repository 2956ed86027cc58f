/*
 * Wraps a list of horizontal items into a single row for a vertical list. The row has fixed
 * identity values and zero spacing above and below it.
 */
package com.application.zomato.search.events.model

import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration as SpacingConfigurable
import app.ui.kit.android.rv.identity.ContentIdentifiable
import com.zomato.restaurantkit.newRestaurant.models.kt.HorizontalRvData
import com.zomato.ui.android.mvvm.data.HorizontalRvListItemData

class EventCtlHorizontalRvData(items: List<HorizontalRvListItemData>, position: Int): HorizontalRvData(items, position), ContentIdentifiable, SpacingConfigurable {
    /**
     * Names HorizontalRvData's getType explicitly to choose it over any other inherited
     * declaration.
     */
    override fun getType(): Int = super<HorizontalRvData>.getType()

    /**
     * Id and content are both the constant CTL_ID, so any two instances compare equal on both.
     */
    override fun getDataId(): String {
        return CTL_ID
    }

    override fun getContent(): String {
        return CTL_ID
    }

    override fun getLeftSpacing(): Int {
        return -2147483647
    }

    override fun getRightSpacing(): Int {
        return -2147483647
    }

    override fun getTopSpacing(): Int {
        return 0
    }

    override fun getBottomSpacing(): Int {
        return 0
    }

    companion object{
        const val CTL_ID = "CTL_RV"
    }
}
