/*
 * Serializable Gson model holding an onboarding card type and its page source, read from the keys
 * card_type and source.
 */
package com.zomato.library.edition.onboarding.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class OnboardingModel(
    @Expose @SerializedName("card_type")
    val cardType: String?,

    @Expose @SerializedName("source")
    val pageSource: String?
) : Serializable
