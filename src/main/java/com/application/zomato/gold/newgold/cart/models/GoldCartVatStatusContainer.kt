/*
 * Pairs a VAT key with a required flag, both read from JSON and both nullable, so callers must
 * handle null explicitly.
 */
package com.application.zomato.gold.newgold.cart.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GoldCartVatStatusContainer(
    @Expose @SerializedName("vat_key") val vatKey: String?,
    @Expose @SerializedName("required") val required: Boolean?
) : Serializable
