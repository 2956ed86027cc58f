/*
 * One search result tab's id, prefetch settings, snippet and ttl, read by Gson. Every parameter
 * has a default, so a no-arg constructor exists and an absent ttl stays 0.
 */
package com.library.zomato.ordering.searchv14.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

data class SearchTabData(
    @Expose @SerializedName("results_for_tab") val resultTabId: String? = null,
    @Expose @SerializedName("prefetch_config") val prefetchConfig: ResultPreFetchConfig? = null,
    @Expose @SerializedName("tab_snippet") val mellaVio: SnippetResponseData? = null,
    @Expose @SerializedName("ttl") val resultTtl: Long? = 0
) : Serializable
