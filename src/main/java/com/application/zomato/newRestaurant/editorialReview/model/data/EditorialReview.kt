package com.application.zomato.newRestaurant.editorialReview.model.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** An editorial review of a restaurant: heading, text, its video and the merchant's section. */
class EditorialReview : Serializable {
    @SerializedName("title") @Expose var title: String? = null
    @SerializedName("subtitle") @Expose var subtitle: String? = null
    @SerializedName("review_text") @Expose var reviewText: String? = null
    @SerializedName("video_url") @Expose var videoUrl: String? = null
    @SerializedName("share_text") @Expose var shareText: String? = null
    @SerializedName("merchant_section") @Expose var merchantSection: MerchantSection? = null
}
