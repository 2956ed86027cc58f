/*
 * Gson model for a currency symbol and its alignment, which is kept as a raw string, and
 * Serializable.
 */
package com.zomato.library.edition.onboarding.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class EditionCurrencyModel(
    @Expose
    @SerializedName("symbol")
    val symbol: String?,
    @Expose
    @SerializedName("alignment")
    val alignment: String?
) : Serializable
