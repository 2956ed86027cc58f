/*
 * Models one scrollable-list snippet parsed from JSON by Gson, with each property tied to its JSON
 * key. The outer class holds a scratchable flag, a click action and three nested containers: a top
 * one with images, title, subtitles and a separator; a bottom one with texts and a background
 * colour; and an overlay one with an image and its own bottom container. Grid width comes from the
 * span config through the shared span helper.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type40

import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorHolder
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableRvData
import com.zomato.ui.atomiclib.data.interfaces.ImageDataProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleProvider
import app.ui.rv.AnimationMarker
import app.ui.rv.SpanLayoutProvider
import app.ui.rv.data.ImagesProvider
import app.ui.utils.AppUiHelpers
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import java.io.Serializable

data class V2ImageTextSnippetDataType40(
    @Expose @SerializedName("id") override val id: String? = null,
    @Expose @SerializedName("is_scratchable") val isScratchable: Boolean? = null,
    @Expose @SerializedName("top_container") val topContainer: TopContainerData? = null,
    @Expose @SerializedName("bottom_container") val bottomContainer: BottomContainerData? = null,
    @Expose @SerializedName("overlay_container") public var overlayContainer: OverlayContainerData? = null,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
) : InteractiveBaseSnippetData(), Serializable, UniversalRvData, AnimationMarker, SpanLayoutProvider, IdentifiableRvData {
    // Span is resolved by the shared helper from this item's span layout config
    override fun getItemSpan(spanCount: Int): Int = AppUiHelpers.resolveItemSpan(this, spanCount)

    data class TopContainerData(
        @Expose @SerializedName("images") override val images: List<ImageData?>? = null,
        @Expose @SerializedName("title") override val titleData: TextData? = null,
        @Expose @SerializedName("subtitle") override val subtitleData: TextData? = null,
        @Expose @SerializedName("subtitle2") val subtitle2Data: TextData? = null,
        @Expose @SerializedName("bottom_separator") val bottomSeparator: SnippetConfigSeparator? = null,
    ) : TitleSubtitleProvider, ImagesProvider, Serializable

    /**
     * bgColor has no default, so Kotlin callers must pass it, and it is a var so a
     * BackgroundColorHolder can overwrite it.
     */
    data class BottomContainerData(
        @Expose @SerializedName("title") override val titleData: TextData? = null,
        @Expose @SerializedName("subtitle") override val subtitleData: TextData? = null,
        @Expose @SerializedName("subtitle2") val subtitle2Data: TextData? = null,
        @Expose @SerializedName("bg_color") override var bgColor: ColorData?,
    ) : TitleSubtitleProvider, Serializable, BackgroundColorHolder

    /**
     * The overlay reuses BottomContainerData, so its lower section has the same title, subtitle
     * and colour fields as the main bottom container.
     */
    data class OverlayContainerData(
        @Expose @SerializedName("image") override val imageData: ImageData? = null,
        @Expose @SerializedName("bottom_container") val bottomContainer: BottomContainerData? = null,
    ) : Serializable, ImageDataProvider

}
