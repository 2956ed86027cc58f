/*
 * Models a feed row with a title, a rating snippet and a tag list, which Gson reads from "title",
 * "rating_snippet" and "tags". The unannotated fields carry the post identity, layout and tracking
 * values that its interfaces declare.
 */
package com.library.zomato.ordering.feed.snippet.model

import ui.kit.lib.snippets.data.interfaces.PostDataHolder
import com.zomato.ui.atomiclib.data.interfaces.LayoutConfigProvider
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import common.utils.StringUtils

/**
 * Every parameter has a default, so FeedSnippetType12Data() gives a valid empty row. Tags can be
 * null as well as empty, so readers must handle both.
 */
data class FeedSnippetType12Data(

    @Expose
    @SerializedName("title")
    val titleData: TextData? = null,

    @Expose
    @SerializedName("rating_snippet")
    val ratingSnippet: RatingSnippetItemData? = null,

    @Expose
    @SerializedName("tags")
    val tags: List<TagData>? = null,

    override var postId: String? = null,
    override var reviewId: String? = null,
    override var resId: String? = null,
    override var experienceId: String? = null,
    override var layoutConfigData: LayoutConfigData = LayoutConfigData(),
    override var feedPostTrackingDataList: List<TrackingData>? = null


) : UniversalRvData, PostDataHolder, LayoutConfigProvider {

    /**
     * Hands this holder and id to StringUtils.isSamePost and returns its answer as is.
     */
    fun arePostsSame(id: String): Boolean =
        StringUtils.isSamePost(this, id)

}
