/*
 * Holds the JSON-backed display data for one restaurant card: Gson fills each annotated property
 * from the key named in its @SerializedName, such as "title", "right_image" or "map_data". The
 * class implements several small data interfaces alongside ZResCardBaseData, so code that knows
 * only one of them, such as the subtitle or action-button contracts, can read its part of the
 * card. Span sizing for grid layouts is handed off to a shared helper.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.type1

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.RatingData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.listing.VerticalSubtitleListingData
import com.zomato.ui.lib.data.map.MapData
import com.zomato.ui.lib.organisms.snippets.rescards.ZResCardBaseData

import com.zomato.ui.lib.data.interfaces.ActionButtonsData
import f.b.a.a.a.a.c.BottomSubtitleData
import f.b.a.a.a.a.c.HorizontalSubtitlesData
import com.zomato.ui.lib.data.interfaces.TopTagTextData
import com.zomato.ui.lib.data.interfaces.VerticalSubtitlesData
import app.ui.rv.SpanLayoutProvider
import app.auth.social.ListUtils
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SimpleRestaurantCardType1(
    @Expose
    @SerializedName("is_inactive")
    override val isInActive: Boolean,
    @Expose
    @SerializedName("is_ad")
    override val isAd: Boolean,
    @Expose
    @SerializedName("title")
    override val title: TextData?,
    @Expose
    @SerializedName("subtitle")
    override val subtitle: TextData?,
    @Expose
    @SerializedName("image")
    override val imageData: ImageData,
    @Expose
    @SerializedName("right_image")
    val rightImageData: ImageData?,
    @Expose
    @SerializedName("rightBottomFeatureImage")
    override val rightBottomFeatureImage: ImageData?,
    @Expose
    @SerializedName("horizontal_subtitles")
    override val horizontalSubtitles: List<TextData>?,
    @Expose
    @SerializedName("vertical_subtitles")
    override val verticalSubtitles: List<VerticalSubtitleListingData>?,
    @Expose
    @SerializedName(value = "rating", alternate = ["tag"])
    override val rating: RatingData?,
    @Expose
    @SerializedName("bottom_subtitle")
    override val bottomSubtitle: TextData?,
    @Expose
    @SerializedName("top_tag")
    override val imageTopTagText: TagData?,
    @Expose
    @SerializedName("click_action")
    override val clickAction: ActionItemData?,
    override var spanLayoutConfig: SpanLayoutConfig?,
    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null,
    @Expose
    @SerializedName("border_color")
    override var borderColor: ColorData? = null,
    @Expose
    @SerializedName("action_buttons")
    override val actionButtons: List<ButtonData>? = null,
    @Expose
    @SerializedName("info_title")
    override val infoTitle: TextData?,
    @Expose
    @SerializedName("bottom_tag")
    val cardTagData: TagData? = null,
    @Expose
    @SerializedName("map_data")
    val mapData: MapData? = null,
    @Expose
    @SerializedName("right_toggle_button")
    override val rightToggleButton: ToggleButtonData?,
    @Expose
    @SerializedName("rating_snippets")
    override val ratingSnippetItemData: List<RatingSnippetItemData>?
) : BaseSnippetData(),
    ZResCardBaseData,
    HorizontalSubtitlesData,
    VerticalSubtitlesData,
    BottomSubtitleData,
    TopTagTextData,
    SpanLayoutProvider,
    ActionButtonsData {

    // Answers the SpanLayoutProvider contract. The card computes nothing itself: it passes itself
    // and the adapter position to ListUtils.getItemSpan and returns that result unchanged.
    override fun getItemSpan(position: Int): Int {
        return ListUtils.getItemSpan(this, position)
    }
}
