package com.zomato.ui.lib.organisms.snippets.video.data

/** Video items that may be shown in full screen. */
interface VideoViewFullscreenData {
    val isFullscreen: Boolean
}
