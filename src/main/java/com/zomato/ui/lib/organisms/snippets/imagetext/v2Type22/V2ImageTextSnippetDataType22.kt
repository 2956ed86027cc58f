/*
 * Carries an image snippet built from the JSON keys named in the Gson annotations. Those keys hold
 * an icon, a top-left tag, a title, five subtitles, a toggle button, a gradient, a tag list and a
 * click action. Overriding properties fill the holder interfaces, while toggleButtonData,
 * gradientData, clickAction and tags are plain properties of this class. Grid span is handed to
 * ListUtils.getSpanForItem together with this instance.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2Type22

import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.lib.data.button.ToggleButtonData

import app.ui.rv.AnimationMarker
import app.ui.rv.SpanLayoutProvider
import app.auth.social.ListUtils
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.interfaces.ImageHolder
import com.zomato.ui.atomiclib.data.interfaces.SubtitleHolder
import app.ui.kit.core.data.interfaces.TagHolder

/**
 * iconData, tagData and subtitle5Data have no default, so code that builds this class directly
 * must pass them, even as null. spanLayoutConfig has no Gson annotation and defaults to null.
 */
data class V2ImageTextSnippetDataType22(
    @SerializedName("icon")
    @Expose
    override val iconData: IconData?,
    @SerializedName("top_left_tag")
    @Expose
    override val tagData: TagData?,
    @SerializedName("image")
    @Expose
    override val imageData: ImageData? = null,
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,
    @SerializedName("subtitle")
    @Expose
    override val subtitleData: TextData? = null,
    @SerializedName("subtitle2")
    @Expose
    override val subtitle2Data: TextData? = null,
    @SerializedName("subtitle3")
    @Expose
    override val subtitle3Data: TextData? = null,
    @SerializedName("subtitle4")
    @Expose
    override val subtitle4Data: TextData? = null,
    @SerializedName("subtitle5")
    @Expose
    override val subtitle5Data: TextData?,
    @SerializedName("top_right_toggle_button")
    @Expose
    val toggleButtonData: ToggleButtonData? = null,
    @SerializedName("gradient")
    @Expose
    val gradientData: GradientColorData? = null,
    @SerializedName("click_action")
    @Expose
    val clickAction: ActionItemData? = null,
    @SerializedName("tags")
    @Expose
    val tags: List<TagData>? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null
) : BaseSnippetData(), UniversalRvData, AnimationMarker, ImageHolder, SubtitleHolder, SpanLayoutProvider, TagHolder {

    /**
     * The method returns whatever ListUtils gives for this item and layoutConfig. It does not read
     * spanLayoutConfig itself; it passes the whole instance.
     */
    override fun getItemSpan(layoutConfig: Int) = ListUtils.getSpanForItem(this, layoutConfig)
}
