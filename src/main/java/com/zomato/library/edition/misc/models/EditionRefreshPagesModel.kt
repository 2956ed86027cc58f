package com.zomato.library.edition.misc.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Asks open edition pages to reload: [pageType] names the page (an EditionPageType value) and
 * [postbackParams] goes with its next request.
 */
data class EditionRefreshPagesModel(
    @Expose @SerializedName("type", alternate = ["page_type"]) val pageType: String?,
    @Expose @SerializedName("postback_params") val postbackParams: String?
) : Serializable
