/*
 * Holds the fields Gson reads for one image-text type 43 snippet: text, image with its size hints,
 * colours, corner radius and two layout configs, each keyed by its serialized name. Most of them
 * are var, so they can be changed after parsing. imageScaleType and isContainerFullWidth carry no
 * SerializedName or Expose annotation, unlike every other constructor field. backgroundColor reads
 * bgColor on each access, so a later write to bgColor shows through it.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type43

import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import app.ui.rv.AnimationMarker
import android.widget.ImageView
import com.google.gson.annotations.Expose
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Snippet data that GenericSnippetJsonDeserialiser parses for its layout type: the title,
 * subtitle, image, button and click action the server sends for one snippet.
 */
data class ImageTextSnippetDataType43(
    @SerializedName("title") @Expose val titleData: TextData? = null,
    @SerializedName("subtitle") @Expose val subtitleData: TextData? = null,
    @SerializedName("image") @Expose val imageData: ImageData? = null,
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null,
    @SerializedName("button") @Expose val button: ButtonData? = null,
    @SerializedName("bg_color") @Expose var bgColor: ColorData? = null,
    @SerializedName("subtitle2") @Expose val subtitle2Data: TextData? = null,
    @SerializedName("right_title") @Expose val rightTitle: TextData? = null,
    @SerializedName("border_color") @Expose val borderColor: ColorData? = null,
    @SerializedName("corner_radius") @Expose var backgroundCornerRadius: Float? = null,
    @SerializedName("image_width") @Expose var imageWidth: Int? = null,
    @SerializedName("image_height") @Expose var imageHeight: Int? = null,
    @SerializedName("image_aspect_ratio") @Expose var imageAspectRatio: Float? = null,
    @SerializedName("layout_config") @Expose var layoutConfigData: LayoutConfigData? = null,
    @SerializedName("image_layout_config") @Expose var imageLayoutConfigData: LayoutConfigData? = null,
    var imageScaleType: ImageView.ScaleType? = null,
    var isContainerFullWidth: Boolean = false
) : BaseSnippetData(), UniversalRvData, AnimationMarker, SpacingConfigurationHolder {

    /**
     * This is declared in the body, not the constructor, so equals, hashCode, toString and copy
     * leave it out. A copy starts with null spacing, and two items that differ only here compare
     * equal.
     */
    override var spacingConfiguration: SpacingConfiguration? = null

    /** The card's fill colour (the "bg_color" the server sends). */
    val backgroundColor: ColorData?
        get() = bgColor
}
