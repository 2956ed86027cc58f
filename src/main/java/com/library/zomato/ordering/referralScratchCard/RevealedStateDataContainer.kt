/*
 * Holds what a scratch card shows once it is revealed: title, subtitle, image and background
 * image, all mapped from JSON by Gson.
 */
package com.library.zomato.ordering.referralScratchCard

import com.zomato.ui.atomiclib.data.interfaces.ImageDataHolder
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleHolder
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Every field defaults to null, so an empty instance is valid; subtitleData reads the key
 * subtitle1, and image fills the ImageDataHolder slot while bg_image stays a separate field.
 */
data class RevealedStateDataContainer(
        @SerializedName("title")
        @Expose
        override val titleData: TextData? = null,
        @SerializedName("subtitle1")
        @Expose
        override val subtitleData: TextData? = null,
        @SerializedName("image")
        @Expose
        override val imageData: ImageData? = null,

        @SerializedName("bg_image")
        @Expose
        val bgImage: ImageData? = null
) : Serializable, ImageDataHolder, TitleSubtitleHolder
