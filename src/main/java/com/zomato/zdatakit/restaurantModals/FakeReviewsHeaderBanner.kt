package com.zomato.zdatakit.restaurantModals

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The banner a restaurant's photo carousel shows over its header: texts, their colours, an image. */
class FakeReviewsHeaderBanner : Serializable {
    @SerializedName("title") @Expose var title: String? = null
    @SerializedName("subtitle") @Expose var subtitle: String? = null
    @SerializedName("image") @Expose var image: String? = null
    @SerializedName("bg_color") @Expose var backgroundColor: String? = null
    @SerializedName("title_color") @Expose var titleColor: String? = null
    @SerializedName("subtitle_color") @Expose var subtitleColor: String? = null
}
