/*
 * Gson model for a type 6 header, which GenericHeaderSnippet renders with HeaderSnippetType6View.
 * Title, subtitle and bgColor implement the holder interfaces, so generic code can read them
 * without knowing this class. Every field defaults to null.
 */
package com.zomato.ui.lib.organisms.snippets.headers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorHolder
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleHolder
import java.io.Serializable

data class HeaderSnippetDataType6(
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,
    @SerializedName("subtitle")
    @Expose
    override val subtitleData: TextData? = null,
    @SerializedName("bg_image")
    @Expose
    val bgImage: ImageData? = null,
    @SerializedName("bottom_container")
    @Expose
    val bottomContainer: BottomContainer? = null,
    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null,
    @SerializedName("gradient")
    @Expose
    val gradientColorData: GradientColorData? = null
) : TitleSubtitleHolder, BackgroundColorHolder, Serializable {
    /**
     * This nested type reads its button from "right_button", whereas the top-level BottomContainer
     * reads "button", so the two shapes are not interchangeable in JSON.
     */
    data class BottomContainer(
        @SerializedName("title")
        @Expose
        val title: TextData? = null,
        @SerializedName("right_button")
        @Expose
        val rightButton: ButtonData? = null
    ) : Serializable
}
