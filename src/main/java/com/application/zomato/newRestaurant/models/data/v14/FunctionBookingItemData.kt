/*
 * Holds the item of a FunctionBookingData section: the phone number strings read from
 * phone_numbers and the icon stored as callIcon. Either is null when its key is absent.
 */
package com.application.zomato.newRestaurant.models.data.v14

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.mediakit.reviews.display.model.RestaurantSectionItem
import com.zomato.ui.atomiclib.data.IconData

data class FunctionBookingItemData(
        @SerializedName("phone_numbers") @Expose val contactInfo: List<String>?,
        @SerializedName("icon") @Expose val callIcon: IconData?
) : RestaurantSectionItem
