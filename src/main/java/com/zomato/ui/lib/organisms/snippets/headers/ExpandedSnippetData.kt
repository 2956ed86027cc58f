/*
 * Gson model for the expanded state of a type 5 header: an image, a BottomContainer holding a
 * title and button, and a background color.
 */
package com.zomato.ui.lib.organisms.snippets.headers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

data class ExpandedSnippetData(
    @SerializedName("image")
    @Expose
    val expandedImage: ImageData?,
    @SerializedName("bottom_container")
    @Expose
    val bottomContainer: BottomContainer?,
    @SerializedName("bg_color")
    @Expose
    val bgColor: ColorData? = null
) : Serializable
