package app.common.ui.snippets.carousel

import android.os.Bundle
import video.player.controls.animation.VideoPlaybackListener

/**
 * What a media carousel (restaurant or dish photos and videos) reports to its host: photo taps
 * (the bundle holds "Position" and the "PhotosList" of entities), the see-all tap, page changes,
 * and the listener its videos use.
 */
interface CarouselCallbacks {
    fun getCarouselVideoInteraction(): VideoPlaybackListener
    fun onPhotoClicked(bundle: Bundle)
    fun onSeeAllPhotos()
    fun onCurrentItemChanged(position: Int)
}
