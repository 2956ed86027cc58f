/*
 * Gson-mapped KYC card image block that pairs an optional image with its own title and tag
 * container.
 */
package com.zomato.library.edition.options

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Implements no title interface, so the "title" key maps to imageTitle.
 */
data class EditionKYCCardImageSection(
    @SerializedName("title") @Expose
    val imageTitle: TextData?,
    @SerializedName("tag") @Expose
    val tag: EditionTagContainer?,
    @SerializedName("image") @Expose
    val imageData: ImageData?
) : Serializable
