package com.zomato.zdatakit.userModals

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.zdatakit.restaurantModals.Review
import java.io.Serializable

/**
 * One review translated into one language: the translated review, the language it was written in,
 * who translated it and the feedback prompt shown under it.
 */
class ReviewTranslationResponse(
    @SerializedName("review") @Expose var reviewObj: Review? = null,
    @SerializedName("source_language") @Expose var sourceLanguage: String? = null,
    @SerializedName("provided_by") @Expose var providedBy: ProvidedBy? = null,
    @SerializedName("feedback") @Expose var feedback: Feedback? = null
) : Serializable {

    class ProvidedBy(
        @SerializedName("provider") @Expose var provider: String? = null,
        @SerializedName("provider_image_url") @Expose var providerImageUrl: String? = null
    ) : Serializable

    class Feedback(
        @SerializedName("feedback_text") @Expose var feedbackText: String? = null
    ) : Serializable
}
