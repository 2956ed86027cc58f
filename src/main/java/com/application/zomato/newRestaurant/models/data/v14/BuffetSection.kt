/*
 * Describes a buffet section item read by Gson: title, subtitle, description, image and a click
 * action, with tracking data from BaseTrackingData.
 */
package com.application.zomato.newRestaurant.models.data.v14

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.mediakit.reviews.display.model.RestaurantSectionItem
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/**
 * Every parameter has a null default, so Kotlin also emits a no-arg constructor, and any absent
 * key leaves its field null, including actionItemData, which must be checked before handling a
 * click.
 */
data class BuffetSection(

        @SerializedName("title")
        @Expose
        val title: TextData? = null,

        @SerializedName("subtitle")
        @Expose
        val subTitle: TextData? = null,

        @SerializedName("description")
        @Expose
        val description: TextData? = null,

        @SerializedName("image")
        @Expose
        val image: ImageData? = null,

        @SerializedName("click_action")
        @Expose
        val actionItemData: ActionItemData? = null
) : BaseTrackingData(), RestaurantSectionItem
