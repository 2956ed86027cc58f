/*
 * Section wrapper holding a title for items of CFTDetailsSectionItemData.
 */
package com.application.zomato.newRestaurant.models.data.v14

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.restaurant.data.RestaurantSectionSingleItemData
import com.zomato.ui.atomiclib.data.text.TextData

/**
 * title is a var, so it can be replaced after Gson builds the object.
 */
data class CFTDetailsData(

        @SerializedName("title")
        @Expose
        var title: TextData?

): RestaurantSectionSingleItemData<CFTDetailsSectionItemData>()
