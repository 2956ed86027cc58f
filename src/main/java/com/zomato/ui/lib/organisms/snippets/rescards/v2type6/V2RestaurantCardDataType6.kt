/*
 * Describes a restaurant card built from optional top, media and bottom containers, plus a click
 * action and colors read from JSON. It also carries mutable fields without @Expose that hold page
 * indexes, a scroll state, carousel data and animation data. Span lookup goes to
 * ListUtils.spanForItem, and toggle buttons are found by id across the top container and the media
 * carousel.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type6

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.CompletelyVisibleScrollListener
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher.BaseAnimData
import com.zomato.ui.lib.utils.rv.data.LifecycleStateListenerData
import app.ui.kit.lib.organisms.snippets.interfaces.ToggleContainerData
import app.ui.kit.lib.snippets.data.interfaces.SeparatorColorData
import shared.ui.atoms.snippets.base.config.interfaces.pager.SnippetPagerData
import app.ui.rv.SpanLayoutProvider
import app.auth.social.ListUtils

/**
 * isInActive, bgColor, borderColor, separatorColor and spanLayoutConfig have no defaults, so
 * callers must pass them. currentSelectedPage and nextSelectedPage start at 0, while the other
 * runtime fields start as null.
 */
data class V2RestaurantCardDataType6(

    @SerializedName("is_inactive")
    @Expose
    val isInActive: Boolean?,

    @SerializedName("top_container")
    @Expose
    val topContainer: TopContainer? = null,

    @SerializedName("media_container")
    @Expose
    val mediaContainer: MediaContainer? = null,

    @SerializedName("bottom_container")
    @Expose
    val bottomContainer: BottomContainer? = null,

    @SerializedName("click_action")
    @Expose
    val clickAction: ActionItemData? = null,

    @SerializedName("bg_color")
    @Expose
    var bgColor: ColorData?,

    @SerializedName("border_color")
    @Expose
    var borderColor: ColorData?,

    @SerializedName("separator_color")
    @Expose
    override val separatorColor: ColorData?,

    var baseAnimData: BaseAnimData? = null,

    var currentSelectedPage: Int? = 0,

    var nextSelectedPage: Int? = 0,

    var pagerScrollState: Int? = null,

    var carouselData: ZCarouselGalleryRvData? = null,

    var enableScrolling: Boolean? = null,

    var lastPageDependentDataPosition: Int? = null,

    override var spanLayoutConfig: SpanLayoutConfig?,

) : BaseSnippetData(), UniversalRvData, SnippetPagerData, LifecycleStateListenerData,
    CompletelyVisibleScrollListener, SeparatorColorData, SpanLayoutProvider,
    ToggleContainerData {

    /**
     * Returns whatever ListUtils.spanForItem computes for this card at the given position; no span
     * logic lives in this class.
     */
    override fun getItemSpan(position: Int): Int {
        return ListUtils.spanForItem(this, position)
    }

    // Checks the top container's leading button first, then the carousel items' top trailing buttons.
    override fun getToggleButton(buttonId: String): ToggleButtonData? {
        // A null topContainer or leadingButton makes the left side null, which never equals the
        // non-null buttonId, so the search falls through to the carousel. If both places hold id
        // "x", the leading button wins.
        if (topContainer?.leadingButton?.id == buttonId) {
            return topContainer?.leadingButton
        }

        // firstOrNull keeps only the earliest matching carousel item. The result is null when the
        // media container, carousel or item list is missing, or when no item matches.
        return mediaContainer?.mediaCarousel?.carouselItems?.firstOrNull {
            it.topTrailingButton?.id == buttonId
        }?.topTrailingButton
    }
}
