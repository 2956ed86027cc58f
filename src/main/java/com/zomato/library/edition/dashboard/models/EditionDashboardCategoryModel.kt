/*
 * Gson model for a dashboard category, holding a title, a subtitle, an image and the card
 * container data it is shown in. Every field is nullable, so callers must handle keys missing from
 * the JSON.
 */
package com.zomato.library.edition.dashboard.models

import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.data.ContainerViewData

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * The JSON key card fills containerData, and subtitle fills subTitleData.
 */
data class EditionDashboardCategoryModel(@Expose @SerializedName("title") val titleData: TextData?, @Expose @SerializedName("subtitle") val subTitleData: TextData?, @Expose @SerializedName("image") val imageData: ImageData?, @Expose @SerializedName("card") val containerData: ContainerViewData?) :
        Serializable
