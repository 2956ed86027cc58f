package com.zomato.ui.lib.organisms.snippets.video.data

import com.zomato.ui.lib.data.video.NetworkVideoData

/**
 * A video played with all the player controls (full screen), made from a server video: its
 * address and its snippet player settings.
 */
open class VideoAllControlsType1Data() : BaseVideoData() {

    /** The server video this one plays. */
    var networkVideoData: NetworkVideoData? = null

    constructor(video: NetworkVideoData?) : this() {
        networkVideoData = video
        url = video?.url
        snippetVideoConfig = video?.snippetVideoConfig
    }

    /** Whether the player is drawn with rounded corners (set by the snippet that shows it). */
    var cornersRounded: Boolean = false

    fun setMakeCornersRounded(rounded: Boolean) {
        cornersRounded = rounded
    }
}
