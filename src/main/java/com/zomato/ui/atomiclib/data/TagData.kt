/*
 * Holds the display data for a tag: text, colours, gradient, shimmer, alignment and an image,
 * mostly filled by Gson from the JSON keys named in @SerializedName. It can sit in a
 * UniversalRvData list, carries tracking data through its base class, and holds a click action for
 * footer clicks.
 */
package com.zomato.ui.atomiclib.data

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

import com.zomato.ui.atomiclib.data.interfaces.FooterClickListener
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor;
 * the class is open, so subclasses can add fields.
 */
open class TagData(
    @Expose
    @SerializedName("title")
    var tagText: TextData? = null,

    @Expose
    @SerializedName("subtitle")
    var subtitle: TextData? = null,

    @Expose
    @SerializedName("bg_color")
    var tagColorData: ColorData? = null,

    @Expose
    @SerializedName("border_color")
    var borderColor: ColorData? = null,

    var tagColor: String? = null,

    @Expose
    @SerializedName("size", alternate = ["type"])
    var tagSize: String? = null,

    @Expose
    @SerializedName("gradient")
    var gradientColorData: GradientColorData? = null,

    @Expose
    @SerializedName("shimmer")
    var shimmerData: ShimmerData? = null,

    @Expose
    @SerializedName("alignment")
    var alignment: String? = null,

    @Expose
    @SerializedName("image")
    var image: ImageData? = null
) : BaseTrackingData(), UniversalRvData, Serializable, FooterClickListener {

    /**
     * Declared in the body, not the constructor, so it can only be set after construction; it
     * fulfils the FooterClickListener member.
     */
    @Expose
    @SerializedName("click_action")
    override var clickAction: ActionItemData? = null

    /**
     * Nullable despite the 0.0 default, so a JSON null can still clear it and readers must handle
     * null.
     */
    @Expose
    @SerializedName("transparency")
    var transparency: Double? = 0.0

    var shouldUnderline: Boolean? = false
}
