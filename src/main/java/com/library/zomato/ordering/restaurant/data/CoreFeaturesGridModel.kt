/*
 * Gives the deeplink_grid section its item class, Feature, through the type parameter of
 * RestaurantSectionMultipleItemData. All five Feature fields are nullable and are read by Gson
 * from the keys shown.
 */
package com.library.zomato.ordering.restaurant.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.mediakit.reviews.display.model.RestaurantSectionItem
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** A grid of the restaurant's core features (type deeplink_grid); each opens its deeplink. */
class CoreFeaturesGridModel : RestaurantSectionMultipleItemData<CoreFeaturesGridModel.Feature>() {

    class Feature : RestaurantSectionItem, Serializable {
        @SerializedName("title")
        @Expose
        var title: TextData? = null

        @SerializedName("subtitle")
        @Expose
        var subtitle: TextData? = null

        @SerializedName("image")
        @Expose
        var image: ImageData? = null

        /**
         * The feature's own "type" key, separate from any type of the section that holds it.
         */
        @SerializedName("type")
        @Expose
        var type: String? = null

        @SerializedName("deeplink")
        @Expose
        var deepLink: String? = null
    }
}
