/*
 * Describes a type-61 snippet card parsed from JSON, with tags, an image, title and subtitle text,
 * a button and a gradient. It carries card styling through CardStyleData and StyleHolder: colours,
 * corners, elevation, margin and corner radius. It is Serializable, so it can be passed or stored
 * as one object graph.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type61

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.R

import app.ui.cards.data.CardStyleData
import com.app.ui.atoms.data.interfaces.StyleHolder
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleHolder
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * The class is open and not a data class, and none of its supertypes define equals, so two
 * instances are equal only if they are the same object. The JSON keys differ from the property
 * names here: "identifier" maps to id, "subtitle1" to subtitleData, and "tag" and "tag_secondary"
 * to tagTitle and tagSubTitle. shouldShowMargin and cornerRadius have no key annotation.
 * cornerRadius defaults to the Android dimension resource id R.dimen.sushi_spacing_base, not to a
 * pixel size, so code that reads it must resolve that resource.
 */
open class V2ImageTextSnippetDataType61(
    @SerializedName("identifier")
    @Expose
    val id: String? = null,
    @SerializedName("bg_color")
    @Expose
    override val bgColor: ColorData? = null,
    @SerializedName("border_color")
    @Expose
    override val borderColor: ColorData? = null,
    @SerializedName("corners")
    @Expose
    override var cornerRadiusModel: CornerRadiusData? = null,
    @SerializedName("show_elevation")
    @Expose
    override var hasElevation: Boolean? = null,
    @SerializedName("tag")
    @Expose
    val tagTitle: TagData? = null,
    @SerializedName("tag_secondary")
    @Expose
    val tagSubTitle: TagData? = null,
    @SerializedName("image")
    @Expose
    val imageData: ImageData? = null,
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,
    @SerializedName("subtitle1")
    @Expose
    override val subtitleData: TextData? = null,
    @SerializedName("button")
    @Expose
    val buttonData: ButtonData? = null,
    @SerializedName("gradient")
    @Expose
    override val gradientColorData: GradientColorData? = null,
    override var shouldShowMargin: Boolean? = null,
    override var cornerRadius: Int? = R.dimen.sushi_spacing_base
) : TitleSubtitleHolder, CardStyleData, StyleHolder, Serializable
