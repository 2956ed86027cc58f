/*
 * Holds the data for one image-and-text snippet card, with titles, images, ratings, tags, subtitle
 * lists, colours and a click action, filled from JSON keys through Gson's @Expose and
 * @SerializedName annotations. It takes on the roles of several snippet interfaces at once, so
 * list and adapter code can reach the same object as a restaurant card, a subtitle holder, a
 * background holder or a span provider. Its span in a grid comes from a shared helper that is
 * given the whole object.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type14

import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorHolder
import app.ui.rv.AnimationMarker
import app.ui.rv.SpanLayoutProvider
import f.b.a.a.a.a.c.HorizontalSubtitlesData
import com.zomato.ui.lib.data.interfaces.VerticalSubtitlesData
import app.ui.utils.AppUiHelpers
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.RatingData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.listing.VerticalSubtitleListingData
import com.zomato.ui.lib.organisms.snippets.rescards.ZResCardBaseData
import com.zomato.ui.lib.organisms.snippets.rescards.imagebottomcontainer.ImageTagBottomContainer

data class ImageTextSnippetDataType14(
    @Expose @SerializedName("is_inactive") override val isInActive: Boolean,
    @Expose @SerializedName("is_ad") override val isAd: Boolean,
    @Expose @SerializedName("title") override val title: TextData?,
    @Expose @SerializedName("subtitle1") override val subtitle: TextData?,
    @Expose @SerializedName("image") override val imageData: ImageData?,
    @Expose @SerializedName("rating_snippet") val ratingData: RatingSnippetItemData?,
    @Expose @SerializedName("left_image") val leftImageData: ImageData?,
    @Expose @SerializedName("rightBottomFeatureImage") override val rightBottomFeatureImage: ImageData?,
    @Expose @SerializedName("rating") override val rating: RatingData?,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData?,
    @Expose @SerializedName("info_title") override val infoTitle: TextData?,
    @Expose @SerializedName("vertical_subtitles") override val verticalSubtitles: List<VerticalSubtitleListingData>?,
    @Expose @SerializedName("horizontal_subtitles") override val horizontalSubtitles: List<TextData>?,
    override var spanLayoutConfig: SpanLayoutConfig?,
    @Expose @SerializedName("tag") var tag: TagData? = null,
    @Expose @SerializedName("bg_color") override var bgColor: ColorData? = null,
    @Expose @SerializedName("border_color") override var borderColor: ColorData? = null,
    @Expose @SerializedName("bottom_separator") val bottomSeparator: SnippetConfigSeparator? = null,
    @Expose @SerializedName("rating_snippets") override val ratingSnippetItemData: List<RatingSnippetItemData>?,
    @Expose @SerializedName("image_tag_bottom_container") val imageTagBottomContainer: ImageTagBottomContainer? = null,
    @Expose @SerializedName("bottom_image") val bottomImageData: ImageData?,
    override val rightToggleButton: ToggleButtonData?,
    var isFirstHorizontalSubtitleMultiline: Boolean,
    var isHorizontalSubtitlesInMultiLine: Boolean
) : BaseSnippetData(), ZResCardBaseData, VerticalSubtitlesData, AnimationMarker, BackgroundColorHolder, SpanLayoutProvider, HorizontalSubtitlesData {
    // This passes the snippet itself and the grid's span count to AppUiHelpers, so the number of
    // grid columns this item fills is worked out there and not in this class.
    override fun getItemSpan(mSpanCount: Int) = AppUiHelpers.getItemSpan(this, mSpanCount)
}
