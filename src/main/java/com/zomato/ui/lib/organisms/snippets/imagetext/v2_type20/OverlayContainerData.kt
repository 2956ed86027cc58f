/*
 * Gson model that pairs an image with an optional title under the "image" and "title" keys, read
 * through ImageTitleProvider and TitleProvider. It is Serializable so that the snippet's
 * overlayContainer can be serialized.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2_type20

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.interfaces.ImageTitleProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import java.io.Serializable

data class OverlayContainerData(
    @SerializedName("image") @Expose override val imageData: ImageData?,
    @SerializedName("title") @Expose override val titleData: TextData? = null
) : Serializable, ImageTitleProvider, TitleProvider
