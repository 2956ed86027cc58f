/*
 * Gson model for the collapsed state of a type 5 header, reading only the JSON key "image" into
 * collapsedImage, which stays null when absent.
 */
package com.zomato.ui.lib.organisms.snippets.headers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

data class CollapsedSnippetData(
    @SerializedName("image")
    @Expose
    val collapsedImage: ImageData?
) : Serializable
