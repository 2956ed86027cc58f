/*
 * Gson model for a banner: title, subtitle, image, background color, corner radii and stroke
 * color, all optional.
 */
package com.zomato.library.edition.address.models

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleHolder
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * titleData and subtitleData override TitleSubtitleHolder, so code written against that interface
 * reads the JSON title and subtitle1 values. The stroke color accepts either stroke_color or
 * border_color as its key, and if both appear, Gson keeps the later one.
 */
data class EditionAddressBanner(
        @Expose @SerializedName("title") override val titleData: TextData?,
        @Expose @SerializedName("subtitle1") override val subtitleData: TextData?,
        @Expose @SerializedName("image") val imageData: ImageData?,
        @Expose @SerializedName("bg_color") val bgColor: ColorData?,
        @Expose @SerializedName("corners") val cornerRadiusModel: CornerRadiusData?,
        @Expose @SerializedName("stroke_color", alternate = ["border_color"]) val strokeColor: ColorData?
) : BaseSnippetData(), TitleSubtitleHolder
