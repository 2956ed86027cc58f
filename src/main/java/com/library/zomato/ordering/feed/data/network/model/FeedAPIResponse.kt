package com.library.zomato.ordering.feed.data.network.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.snippets.SnippetResponseData

/**
 * A feed page's answer: status "0" carries results, "2" is an empty feed; has_more and start page
 * the list; enable_comments opens the comment box; comment_id names a comment just posted.
 */
class FeedAPIResponse(
    @SerializedName("status") @Expose val status: String? = null,
    @SerializedName("message") @Expose val message: String? = null,
    @SerializedName("has_more") @Expose val hasMore: Boolean? = null,
    @SerializedName("start") @Expose val start: Int? = null,
    @SerializedName("enable_comments") @Expose val enableComments: Boolean = false,
    @SerializedName("results") @Expose val results: List<SnippetResponseData>? = null,
    @SerializedName("comment_id") @Expose val commentId: String? = null
)
