package com.zomato.ui.lib.organisms.snippets.media

import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.data.video.VideoConfig
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData

/** The video of a media snippet (type 1), taken over from the snippet's network video. */
class MediaSnippetType1VideoData : BaseVideoData() {

    var id: String? = null
    var aspectRatio: Float = NetworkVideoData.DEFAULT_ASPECT_RATIO
    var fullScreenVideoConfig: VideoConfig? = VideoConfig()

    /** Copies the video's fields; null leaves this data as it is. */
    fun setFrom(data: NetworkVideoData?) {
        data ?: return
        id = data.id
        url = data.url
        aspectRatio = data.aspectRatio
        fullScreenVideoConfig = data.fullScreenVideoConfig
        snippetVideoConfig = data.snippetVideoConfig
    }
}
