package com.zomato.ui.lib.data.listing

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** One row of a snippet's vertical subtitles: the texts shown side by side on that row. */
data class VerticalSubtitleListingData(
    @Expose @SerializedName("horizontal_subtitles") val horizontalSubtitles: List<TextData>? = null
) : Serializable
