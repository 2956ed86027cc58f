package com.zomato.ui.lib.organisms.snippets.accordion.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** One step of a timeline: its icon, its lines of text and the link drawn to the next step. */
data class Timeline(
    @Expose @SerializedName("image") val imageData: ImageData? = null,
    @Expose @SerializedName("vertical_subtitles") val verticalSubtitles: List<TextData>? = null,
    @Expose @SerializedName("connecting_link") val connectingLink: ConnectingLink? = null,
    @Expose @SerializedName("width") val width: Int? = null
) : Serializable
