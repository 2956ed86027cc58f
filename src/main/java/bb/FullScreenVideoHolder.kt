package bb

import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.NonContainerVideoAllControlsType1VM

/**
 * The controls model of the video playing in the app's floating/full-screen player, shared so a
 * screen that brings the floating video back can resume it; null while no such video plays.
 */
object FullScreenVideoHolder {
    @JvmStatic
    var videoPlayerVM: NonContainerVideoAllControlsType1VM? = null
}
