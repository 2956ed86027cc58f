/*
 * Serializable holder for an optional partial-loader flag and an optional string of extra postback
 * parameters, both null unless supplied.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CartRefreshPageData(
    @Expose @SerializedName("show_partial_loader") val showPartialLoader: Boolean? = null,
    @Expose @SerializedName("additional_postback_params") val additionalPostbackParams: String? = null
) : Serializable
