/*
 * Content of one CFT details section item: a title, two subtitles, a list of
 * CFTDetailsSingleItemData rows and a tooltip button, all read by Gson.
 */
package com.application.zomato.newRestaurant.models.data.v14

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.mediakit.reviews.display.model.RestaurantSectionItem
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData

/**
 * All properties are nullable vars without defaults, so a missing key yields null; cftItems can
 * therefore be null as well as empty.
 */
data class CFTDetailsSectionItemData(

        @SerializedName("title")
        @Expose
        var title: TextData?,

        @SerializedName("subtitle1")
        @Expose
        var subtitle1: TextData?,

        @SerializedName("subtitle2")
        @Expose
        var subtitle2: TextData?,

        @SerializedName("items")
        @Expose
        var cftItems: List<CFTDetailsSingleItemData>?,

        @SerializedName("tooltip_button")
        @Expose
        var toolTipText: ButtonData?
) : RestaurantSectionItem
