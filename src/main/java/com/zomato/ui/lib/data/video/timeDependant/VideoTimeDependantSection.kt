package com.zomato.ui.lib.data.video.timeDependant

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * A stretch of a video (start to end, in seconds) during which the player shows this title.
 */
data class VideoTimeDependantSection(
    @Expose @SerializedName("start_time") val startTime: Long? = null,
    @Expose @SerializedName("end_time") val endTime: Long? = null,
    @Expose @SerializedName("title") val title: TextData? = null
) : Serializable
