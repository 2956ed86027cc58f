/*
 * An ActionData payload carrying a list of ImageItem entries from the images key, and the list is
 * null when the key is absent.
 */
package com.application.zomato.newRestaurant.models.data.v14.action

import app.core.feature.data.restaurant.items.reviews.media.ImageItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData

data class FireSafetyActionData(
    @Expose @SerializedName("images") val images: List<ImageItem>? = null
) : ActionData
