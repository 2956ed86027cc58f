package com.library.zomato.ordering.home.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.data.media.Media
import com.zomato.ui.lib.data.video.DimenRatioData
import java.io.Serializable

/**
 * The home's floating video: the media it plays, the size of the small (collapsed) player as a
 * share of the screen, the expanded player's bottom button, and the close button.
 */
data class MediaOverlay(
    @Expose @SerializedName("media") val media: Media? = null,
    @Expose @SerializedName("collapsed_data") val collapsedData: CollapsedData? = null,
    @Expose @SerializedName("expanded_data") val expandedData: ExpandedData? = null,
    @Expose @SerializedName("dismiss_button") val dismissButton: ButtonData? = null
) : Serializable {

    data class CollapsedData(
        @Expose @SerializedName("dimen_ratio") val collapsedDimenRatio: DimenRatioData? = null
    ) : Serializable

    data class ExpandedData(
        @Expose @SerializedName("bottom_button") val bottomButton: ButtonData? = null
    ) : Serializable
}
