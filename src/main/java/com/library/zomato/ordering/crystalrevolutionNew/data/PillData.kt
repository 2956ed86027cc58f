/*
 * One side of a pill state: a title and an image, both nullable, read from the "title" and "image"
 * keys.
 */
package com.library.zomato.ordering.crystalrevolutionNew.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class PillData(
    @SerializedName("title") @Expose var titleData: TextData?,
    @SerializedName("image") @Expose val imageData: ImageData?
) : Serializable
