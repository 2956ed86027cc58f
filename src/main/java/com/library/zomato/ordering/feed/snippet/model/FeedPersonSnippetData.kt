/*
 * Gson model for a person snippet in a feed, which also acts as a post holder, image holder,
 * subtitles holder, layout config provider and toggle row for shared list code. The annotated
 * display fields are vals that default to null; Gson assigns them by reflection, so a key missing
 * from the JSON leaves that field null. The post ids, tracking list and layout config are vars
 * without Expose, so a Gson instance that reads only exposed fields leaves them at their defaults
 * and code must set them.
 */
package com.library.zomato.ordering.feed.snippet.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.feed.model.clickaction.FeedLikeFollowClickAction
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.button.ToggleButtonData
import ui.feed.core.library.snippets.models.subtitles.SubtitleItem
import ui.feed.core.library.snippets.models.subtitles.SubtitlesHolder
import com.zomato.ui.lib.data.interfaces.ToggleRvData
import app.ui.rv.AnimationMarker
import com.zomato.ui.atomiclib.data.interfaces.LayoutConfigProvider
import com.zomato.ui.atomiclib.data.interfaces.ImageHolder
import ui.kit.lib.snippets.data.interfaces.PostDataHolder
import common.utils.StringUtils

open class FeedPersonSnippetData :
    BaseSnippetData(),
    UniversalRvData,
    PostDataHolder,
    ImageHolder,
    AnimationMarker,
    SubtitlesHolder,
    LayoutConfigProvider,
    ToggleRvData {

    @SerializedName("image")
    @Expose
    override val imageData: ImageData? = null

    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null

    @SerializedName("subtitle")
    @Expose
    val subtitleData: TextData? = null

    /**
     * Read from the JSON key "horizontal_subtitles1", with the trailing digit.
     */
    @SerializedName("horizontal_subtitles1")
    @Expose
    val horizontalSubtitles: List<SubtitleItem>? = null

    @SerializedName("rating_snippet")
    @Expose
    val ratingData: RatingSnippetItemData? = null

    @SerializedName("right_icon")
    @Expose
    val rightIcon: IconData? = null

    @SerializedName("click_action")
    @Expose
    var clickAction: ActionItemData? = null

    /**
     * Toggle button whose click action may carry a FeedLikeFollowClickAction, which getId reads.
     */
    @SerializedName("toggle_button")
    @Expose
    override val rightToggleButton: ToggleButtonData? = null

    override var postId: String? = null
    override var resId: String? = null
    override var reviewId: String? = null
    override var feedPostTrackingDataList: List<TrackingData>? = null
    override var experienceId: String? = null
    /**
     * Non-null with a fresh default, so callers need no null check when no config has been set.
     */
    override var layoutConfigData: LayoutConfigData = LayoutConfigData()
    /**
     * Open so subclasses can change how a post id is matched; by default it passes this holder and
     * the id to StringUtils.isSamePost.
     */
    open fun arePostsSame(id: String): Boolean = StringUtils.isSamePost(this, id)

    // User id carried by the toggle button's follow action, if any
    fun getId(): String? =
        (rightToggleButton?.clickAction?.actionData as? FeedLikeFollowClickAction)?.userId
}
