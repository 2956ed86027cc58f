/*
 * Gson model for a feed post: its ids, a track data string, the total comment count and a nested
 * list of snippet responses.
 */
package com.library.zomato.ordering.feed.snippet.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.lib.snippets.SnippetResponseData

/**
 * The commentCount default of 0 applies when Kotlin code calls the constructor; when the key is
 * missing, an Int field is still 0 even if Gson builds the object without running the constructor.
 */
data class FeedPostData(
    @SerializedName("post_id")
    @Expose
    val postId: String?,
    @SerializedName("review_id")
    @Expose
    val reviewId: String?,
    @SerializedName("res_id")
    @Expose
    val resId: String?,
    @SerializedName("experience_id")
    @Expose
    val experienceId: String?,
    @SerializedName("track_data")
    @Expose
    val trackData: String?,
    @SerializedName("total_comments_count")
    @Expose
    val commentCount: Int = 0,
    @SerializedName("items")
    @Expose
    val items: List<SnippetResponseData>?
) : BaseSnippetData()
