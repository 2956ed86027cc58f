/*
 * Describes a button read from JSON: its label, type and size, a color, optional icons on either
 * side, the action to run on click and an optional underline style.
 */
package com.application.zomato.newRestaurant.models.data.v14

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.mediakit.reviews.display.model.RestaurantSectionItem
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.UnderlineButtonData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/**
 * Extending BaseTrackingData and implementing RestaurantSectionItem lets the button be listed as a
 * restaurant section item. All fields but underlineData are vars that can be changed after
 * parsing. Kotlin callers may leave out underlineData, which is then null.
 */
data class DeepLinkButtonData(
        @SerializedName("text") @Expose var text: String?,
        @SerializedName("type") @Expose var type: String?,
        @SerializedName("size") @Expose var size: String?,
        @SerializedName("color") @Expose var colorData: ColorData?,
        @SerializedName("suffix_icon") @Expose var suffixIcon: IconData?,
        @SerializedName("prefix_icon") @Expose var prefixIcon: IconData?,
        @SerializedName("click_action") @Expose var clickAction: ActionItemData?,
        @SerializedName("underline") @Expose val underlineData: UnderlineButtonData? = null) : BaseTrackingData(), RestaurantSectionItem
