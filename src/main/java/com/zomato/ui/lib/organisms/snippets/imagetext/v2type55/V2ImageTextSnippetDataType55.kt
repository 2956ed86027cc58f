/*
 * Gson model for one image-text snippet as it arrives from JSON. Each annotated property is filled
 * from the key named in its @SerializedName, and several keys differ from the Kotlin name, such as
 * subtitle2 feeding bottomLeftText. The companion fromV2 in ZV2ImageTextSnippetDataType55 reads
 * these properties to build the view-side model.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type55

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator

import app.ui.cards.data.CardStyleData
import app.ui.atomic.snippets.card.helpers.CardStyleHolder
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every parameter defaults to null, so the class can be built with no arguments and any JSON key
 * may be absent. hasElevation and cornerRadius carry neither Gson annotation, unlike all other
 * parameters, and as var properties they can also be set after parsing.
 */
open class V2ImageTextSnippetDataType55(
    @Expose
    @SerializedName("image")
    val image: ImageData? = null,
    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null,
    @Expose
    @SerializedName("subtitle1")
    override val subtitleData: TextData? = null,
    @Expose
    @SerializedName("bottom_separator")
    val separator: SnippetConfigSeparator? = null,
    @Expose
    @SerializedName("right_button")
    val rightButton: ButtonData? = null,
    @Expose
    @SerializedName("bottom_button")
    open val bottomButton: ButtonData? = null,
    @Expose
    @SerializedName("subtitle2")
    val bottomLeftText: TextData? = null,
    @Expose
    @SerializedName("bg_color")
    override val bgColor: ColorData? = null,
    @Expose
    @SerializedName("border_color")
    override val borderColor: ColorData? = null,
    @Expose
    @SerializedName("corners")
    override var cornerRadiusModel: CornerRadiusData? = null,
    @Expose
    @SerializedName("show_margin")
    override var shouldShowMargin: Boolean? = null,
    @Expose
    @SerializedName("gradient")
    override val gradientColorData: GradientColorData? = null,
    override var hasElevation: Boolean? = null,
    override var cornerRadius: Int? = null
) : BaseSnippetData(), CardStyleHolder, CardStyleData, Serializable
