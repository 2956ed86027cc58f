/*
 * Holds the parsed data for an image-text snippet with an image, a title and subtitle, ratings,
 * tags at four corners, toggle buttons and click actions, read by Gson from the JSON key in each
 * @SerializedName. The class implements many holder interfaces, so shared list code can read its
 * span, background colour, subtitles, tags and secondary actions without knowing its concrete
 * type. getItemSpan hands span work to SpanUtils, and getToggleButton chooses between the two
 * toggle fields.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2_type1

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.RatingData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.lib.data.MultiTagData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.listing.VerticalSubtitleListingData

import app.auth.social.ListUtils as SpanUtils
import app.ui.actions.data.SecondaryActionsProvider
import app.ui.rv.AnimationMarker
import app.ui.rv.SpanLayoutProvider
import app.ui.kit.lib.organisms.snippets.interfaces.MultiTagContainerData
import app.ui.kit.lib.organisms.snippets.interfaces.ToggleContainerData
import com.zomato.ui.lib.data.interfaces.VerticalSubtitlesData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorHolder
import com.zomato.ui.atomiclib.data.interfaces.ImageDataHolder
import com.zomato.ui.atomiclib.data.interfaces.ItemSpanProvider
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Being a data class, its equals, hashCode and copy cover every constructor field, including the
 * vars spanLayoutConfig and bgColor, which lack the Gson annotations the other fields carry and
 * can be set after construction. Only secondaryClickActions has a default (null), so Kotlin
 * callers must pass every other argument.
 */
data class V2ImageTextSnippetDataType1(

    @Expose
    @SerializedName("image")
    override val imageData: ImageData?,
    @Expose
    @SerializedName("click_action")
    val actionitemData: ActionItemData?,
    @Expose
    @SerializedName("right_toggle_button")
    val rightToggleButton: ToggleButtonData?,

    @Expose
    @SerializedName("top_right_toggle_button")
    val topRightToggleButton: ToggleButtonData?,

    @Expose
    @SerializedName("vertical_subtitles")
    override val verticalSubtitles: List<VerticalSubtitleListingData>?,

    @Expose
    @SerializedName("title")
    override val titleData: TextData?,

    @Expose
    @SerializedName("subtitle1")
    override val subtitleData: TextData?,

    @Expose
    @SerializedName("rating")
    val rating: RatingData?,

    @Expose
    @SerializedName("rating_snippets")
    val ratingData: List<RatingSnippetItemData>?,

    @Expose
    @SerializedName("multi_tag")
    override val multiTagData: MultiTagData?,

    @Expose
    @SerializedName("top_left_tag")
    val topLeftTag: TagData?,

    @Expose
    @SerializedName("tag")
    val topTag: TagData?,

    @Expose
    @SerializedName("bottom_right_tag")
    val bottomRightTag: TagData?,

    @Expose
    @SerializedName("bottom_left_tag")
    val bottomLeftTag: TagData?,

    @Expose
    @SerializedName("bottom_left_image")
    val bottomLeftImage: ImageData?,

    @Expose
    @SerializedName("top_left_image")
    val topLeftImage: ImageData?,

    @Expose
    @SerializedName("secondary_click_actions")
    override val secondaryClickActions: List<ActionItemData>? = null,
    override var spanLayoutConfig: SpanLayoutConfig?,
    override var bgColor: ColorData?,
) : BaseSnippetData(), UniversalRvData, ItemSpanProvider, VerticalSubtitlesData, ImageDataHolder,
    AnimationMarker, BackgroundColorHolder, SpanLayoutProvider, SecondaryActionsProvider,
    ToggleContainerData, MultiTagContainerData {
    // Delegates to SpanUtils.computeItemSpan with this snippet and the row position, so the span
    // rule lives outside this class.
    override fun getItemSpan(position: Int): Int {
        return SpanUtils.computeItemSpan(this, position)
    }

    // Returns rightToggleButton and falls back to topRightToggleButton only when it is null. For
    // example, data with only top_right_toggle_button set returns that button, and with neither
    // set the result is null.
    override fun getToggleButton(key: String): ToggleButtonData? {
        return rightToggleButton ?: topRightToggleButton
    }
}
