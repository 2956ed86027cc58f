/*
 * Describes a row with an image on the left, a title, a subtitle and a tag on the right. All four
 * are nullable and read from the JSON keys named here.
 */
package com.zomato.library.edition.misc.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleHolder
import java.io.Serializable

/**
 * Extends the base tracking data, so it carries that state along with the display fields.
 */
data class EditionCrystalSnippetType6Data(
    @Expose @SerializedName("left_image") val leftImage: ImageData?,
    @Expose @SerializedName("title") override val titleData: TextData?,
    @Expose @SerializedName("subtitle1") override val subtitleData: TextData?,
    @Expose @SerializedName("right_tag") val rightTagData: TagData?
) : BaseTrackingData(), Serializable, TitleSubtitleHolder
