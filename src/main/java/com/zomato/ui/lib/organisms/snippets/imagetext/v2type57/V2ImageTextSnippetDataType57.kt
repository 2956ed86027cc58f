/*
 * Holds the data for one image-text card: title, subtitle, toggle button, rating, media carousel,
 * bottom container items, tag, colours and image. Gson fills it from JSON, using the
 * @SerializedName keys. The card joins the recycler and pager code through the interfaces it
 * implements, and most of its properties override members of those interfaces. The constructor
 * properties make up the data-class identity. The class body adds mutable pager and carousel state
 * that stays outside that identity.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type57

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
import com.zomato.ui.atomiclib.utils.rv.data.CompletelyVisibleScrollListener
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.rescards.ResBottomContainer
import com.zomato.ui.lib.organisms.snippets.rescards.ZResCardBaseData
import com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher.BaseAnimData
import com.zomato.ui.lib.utils.rv.data.LifecycleStateListenerData

import com.zomato.ui.lib.data.interfaces.ResCardViewData
import com.zomato.ui.lib.data.interfaces.ToggleRvData
import com.zomato.ui.atomiclib.data.interfaces.pager.PagerSnippetData
import app.ui.rv.AnimationMarker

data class V2ImageTextSnippetDataType57(
    @Expose
    @SerializedName("title")
    override val title: TextData?,

    @Expose
    @SerializedName("subtitle")
    override val subtitle: TextData?,

    @Expose
    @SerializedName("top_right_toggle_button")
    override val rightToggleButton: ToggleButtonData?,

    @Expose
    @SerializedName("rating_snippet")
    val ratingData: RatingSnippetItemData?,

    @Expose
    @SerializedName("media_carousel")
    val mediaCarousel: List<MediaSnippetType1Data>? = null,

    @Expose
    @SerializedName("bottom_container_items")
    override val bottomImageSubtitle: List<ResBottomContainer?>?,

    @Expose
    @SerializedName("click_action")
    override val clickAction: ActionItemData?,

    @Expose
    @SerializedName("top_left_tag")
    val topLeftTag: TagData?,

    @Expose
    @SerializedName("info_title")
    override val infoTitle: TextData?,

    @Expose
    @SerializedName("is_inactive")
    override val isInActive : Boolean?,

    override val isAd: Boolean?,

    override val rating: RatingData?,

    override val rightBottomFeatureImage: ImageData?,

    override val ratingSnippetItemData: List<RatingSnippetItemData>?,

    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData?,

    @SerializedName("border_color")
    @Expose
    override var borderColor: ColorData?,

    @Expose
    @SerializedName("image")
    override val imageData: ImageData?,

    override var baseAnimData: BaseAnimData? = null,

    ) : BaseSnippetData(), AnimationMarker, ToggleRvData, UniversalRvData, ZResCardBaseData, ResCardViewData, PagerSnippetData,
    LifecycleStateListenerData, CompletelyVisibleScrollListener {

    // These vars are declared in the body, not the constructor, so they take no part in the
    // generated equals, hashCode, copy or componentN. Two items that differ only here compare
    // equal, and copy gives the new item these initial values.
    var carouselData : ZCarouselGalleryRvData? = null
    // Has no initial value, so it stays null until something assigns a scroll state.
    var pagerScrollState: Int? = null
    // Both page indexes start at 0, so current and next agree before any page change is recorded.
    // Both are nullable, so readers must handle null as well as 0.
    var currentSelectedPage :Int? = 0
    var nextSelectedPage :Int? = 0
    // Starts true, so scrolling stays enabled unless some code switches it off.
    var enableScrolling: Boolean = true

    // Prints the constructor properties in declaration order. It leaves out the body vars, so the
    // carousel data, scroll state, page indexes and scrolling flag never show up in logs.
    override fun toString(): String {
        return "V2ImageTextSnippetDataType57(title=$title, " +
                "subtitle=$subtitle, " +
                "rightToggleButton=$rightToggleButton, " +
                "ratingData=$ratingData, " +
                "mediaCarousel=$mediaCarousel, " +
                "bottomImageSubtitle=$bottomImageSubtitle, " +
                "clickAction=$clickAction, " +
                "topLeftTag=$topLeftTag, " +
                "infoTitle=$infoTitle, " +
                "isInActive=$isInActive, " +
                "isAd=$isAd, " +
                "rating=$rating, " +
                "rightBottomFeatureImage=$rightBottomFeatureImage, " +
                "ratingSnippetItemData=$ratingSnippetItemData, " +
                "bgColor=$bgColor, " +
                "borderColor=$borderColor, " +
                "imageData=$imageData, " +
                "baseAnimData=$baseAnimData)"
    }
}
