/*
 * Holds the shared fields of a post card in a restaurant section. It is open so
 * RestaurantEventItemData can extend it with an image.
 */
package com.application.zomato.newRestaurant.models.data.v14

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.mediakit.reviews.display.model.RestaurantSectionItem
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData

/**
 * Every property defaults to null, which gives the no-argument constructor that
 * RestaurantEventItemData calls as its superclass.
 */
open class RestaurantPostItemData(
    @Expose @SerializedName("title")
    val title : TextData? = null,

    @Expose @SerializedName("subtitle")
    val subtitle : TextData? = null,

    @Expose @SerializedName("date")
    val date : TextData? = null,

    @Expose @SerializedName("click_action")
    val clickAction : ActionItemData? = null,

    @Expose @SerializedName("tags")
    val tags : List<TagData>? = null
) : RestaurantSectionItem
