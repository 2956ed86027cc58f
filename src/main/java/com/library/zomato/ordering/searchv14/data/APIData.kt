package com.library.zomato.ordering.searchv14.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** One API a search page calls: which part of the page it feeds (type), its path and post params. */
data class APIData(
    @Expose @SerializedName("type") val type: String? = null,
    @Expose @SerializedName("url") val url: String? = null,
    @Expose @SerializedName("params") val params: String? = null
) : Serializable
