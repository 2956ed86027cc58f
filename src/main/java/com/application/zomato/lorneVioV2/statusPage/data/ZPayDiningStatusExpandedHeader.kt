/*
 * Holds the expanded form of the status page header: a title, three subtitles, a tag, an image and
 * a background color, each read from its JSON key and null when that key is missing.
 */
package com.application.zomato.lorneVioV2.statusPage.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorHolder
import com.zomato.ui.atomiclib.data.interfaces.ImageDataHolder
import com.zomato.ui.atomiclib.data.interfaces.Subtitle2DataHolder
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleHolder
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class ZPayDiningStatusExpandedHeader(
    @[Expose SerializedName("title")]
    override val titleData: TextData? = null,

    @[Expose SerializedName("subtitle1")]
    override val subtitleData: TextData? = null,

    @[Expose SerializedName("subtitle2")]
    override val subtitle2Data: TextData? = null,

    @[Expose SerializedName("subtitle3")]
    val subtitle3Data: TextData? = null,

    @[Expose SerializedName("tag")]
    val tagData: TagData? = null,

    @[Expose SerializedName("image")]
    override val imageData: ImageData? = null,

    @[Expose SerializedName("bg_color")]
    override var bgColor: ColorData? = null
) : TitleSubtitleHolder, Subtitle2DataHolder, ImageDataHolder, BackgroundColorHolder, Serializable
