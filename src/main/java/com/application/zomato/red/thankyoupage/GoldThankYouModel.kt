package com.application.zomato.red.thankyoupage

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * The thank-you page of a membership purchase, as the purchase's answer carries it under
 * "thank_you_page": its title, subtitle and the button that leaves it.
 */
class GoldThankYouModel(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("subtitle") val subtitle: TextData? = null,
    @Expose @SerializedName("button") val button: ButtonData? = null
) : Serializable
