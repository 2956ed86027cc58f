/*
 * Gson model for a Lottie animation in a review section, chosen by the parser for type
 * LOTTIE_IMAGE.
 */
package com.zomato.library.mediakit.reviews.api.model

import review.network.data.ReviewSectionData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so keys missing from the JSON keep animate and repeat true,
 * repeatCount 0, width 0.5 and heightRatio 1.
 */
data class LottieLargeImageData(
    @SerializedName("image_name") @Expose val imageName: String? = null,
    @SerializedName("animate") @Expose val animate: Boolean = true,
    @SerializedName("repeat") @Expose val repeat: Boolean = true,
    @SerializedName("repeat_count") @Expose val repeatCount: Int = 0,
    @SerializedName("width") @Expose val width: Float = 0.5f,
    @SerializedName("height_ratio") @Expose val heightRatio: Float = 1f): ReviewSectionData,
    Serializable
