/*
 * Describes a vertical snippet with an image, title, subtitle, background colour and corner
 * radius, each read by Gson from the JSON key named on its property.
 */
package com.zomato.library.edition.onboarding.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleHolder

/**
 * The title and subtitle override TitleSubtitleHolder properties, so code that reads any
 * TitleSubtitleHolder gets the values from "title" and "subtitle"; every field is nullable because
 * any key may be missing.
 */
data class EditionImageTextVerticalSnippetType3Model(
        @Expose
        @SerializedName("image")
        val image: ImageData?,
        @Expose
        @SerializedName("subtitle")
        override val subtitleData: TextData?,

        @Expose
        @SerializedName("title")
        override val titleData: TextData?,
        @Expose
        @SerializedName("bg_color")
        val bgColor: ColorData?,
        @Expose
        @SerializedName("corners")
        val cornerRadiusModel: CornerRadiusData?
) : BaseSnippetData(), TitleSubtitleHolder, UniversalRvData {

}
