package com.zomato.ui.lib.organisms.snippets.accordion.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * One step of a timeline: its icon, its lines of text, its items (tags, texts, buttons) and the
 * link drawn to the next step. Steps in the collapsed state are the ones shown while the timeline
 * is collapsed.
 */
data class Timeline(
    @Expose @SerializedName("image") val imageData: ImageData? = null,
    @Expose @SerializedName("vertical_subtitles") val verticalSubtitles: List<TextData>? = null,
    @Expose @SerializedName("connecting_link") val connectingLink: ConnectingLink? = null,
    @Expose @SerializedName("width") val width: Int? = null,
    @Expose @SerializedName("items") val items: List<TimelineItem>? = null,
    @Expose @SerializedName("is_collapsed_state") val isCollapsedState: Boolean = false
) : Serializable
