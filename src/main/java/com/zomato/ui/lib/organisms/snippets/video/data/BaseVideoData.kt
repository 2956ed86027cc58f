package com.zomato.ui.lib.organisms.snippets.video.data

import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.video.VideoConfig

/**
 * Base of the server video snippets a video view model plays. A new player session id is kept
 * per item; clearVideoSession() drops it so the next play starts a fresh session.
 */
open class BaseVideoData : BaseSnippetData(), UniversalRvData {
    var videoSessionId: String? = null

    /** Address of the video and the player settings of the snippet showing it. */
    open var url: String? = null
    open var snippetVideoConfig: VideoConfig? = VideoConfig()

    open fun clearVideoSession() {
        videoSessionId = null
    }

    /** The deeplink that opens this video full screen. */
    @com.google.gson.annotations.SerializedName("full_screen_deeplink")
    @com.google.gson.annotations.Expose
    open var fullScreenDeeplink: String = ""

    /** The still shown before the video plays: its image url, or an inline base64 bitmap. */
    open var thumbnail: com.zomato.ui.lib.data.video.VideoThumbnailData? = null

    /** Colour behind the thumbnail; null leaves the theme background. */
    open var thumbBackgroundColor: Int? = null
}
