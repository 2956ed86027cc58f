package com.library.zomato.ordering.searchv14.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Where a page's follow-up API call goes (a path on the app's server) and the params it posts. */
data class BaseAPIData(
    @Expose @SerializedName("url") val url: String? = null,
    @Expose @SerializedName("params") val params: String? = null,
    @Expose @SerializedName("post_body") val postBody: String? = null
) : Serializable
