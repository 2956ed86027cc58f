/*
 * Bottom sheet payload holding optional header data and a post body string, each left null when
 * its JSON key is missing.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class OpenSearchResultBottomsheetData(
        @SerializedName("header_data") @Expose
        val header: HeaderData? = null,
        @SerializedName("post_body") @Expose
        val postBody: String? = null): Serializable
