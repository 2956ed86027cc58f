/*
 * One list entry holding a title, subtitle, button and image, read by Gson from the same-named
 * keys and null when a key is absent; TitleSubtitleImageAlertData uses it as its item type.
 */
package com.application.zomato.newRestaurant.models.data.v14

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.mediakit.reviews.display.model.RestaurantSectionItem
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData

class TSIAListItemData(
    @Expose @SerializedName("title") val title: TextData?,
    @Expose @SerializedName("subtitle") val subtitle: TextData?,
    @Expose @SerializedName("button") val button: ButtonData?,
    @Expose @SerializedName("image") val image: ImageData?
) : RestaurantSectionItem
