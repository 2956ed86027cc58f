/*
 * Describes a tag-pill section: an optional title, subtitle, background color and top-right button
 * from JSON, on a multiple-item base typed to TagPill entries.
 */
package com.application.zomato.newRestaurant.models.data.v14

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.data.ResPillConfig
import com.library.zomato.ordering.restaurant.data.RestaurantSectionMultipleItemData
import com.zomato.library.mediakit.reviews.display.model.TagPill
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData

/**
 * Every field is nullable, but only pillConfig has a Kotlin default of null; the
 * "top_right_button" key fills rightButtonData.
 */
data class ResturantSectionTagPillsData(
    @SerializedName("title")
    @Expose
    val title: TextData?,
    @SerializedName("subtitle")
    @Expose
    val subtitle: TextData?,
    @SerializedName("bg_color")
    @Expose
    val bgColor: ColorData?,
    @SerializedName("top_right_button")
    @Expose
    val rightButtonData: ButtonData?,
    @SerializedName("pill_config")
    @Expose
    val pillConfig: ResPillConfig? = null
) : RestaurantSectionMultipleItemData<TagPill>()
