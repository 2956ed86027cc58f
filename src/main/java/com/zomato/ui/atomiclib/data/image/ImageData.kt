package com.zomato.ui.atomiclib.data.image

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.interfaces.AccordionPayloads
import com.library.ui.core.data.filter.ImageFilter
import com.zomato.ui.atomiclib.data.interfaces.FooterClickListener
import com.zomato.ui.atomiclib.data.interfaces.MapModel
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

/**
 * Holds the fields required to display an image.
 * @param url the url to be loaded in the image
 * @param bgColor background color of the image
 * @param height desired layout height
 * @param width desired layout width
 * @param backgroundColorHex background color of the image as hex
 * @param animationData Animation data for the image view
 * @param type The shape of the image view
 * @param clickAction action to be fired when the image is clicked.
 * @param border border data item
 * @param overlayIcon icon shown over the image
 * @param placeHolderColor the color of the image placeholder
 * @param shouldExpand does the image shape expand
 * @param isExpanded is the image expanded or not
 * @param imageLeadingOffset leading margin offset of the image
 * @param imageFilter filter to be applied on image, e.g. grayscale
 */
open class ImageData(
    @Expose
    @SerializedName("url")
    val url: String,
    @Expose
    @SerializedName("bg_color")
    val bgColor: ColorData? = null,
    @Expose
    @SerializedName("aspect_ratio")
    val aspectRatio: Float? = null,
    @Expose
    @SerializedName("height")
    val height: Int? = null,
    @Expose
    @SerializedName("width")
    val width: Int? = null,
    @Expose
    @SerializedName("bg_color_hex")
    val backgroundColorHex: String? = null,
    @Expose
    @SerializedName("animation")
    var animationData: AnimationData? = null,
    @Expose
    @SerializedName("type")
    val type: ImageType? = null,
    @Expose
    @SerializedName("click_action")
    override val clickAction: ActionItemData? = null,
    @Expose
    @SerializedName("accessibility_text")
    override val contentDescription: String? = null,
    @Expose
    @SerializedName("border")
    val border: Border? = null,
    @Expose
    @SerializedName("overlay_icon")
    val overlayIcon: IconData? = null,
    @Expose
    @SerializedName("overlay_text_data")
    val overlayText: TextData? = null,
    @Expose
    @SerializedName("placeholder_color")
    open val placeHolderColor: ColorData? = null,
    @Expose
    @SerializedName("should_expand")
    var shouldExpand: Boolean? = false,
    @Expose
    @SerializedName("is_expanded")
    var isExpanded: Boolean? = false,
    @Expose
    @SerializedName("leading_offset")
    val imageLeadingOffset: Int? = null,
    @Expose
    @SerializedName("filter")
    var imageFilter: ImageFilter? = null,
    @Expose
    @SerializedName("scale_mode")
    val scaleType: ScaleType? = null,
    @Expose
    @SerializedName("overlay_animation")
    val overlayAnimation: AnimationData? = null,
    @Expose
    @SerializedName("container_animations")
    val containerAnimation: List<ContainerAnimationData>? = null
) : BaseTrackingData(), Serializable, AccordionPayloads, FooterClickListener {
    // Unlike the fields above, this has no @Expose or @SerializedName and is mutable, so it can be
    // assigned after the object is built. ZImageData.create takes this value ahead of its own
    // dimensionInterface argument, so a value set here wins.
    var imageDimensionInterface: MapModel? = null

    // Builds an image from a url alone. The ten nulls bind by position to bgColor through border.
    // Every later parameter keeps its default, so shouldExpand and isExpanded are false and the
    // rest are null. Inserting a parameter before border changes where these nulls land.
    constructor (text: String) : this(text, null, null, null, null, null, null, null, null, null, null)
}
