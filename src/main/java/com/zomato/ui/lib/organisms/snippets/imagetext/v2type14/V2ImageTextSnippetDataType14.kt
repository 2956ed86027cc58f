/*
 * Models a clickable snippet with a title, a subtitle, an image, a tag, a button, a list of
 * icon-with-text subtitles, a gradient and a click action, all read from JSON. It also carries
 * three mutable fields that code can set after parsing, covering layout, a trailing subtitle
 * button and tracking values.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type14

import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.snippets.ZIconWithTextData

import app.ui.rv.AnimationMarker
import com.zomato.ui.atomiclib.data.interfaces.ClickActionProvider
import com.zomato.ui.atomiclib.data.interfaces.ImageTextProvider
import app.base.ui.lib.data.interfaces.SubtitleTagProvider
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * The last three properties are vars with no Gson annotations, so code can assign them after
 * parsing; layoutConfig starts as a fresh LayoutConfigData and so is never null, and the key
 * "subtitles_list" fills verticalSubtitle.
 */
data class V2ImageTextSnippetDataType14(
    @Expose @SerializedName("title") override val titleData: TextData?,
    @Expose @SerializedName("subtitle1") override val subtitleData: TextData?,
    @Expose @SerializedName("image") override val imageData: ImageData?,
    @Expose @SerializedName("tag") override val tagData: TagData? = null,
    @Expose @SerializedName("button") val button: ButtonData? = null,
    @Expose @SerializedName("subtitles_list") val verticalSubtitle: List<ZIconWithTextData>? = null,
    @Expose @SerializedName("gradient") val gradientColorData: GradientColorData? = null,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null,
    var layoutConfig: LayoutConfigData = LayoutConfigData(),
    var subtitleTailButton: ButtonData? = null,
    var customTrackingData: CustomTrackingData? = null,
) : InteractiveBaseSnippetData(), ImageTextProvider, SubtitleTagProvider,
    Serializable, ClickActionProvider, UniversalRvData, AnimationMarker {
    /**
     * Extra tracking values, all nullable and null by default; the class is Serializable so that
     * the Serializable outer snippet can hold it, and only orderType can be reassigned.
     */
    data class CustomTrackingData(
        var orderType: String? = null,
        val resId: Int? = null,
        val voucherCode: String? = null,
        val index: Int? = null
    ) : Serializable
}
