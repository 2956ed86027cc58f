/*
 * Serializable item holding only postback parameters as a raw string, which defaults to null when
 * the JSON omits them.
 */
package com.library.zomato.ordering.crystalrevolution.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TelvoTiaActionItemData (
    @SerializedName("postback_params") @Expose
    val postbackParams: String? = null
) : Serializable
