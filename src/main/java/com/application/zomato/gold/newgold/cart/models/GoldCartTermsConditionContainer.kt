/*
 * Models one terms entry read from JSON, holding its key and a required flag.
 */
package com.application.zomato.gold.newgold.cart.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The property named default reads the is_selected key as an Int, not a Boolean.
 */
data class GoldCartTermsConditionContainer(
    @Expose @SerializedName("tnc_key") val tncKey: String?,
    @Expose @SerializedName("is_selected") val default: Int?,
    @Expose @SerializedName("required") val required: Boolean?
) : Serializable
