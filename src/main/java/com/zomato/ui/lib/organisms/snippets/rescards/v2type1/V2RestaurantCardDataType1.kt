/*
 * Describes one restaurant card that a snippet list renders: most fields are read from JSON
 * through Gson's Expose and SerializedName keys, and the rest are supplied in code. The many
 * interfaces it implements let shared card, tag, button, rating and animation code treat the same
 * object through narrow views. Its only logic is the span lookup, which hands the card and a list
 * position to a shared helper.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type1

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.RatingData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.rv.data.CompletelyVisibleScrollListener
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.listing.VerticalSubtitleListingData
import com.zomato.ui.lib.data.map.MapData
import com.zomato.ui.lib.organisms.snippets.rescards.ResBottomContainer
import com.zomato.ui.lib.organisms.snippets.rescards.ZResCardBaseData
import com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher.BaseAnimData
import com.zomato.ui.lib.utils.rv.data.LifecycleStateListenerData
import com.zomato.ui.lib.data.interfaces.ActionButtonsData
import app.ui.kit.lib.snippets.data.interfaces.BottomTagsData
import com.zomato.ui.lib.data.interfaces.ResCardViewData
import com.zomato.ui.lib.data.interfaces.TopTagTextData
import app.ui.kit.lib.snippets.data.interfaces.TopTagsData
import com.zomato.ui.lib.data.interfaces.VerticalSubtitlesData
import app.atomic.snippets.mutable.ResCardMutableData
import app.ui.snippets.RatingSizeData
import app.ui.snippets.SnippetConstants
import app.auth.social.ListUtils
import app.ui.rv.SpanLayoutProvider
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Fields without Expose or SerializedName, such as spanLayoutConfig, isAd, rating,
 * rightBottomFeatureImage, ratingSize and baseAnimData, are not bound to a JSON key here, so
 * callers pass them directly. spanLayoutConfig, bgColor, borderColor, ratingSize and baseAnimData
 * are declared var, so they can change after the card is built. bottomTags, actionButtons,
 * mapData, bgColor, borderColor and baseAnimData default to null when a caller omits them, and
 * ratingSize defaults to SnippetConstants.DEFAULT_RATING_SIZE. mapData is the one serialized field
 * that overrides no interface member.
 */
data class V2RestaurantCardDataType1(
    @Expose
    @SerializedName("is_inactive") override val isInActive: Boolean?,
    @Expose
    @SerializedName("title") override val title: TextData?,
    @Expose
    @SerializedName("subtitle") override val subtitle: TextData?,
    @Expose
    @SerializedName("image") override val imageData: ImageData?,
    @Expose
    @SerializedName("vertical_subtitles") override val verticalSubtitles: List<VerticalSubtitleListingData>?,
    @Expose
    @SerializedName("bottom_container_items") override val bottomImageSubtitle: List<ResBottomContainer>?,
    @Expose
    @SerializedName("top_right_tag") override val imageTopTagText: TagData?,
    @Expose
    @SerializedName("click_action") override val clickAction: ActionItemData?,
    override var spanLayoutConfig: SpanLayoutConfig?,
    @Expose
    @SerializedName("top_tags") override val topTags: List<TagData>?,
    @Expose
    @SerializedName("bottom_tags") override val bottomTags: List<TagData>? = null,
    @Expose
    @SerializedName("info_title") override val infoTitle: TextData?,
    @Expose
    @SerializedName("action_buttons") override val actionButtons: List<ButtonData>? = null,
    @Expose
    @SerializedName("map_data") val mapData: MapData? = null,
    @Expose
    @SerializedName("rating_snippets") override val ratingSnippetItemData: List<RatingSnippetItemData>?,
    @Expose
    @SerializedName("bg_color") override var bgColor: ColorData? = null,
    @Expose
    @SerializedName("border_color") override var borderColor: ColorData? = null,
    override val isAd: Boolean?,
    override val rating: RatingData?,
    override val rightBottomFeatureImage: ImageData?,
    @Expose
    @SerializedName("right_button") override val rightToggleButton: ToggleButtonData?,
    override var ratingSize: String = SnippetConstants.DEFAULT_RATING_SIZE,
    override var baseAnimData: BaseAnimData? = null
) : BaseSnippetData(), ZResCardBaseData, VerticalSubtitlesData,
    ResCardViewData, TopTagTextData, SpanLayoutProvider, ActionButtonsData, BottomTagsData,
    TopTagsData, RatingSizeData, LifecycleStateListenerData,
    CompletelyVisibleScrollListener, ResCardMutableData {
    // Returns how many grid columns this card takes at the given position, which a span-based list
    // layout needs.
    override fun getItemSpan(position: Int): Int {
        // Passes this card and the position to ListUtils and returns its span unchanged, so the
        // span logic lives in that shared helper and not here.
        return ListUtils.getItemSpan(this, position)
    }
}
