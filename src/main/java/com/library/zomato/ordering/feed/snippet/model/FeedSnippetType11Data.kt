/*
 * Models a feed row that Gson fills from keys such as "title", "subtitle1", "comment_id" and
 * "long_press_action". The fields without annotations hold post identity, layout and tracking
 * values required by the implemented interfaces, plus mutable row state such as isEditing,
 * currentStatus and buttonData. Post matching is delegated to StringUtils.isSamePost.
 */
package com.library.zomato.ordering.feed.snippet.model

import ui.kit.lib.snippets.data.interfaces.PostDataHolder
import com.zomato.ui.atomiclib.data.interfaces.LayoutConfigProvider
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import common.utils.StringUtils

/**
 * Only titleData, subtitle1Data, image and commentId have no default, so building this in code
 * needs those four, even if null. The var fields (subtitle2Data, commentId and the unannotated
 * ones) can be changed after parsing.
 */
data class FeedSnippetType11Data(

    @Expose
    @SerializedName("title")
    val titleData: TextData?,

    @Expose
    @SerializedName("subtitle1")
    val subtitle1Data: TextData?,

    @Expose
    @SerializedName("subtitle2")
    var subtitle2Data: TextData? = null,

    @Expose
    @SerializedName("image")
    val image: ImageData?,

    @Expose
    @SerializedName("tag")
    val tagData: TagData? = null,

    @Expose
    @SerializedName("comment_id")
    var commentId: String?,

    @Expose
    @SerializedName("long_press_action")
    val longClickAction: ActionItemData? = null,

    @Expose
    @SerializedName("is_management_comment")
    val isManagementComment: Boolean = false,

    var isEditing: Boolean = false,
    override var postId: String? = null,
    override var reviewId: String? = null,
    override var resId: String? = null,
    override var experienceId: String? = null,
    override var layoutConfigData: LayoutConfigData = LayoutConfigData(),
    override var feedPostTrackingDataList: List<TrackingData>? = null,
    var currentStatus: Int = 3,
    var buttonData: ButtonData? = null
) : UniversalRvData, PostDataHolder, LayoutConfigProvider {

    /**
     * Passes this object, as a PostDataHolder, with id to StringUtils.isSamePost and returns that
     * result unchanged.
     */
    fun arePostsSame(id: String): Boolean =
        StringUtils.isSamePost(this, id)

}
