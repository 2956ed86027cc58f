/*
 * Holds the content of a block placed above or below the type 2 multiline text list: a title,
 * three subtitles, an image, a button and a background color. Every field defaults to null, so any
 * of these JSON keys may be left out.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type2

import com.zomato.ui.atomiclib.data.interfaces.ImageDataHolder
import com.zomato.ui.atomiclib.data.interfaces.SubtitleDataHolder
import com.zomato.ui.atomiclib.data.interfaces.TextDataHolder
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Only titleData, subtitleData, subtitle2Data and imageData implement the holder interfaces.
 * subtitle3Data, button and bgColor can be read only through this class.
 */
data class MultilineTextType2StickyContainer(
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
    val subtitle3Data: TextData? = null,

    @SerializedName("image")
    @Expose
    override val imageData: ImageData? = null,

    @SerializedName("button")
    @Expose
    val button: ButtonData? = null,

    @SerializedName("bg_color")
    @Expose
    val bgColor: ColorData? = null
): Serializable, ImageDataHolder, TextDataHolder, SubtitleDataHolder
