package com.zomato.ui.lib.organisms.snippets.video.baseViewModels

import android.view.View
import androidx.databinding.BaseObservable
import com.google.android.exoplayer2.ExoPlaybackException
import com.zomato.ui.lib.data.video.VideoConfig
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences
import video.player.playback.VideoPlayback
import java.util.Observable
import java.util.Observer

/**
 * Base of the video view models: the item and network video shown, its [playbackState] (player), the
 * loading/buffering/playing flags the layouts bind, and the start/stop/error steps the subclasses hook.
 * Observes [VideoPreferences]: a sound change rebinds everything and sets the player's volume.
 */
open class BaseVideoVM : BaseObservable(), Observer {

    /** The view (list cell or frame) that holds the player. */
    interface VideoContainer {
        fun getView(): View?
        val containerView: View?
    }

    open var videoContainer: VideoContainer? = null

    /** The item bound to this model. */
    @JvmField
    var item: BaseVideoData? = null

    /** The video played (its url and snippet config). */
    @JvmField
    var videoData: BaseVideoData? = null

    open val videoConfig: VideoConfig?
        get() = videoData?.snippetVideoConfig

    /** Thumbnail/overlay visibility: GONE once the video shows. */
    @JvmField
    var visibility: Int = View.GONE

    @JvmField
    var progressVisibility: Int = View.GONE

    open var playbackState: VideoPlayback? = null

    /** 0 until playback was started once, then 1. */
    var startState: Int = 0
        protected set

    private var loading: Boolean = false
    private var buffering: Boolean = false
    private var playing: Boolean = false
    private var videoEnabled: Boolean = true

    open fun setLoading(loading: Boolean) {
        this.loading = loading
        progressVisibility = if (loading || buffering) View.VISIBLE else View.GONE
    }

    open fun setBuffering(buffering: Boolean) {
        this.buffering = buffering
        progressVisibility = if (loading || buffering) View.VISIBLE else View.GONE
    }

    open fun setPlaying(playing: Boolean) {
        this.playing = playing
        if (playing) visibility = View.GONE
    }

    open fun setItem(item: BaseVideoData?) {
        this.item = item
        notifyChange()
    }

    open fun setVideoEnabled(enabled: Boolean) {
        videoEnabled = enabled
        if (!enabled) playbackState?.helper?.pause()
    }

    open fun setCurrentTimeText(value: String) {}

    /** Scale type of the loaded thumbnail; null means FIT_XY. */
    open val thumbnailScaleType: android.widget.ImageView.ScaleType? = android.widget.ImageView.ScaleType.CENTER_CROP

    /** Scale type while the thumbnail is still loading; null means FIT_XY. */
    open val placeholderScaleType: android.widget.ImageView.ScaleType? = android.widget.ImageView.ScaleType.CENTER_CROP

    /** Corner radius of the player and its thumbnail, in px. */
    open val cornerRadius: Float
        get() = getVideoCornerRadius()

    /** True when the player is pinned under an overlay that fills its parent. */
    open val isOverlayEnabled: Boolean = false

    /** Visibility the thumbnail takes while the video itself is hidden. */
    @JvmField
    var shownVisibility: Int = View.VISIBLE

    /** Width:height ratio of the player (ConstraintLayout form, e.g. "16:9"); null keeps the layout's. */
    open val dimensionRatio: String? = null

    /** The error block's action: retry playback. */
    open fun onActionClicked() {
        visibility = View.GONE
        startPlayback()
    }

    open fun getVideoCornerRadius(): Float = 0f

    open fun hasCustomControls(): Boolean = false

    open fun onHide() {}

    open fun onShowRequested() {}

    open fun setVisibleState(visible: Boolean) {}

    open fun setControlsVisible(visible: Boolean) {}

    open fun setProgressVisible(visible: Boolean) {
        progressVisibility = if (visible) View.VISIBLE else View.GONE
    }

    open fun onControlsShown() {}

    open fun onControlsHidden() {}

    open fun onAttach() {}

    open fun onUnbind() {}

    open fun onStop() {
        onStopInternal()
    }

    /** Keeps the position reached and pauses the player. */
    fun onStopInternal() {
        playbackState?.let {
            it.playbackInfo = it.latestPlaybackInfo
            it.helper.pause()
        }
        setPlaying(false)
    }

    /** Starts (or resumes) the video: builds its playback from the network video when there is none. */
    open fun startPlayback() {
        if (!videoEnabled) return
        val playback = playbackState ?: VideoPlayback.Builder().also {
            it.videoContainer = videoContainer
            it.uri = videoData?.url?.let { url -> android.net.Uri.parse(url) }
            it.videoConfig = videoConfig
        }.build()?.also { playbackState = it } ?: return
        startState = 1
        attachToPlayer()
        playback.helper.setVolume(if (VideoPreferences.isSoundOn()) 1f else 0f)
        playback.helper.play()
        onVideoStarted()
    }

    open fun attachToPlayer(): Unit? = playbackState?.attach(this)

    /** A playback built elsewhere (e.g. after a network change) takes over. */
    open fun onPlaybackReady(playback: VideoPlayback) {
        playbackState?.takeIf { it !== playback }?.detach()
        playbackState = playback
        attachToPlayer()
        onPlaybackReady()
    }

    open fun onPlaybackReady() {}

    open fun onVideoStarted() {}

    open fun onVideoReady() {
        onVideoReadyInternal()
    }

    fun onVideoReadyInternal() {
        setLoading(false)
        setBuffering(false)
    }

    open fun videoPlaybackEnded() {
        setPlaying(false)
        playbackState?.playbackInfo?.position = 0L
    }

    open fun handlePlayerError(e: ExoPlaybackException?): Boolean = handlePlayerErrorInternal(e)

    /** True when the error was handled here: the player is dropped so the next start builds a new one. */
    fun handlePlayerErrorInternal(e: ExoPlaybackException?): Boolean {
        if (e == null) return false
        playbackState?.let {
            it.playbackInfo = it.latestPlaybackInfo
            it.detach()
            it.helper.release()
        }
        return true
    }

    open fun onPlayerError(e: ExoPlaybackException?) {
        onPlayerErrorInternal(e)
    }

    fun onPlayerErrorInternal(e: ExoPlaybackException?) {
        setLoading(false)
        setBuffering(false)
        setPlaying(false)
        visibility = View.VISIBLE
        notifyChange()
    }

    override fun update(o: Observable?, arg: Any?) {
        if (o is VideoPreferences) {
            playbackState?.helper?.setVolume(if (VideoPreferences.isSoundOn()) 1f else 0f)
            notifyChange()
        }
    }

    /** Posts the playback rebuild after a network change; null skips it. */
    open var handler: android.os.Handler? = null

    /** The connectivity callback registered for this model, cleared when the network goes away. */
    var networkCallback: android.net.ConnectivityManager.NetworkCallback? = null

    /** The network is back: video may play again (the rebuilt playback is posted before this). */
    open fun onNetworkAvailable() {
        setVideoEnabled(true)
    }
}
