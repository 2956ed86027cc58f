/*
 * Gson model for one section of a dashboard card, holding an image, a title and two subtitles read
 * from the image, title, subtitle1 and subtitle2 keys.
 */
package com.zomato.library.edition.dashboard.models

import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData

import com.zomato.ui.atomiclib.data.interfaces.TextDataHolder
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * The key subtitle1 fills subtitleData, not a field named subtitle1. The three text fields
 * override TextDataHolder members, so code that takes a TextDataHolder can read them without
 * knowing this class.
 */
data class EditionDashboardCardSectionModel(@Expose @SerializedName("image") val imageData: ImageData?, @Expose @SerializedName("title") override val titleData: TextData?, @Expose @SerializedName("subtitle1") override val subtitleData: TextData?, @Expose @SerializedName("subtitle2") override val subtitle2Data: TextData?) :
        TextDataHolder, Serializable
