/*
 * Serializable Gson model of video player settings stored as Int flags. By default the seekbar and
 * forced full screen are off (0); mute, expand and autoplay are on (1); orientation is landscape;
 * both bitrates are 0.
 */
package com.zomato.ui.lib.data.video

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so VideoConfig() builds the fallback config that NetworkVideoData
 * assigns to its two config fields.
 */
class VideoConfig(
    @SerializedName("show_seekbar")
    @Expose
    var showSeekbar: Int? = 0,

    @SerializedName("show_mute")
    @Expose
    var showMute: Int? = 1,

    @SerializedName("expandable")
    @Expose
    var expandable: Int? = 1,

    @SerializedName("autoplay")
    @Expose
    var autoplay: Int? = 1,

    @SerializedName("orientation")
    @Expose
    val orientation: Int? = VIDEO_ORIENTATION_LANDSCAPE,

    @SerializedName("force_full_screen")
    @Expose
    var forceFullScreen: Int? = 0,

    @SerializedName("initial_bitrate")
    @Expose
    val initialBitrate: Long? = 0,

    @SerializedName("max_bitrate")
    @Expose
    val maxBitrate: Long? = 0
) : Serializable {

    /**
     * Codes for orientation; the constructor default is landscape, value 1.
     */
    companion object {
        const val VIDEO_ORIENTATION_LANDSCAPE = 1
        const val VIDEO_ORIENTATION_PORTRAIT = 2
    }
}
