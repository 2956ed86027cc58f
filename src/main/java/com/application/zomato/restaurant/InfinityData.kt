/*
 * Holds a card's title, subtitle, left and right detail texts, image, footer text and deep link,
 * which Gson fills from the snake_case JSON keys named in each @SerializedName. The setters are
 * private, so code outside the class can only read these values.
 */
package com.application.zomato.restaurant

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData

import java.io.Serializable

class InfinityData : Serializable {
    @SerializedName("title")
    @Expose
    var title: TextData? = null
        private set

    @SerializedName("image")
    @Expose
    var image: String? = null
        private set

    @SerializedName("left_detail_text")
    @Expose
    var leftDetailText: TextData? = null
        private set

    @SerializedName("right_detail_text")
    @Expose
    var rightDetailText: TextData? = null
        private set

    @SerializedName("subtitle")
    @Expose
    var subtitle: TextData? = null
        private set

    @SerializedName("footer_text")
    @Expose
    var footerText: String? = null
        private set

    @SerializedName("deeplink")
    @Expose
    var deepLink: String? = null
        private set
}
