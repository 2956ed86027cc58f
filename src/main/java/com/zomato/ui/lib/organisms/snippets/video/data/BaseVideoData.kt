package com.zomato.ui.lib.organisms.snippets.video.data

import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Base of the server video snippets a video view model plays. A new player session id is kept
 * per item; clearVideoSession() drops it so the next play starts a fresh session.
 */
open class BaseVideoData : BaseSnippetData(), UniversalRvData {
    var videoSessionId: String? = null

    open fun clearVideoSession() {
        videoSessionId = null
    }
}
