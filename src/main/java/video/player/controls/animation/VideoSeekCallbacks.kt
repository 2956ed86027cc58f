/*
 * Optional actions for seek start, progress and end, each given the video data and seek details.
 */
package video.player.controls.animation

import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData

interface VideoSeekCallbacks {
    val onSeekStartAction: ((BaseVideoData) -> Unit)?
    val onSeekProgressAction: ((BaseVideoData, Long, Long, Boolean, Boolean) -> Unit)?
    val onSeekEndAction: ((BaseVideoData, Long, Long, Boolean, Boolean) -> Unit)?
}
