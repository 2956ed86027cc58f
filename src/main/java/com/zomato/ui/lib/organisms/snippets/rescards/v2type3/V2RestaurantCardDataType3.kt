/*
 * Holds the contents of one restaurant card. Most of it is filled from a JSON payload through
 * Gson's @SerializedName keys, and the rest is view state that the UI sets while the card is
 * shown. The class meets a long list of snippet interfaces by overriding their properties with its
 * constructor fields, so any renderer that reads one interface gets the matching JSON value.
 * Fields with no key annotation, such as spanLayoutConfig, isAd, rating, rightBottomFeatureImage,
 * ratingSize, baseAnimData and the pager fields, are set in code rather than parsed. The only
 * method answers toggle lookups from the single right_button field.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type3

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
import com.zomato.ui.lib.data.MultiTagData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.listing.TextStripData
import com.zomato.ui.lib.data.listing.VerticalSubtitleListingData
import com.zomato.ui.lib.data.map.MapData
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.rescards.ResBottomContainer
import com.zomato.ui.lib.organisms.snippets.rescards.ZResCardBaseData
import com.zomato.ui.lib.organisms.snippets.rescards.imagebottomcontainer.ImageTagBottomContainer
import com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher.BaseAnimData
import com.zomato.ui.lib.utils.rv.data.LifecycleStateListenerData

import com.zomato.ui.lib.data.interfaces.ActionButtonsData
import com.zomato.ui.lib.data.interfaces.ResCardViewData
import app.ui.kit.lib.snippets.data.interfaces.BottomTagsData
import app.ui.kit.lib.snippets.data.interfaces.BottomRightTagData
import app.ui.kit.lib.snippets.data.interfaces.TopLeftTagData
import com.zomato.ui.lib.data.interfaces.TopTagTextData
import app.ui.kit.lib.snippets.data.interfaces.SeparatorColorData
import com.zomato.ui.lib.data.interfaces.Subtitle2Data
import app.ui.kit.lib.snippets.data.interfaces.TextStripContainerData
import app.ui.kit.lib.organisms.snippets.interfaces.ToggleContainerData
import app.ui.kit.lib.snippets.data.interfaces.TopTagsData
import com.zomato.ui.lib.data.interfaces.VerticalSubtitlesData
import app.ui.kit.lib.organisms.snippets.interfaces.MultiTagContainerData
import app.ui.kit.lib.snippets.data.interfaces.ads.AdSnippetData
import app.ui.rv.SpanLayoutProvider
import app.ui.snippets.RatingSizeData
import app.ui.snippets.SnippetConstants
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class V2RestaurantCardDataType3(
    @SerializedName("is_inactive")
    @Expose
    override val isInActive: Boolean?,
    @SerializedName("title")
    @Expose
    override val title: TextData?,
    @SerializedName("subtitle1")
    @Expose
    override val subtitle: TextData?,
    @SerializedName("subtitle2")
    @Expose
    override val subtitle2: TextData?,
    @SerializedName("image")
    @Expose
    override val imageData: ImageData?,
    @SerializedName("vertical_subtitles")
    @Expose
    override val verticalSubtitles: List<VerticalSubtitleListingData>?,
    @SerializedName("bottom_container_items")
    @Expose
    override val bottomImageSubtitle: List<ResBottomContainer>?,
    @SerializedName("top_right_tag")
    @Expose
    override val imageTopTagText: TagData?,
    @SerializedName("top_left_tag")
    @Expose
    override val imageTopLeftTag: TagData?,
    @SerializedName("top_container")
    @Expose
    val topContainer: TopContainer?,
    @SerializedName("bottom_right_tag")
    @Expose
    override val imageBottomRightTag: TagData?,
    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData?,
    override var spanLayoutConfig: SpanLayoutConfig?,
    @SerializedName("top_tags")
    @Expose
    override val topTags: List<TagData>?,
    @SerializedName("bottom_tags")
    @Expose
    override val bottomTags: List<TagData>? = null,
    @SerializedName("info_title")
    @Expose
    override val infoTitle: TextData?,
    @SerializedName("action_buttons")
    @Expose
    override val actionButtons: List<ButtonData>? = null,
    @SerializedName("map_data")
    @Expose
    val mapData: MapData? = null,
    @SerializedName("rating_snippets")
    @Expose
    override val ratingSnippetItemData: List<RatingSnippetItemData>?,
    @SerializedName("multi_tag")
    @Expose
    override val multiTagData: MultiTagData?,
    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData?,
    @SerializedName("border_color")
    @Expose
    override var borderColor: ColorData?,
    @SerializedName("separator_color")
    @Expose
    override val separatorColor: ColorData?,
    override val isAd: Boolean?,
    override val rating: RatingData?,
    override val rightBottomFeatureImage: ImageData?,
    @SerializedName("right_button")
    @Expose
    override val rightToggleButton: ToggleButtonData?,
    override var ratingSize: String = SnippetConstants.DEFAULT_RATING_SIZE,
    override var baseAnimData: BaseAnimData? = null,
    @Expose
    @SerializedName("text_strip")
    override val textStripData: TextStripData? = null,
    @SerializedName("image_tag_bottom_container")
    @Expose
    override val imageTagBottomContainer: ImageTagBottomContainer? = null,
    @Expose
    @SerializedName("media_carousel")
    val mediaCarousel: List<MediaSnippetType1Data>? = null,
    var currentSelectedPage: Int? = 0,
    var nextSelectedPage: Int? = 0,
    var pagerScrollState: Int? = null,
    var carouselData: ZCarouselGalleryRvData? = null,
    var enableScrolling: Boolean? = null,
    var lastPageDependentDataPosition: Int? = null
) : BaseSnippetData(),
    ZResCardBaseData,
    VerticalSubtitlesData,
    ResCardViewData,
    TopLeftTagData,
    TopTagTextData,
    BottomRightTagData,
    SpanLayoutProvider,
    ActionButtonsData,
    BottomTagsData,
    TopTagsData,
    RatingSizeData,
    LifecycleStateListenerData,
    CompletelyVisibleScrollListener,
    AdSnippetData,
    MultiTagContainerData,
    Subtitle2Data,
    SeparatorColorData,
    TextStripContainerData,
    ToggleContainerData
{

    // The card has a single toggle button, returned whatever is asked for.
    override fun getToggleButton(type: String): ToggleButtonData? {
        // The type argument is never read, so getToggleButton("a") and getToggleButton("b") return
        // the same object. The result is null whenever the payload has no right_button key.
        // Because rightToggleButton is a val, the answer stays fixed for this instance, and only a
        // copy() that supplies a different rightToggleButton changes what later calls return.
        return rightToggleButton
    }

}
