/*
 * Describes one media snippet item parsed by Gson: the media to show, a tap action, and optional
 * tags, a toggle button and containers at its corners. It also tells a pager indicator which type
 * to draw, and picks a distinct type only when the media is a network video.
 */
package com.zomato.ui.lib.organisms.snippets.media

import app.ui.rv.AnimationMarker
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.media.Media
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type47.V2ImageTextTopContainer
import com.zomato.ui.lib.organisms.snippets.rescards.v2type6.TextRatingContainer
import ui.pager.indicator.shape.CustomTypeProvider

/**
 * Only topLeadingContainer is a var, so it can be replaced after parsing while the other fields
 * stay fixed.
 */
data class MediaSnippetType1Data(
    @SerializedName("media_content")
    @Expose
    val mediaContent: Media? = null,
    @SerializedName("click_action")
    @Expose
    val clickAction: ActionItemData? = null,
    @SerializedName("top_right_container")
    @Expose
    val topRightContainer: V2ImageTextTopContainer? = null,
    @SerializedName("bottom_trailing_tag")
    @Expose
    val bottomTrailingTag: TagData? = null,
    @SerializedName("top_trailing_button")
    @Expose
    val topTrailingButton: ToggleButtonData? = null,
    @SerializedName("top_leading_tag")
    @Expose
    val topLeadingTag: TagData? = null,
    @SerializedName("top_leading_container")
    @Expose
    var topLeadingContainer: TextRatingContainer? = null
) : BaseSnippetData(), AnimationMarker, UniversalRvData, CustomTypeProvider {

    companion object {
        /**
         * getCustomIndicatorType returns this for network video media and 0 for everything else.
         */
        const val VIDEO_INDICATOR_TYPE = 1
    }

    override fun getCustomIndicatorType(): Int {
        // A null mediaContent or a null mediaData fails the is-check, so an empty item yields 0,
        // the same as image media.
        return if (mediaContent?.mediaData is NetworkVideoData) {
            VIDEO_INDICATOR_TYPE
        } else {
            0
        }
    }

}
