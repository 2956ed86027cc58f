/*
 * Holds the Gson-mapped fields of a video snippet: title, subtitle, vertical subtitles, a left and
 * a top image, media, a click action, an id, a top tag and rating snippets. The class fills the
 * verticalSubtitles and clickAction members of VerticalSubtitlesData and
 * InteractiveBaseSnippetData, and is Serializable.
 */
package com.zomato.ui.lib.organisms.snippets.videoSnippets

import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.listing.VerticalSubtitleListingData
import com.zomato.ui.lib.data.video.NetworkVideoData

import com.zomato.ui.lib.data.interfaces.VerticalSubtitlesData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * The JSON key top_image fills image, and media fills video. ratingSnippetItemData has no default
 * value, so Kotlin callers must always pass it, even if only as null.
 */
class VideoTextSnippetDataType1(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("subtitle1") val subtitle1: TextData? = null,
    @Expose @SerializedName("vertical_subtitles") override val verticalSubtitles: List<VerticalSubtitleListingData>? = null,
    @Expose @SerializedName("left_image") val leftImage: ImageData? = null,
    @Expose @SerializedName("top_image") val image: ImageData? = null,
    @Expose @SerializedName("media") val video: NetworkVideoData? = null,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null,
    @Expose @SerializedName("id") val id: String? = null,
    @Expose @SerializedName("top_tag") val topTag: TagData? = null,
    @Expose @SerializedName("rating_snippets") val ratingSnippetItemData: List<RatingSnippetItemData>?
) : InteractiveBaseSnippetData(), VerticalSubtitlesData, UniversalRvData, Serializable
