/*
 * Keeps the state behind a video player's control overlay. It turns the player's playback info
 * into seekbar state and time labels, shows and hides the controls on a timer, and passes player
 * events on to listeners. setItem caches the stroke data, resets the loading and buffering flags
 * and then calls updateProgress, which reposts itself every second on the shared handler until
 * cancelProgressUpdates removes it. While the item allows auto-hide and playback is running,
 * scheduleAutoHide posts a hide 2.5 s later. Bound views are refreshed through
 * notifyPropertyChanged, and onAttach/onUnbind register and unregister this object with
 * VideoPreferences.
 */
package com.zomato.ui.lib.organisms.snippets.video.baseViewModels

import android.os.Handler
import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.util.Util
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.video.customViews.ZExoSeekbar
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.data.VideoViewFullscreenData
import com.zomato.ui.lib.organisms.snippets.video.data.VideoViewStrokeData
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences
import app.kit.helpers.extensions.isValidTime
import app.kit.helpers.extensions.setPlayState
import app.resources2.ResourceHelper
import app.kit.ui.components.widgets.video.player.data.AutoHideable
import androidx.core.view.GestureDetectorCompat
import video.player.controls.animation.GestureSeekListener
import video.player.controls.animation.VideoAllControls
import video.player.controls.animation.VideoFadeControl
import video.player.controls.animation.VideoPlaybackListener
import video.player.controls.animation.VideoStrokeHolder
import java.util.Formatter

/**
 * Adds control-overlay behaviour on top of BaseVideoVM; playerListener receives playback-end and
 * fullscreen events.
 */
open class VideoAllControlsType1VM(
    open val playerListener: VideoPlaybackListener?
) : BaseVideoVM(), VideoAllControls {

    private var fadeListener: VideoFadeControl? = null

    /**
     * Set through setPlaybackPositionListener and exposed as videoLoadCallback; toggleMute calls
     * it with the item and the current position.
     */
    private var playbackPositionListener: ((BaseVideoData, Long) -> Unit)? = null

    /**
     * Exposed as seekEndAction; seekbarSeekListener below is exposed as seekAction, which
     * onVideoStarted calls.
     */
    private var seekbarUpdateListener: ((ZExoSeekbar.SeekbarState?) -> Unit)? = null

    private var seekbarSeekListener: ((ZExoSeekbar.SeekbarState?) -> Unit)? = null

    /**
     * Holds the stroke data cached by setItem; cornerRadius, strokeWidth and getStrokeColor read
     * it instead of the item.
     */
    private val strokeState = VideoStrokeHolder()

    /**
     * Read back through isVideoPlaying, so that property reports this flag and not whether
     * playback is running.
     */
    private var controlsVisible: Boolean = true

    /**
     * Built on first use with the context of the container view at that moment; both touch
     * listeners below feed it.
     */
    open val gestureDetector: GestureDetectorCompat by lazy {
        GestureDetectorCompat(
            videoContainer?.getView()?.context,
            GestureSeekListener(this)
        )
    }

    /**
     * Backs both isSeeking and isGestureLocked, so setting one changes the other.
     */
    private var gestureLocked: Boolean = false

    /**
     * The no-argument Handler binds to the looper of the thread that builds this object, so both
     * runnables run there.
     */
    override var handler: Handler? = Handler()
    /**
     * Posted as pendingHide; each run calls updateProgress, which posts it again one second later.
     */
    private val progressRunnable = Runnable {
        updateProgress()
    }
    /**
     * Posted as pendingShow by scheduleAutoHide; runs autoHideControls.
     */
    private val hideControlsRunnable = Runnable {
        autoHideControls()
    }

    private var controlsEnabled: Boolean = true

    /**
     * Set by setVisibleState and returned by visibleIfEnabled only while isControlsEnabled holds.
     */
    open var controlsVisibility: Int = View.GONE

    val isControlsEnabled: Boolean
        get() = controlsEnabled && visibility == View.GONE

    open val visibleIfEnabled: Int
        get() = if (isControlsEnabled) controlsVisibility else View.GONE

    val controlsEnabledVisibility: Int
        get() = if (isControlsEnabled) View.VISIBLE else View.GONE

    /**
     * Visible only when showSeekbar is exactly 1; a null config or any other value hides the
     * seekbar.
     */
    open val seekbarVisibility: Int
        get() = if (isControlsEnabled && videoConfig?.showSeekbar == 1) View.VISIBLE else View.GONE

    private var currentTimeText: String = "00:00"
    open fun getCurrentTimeText(): String = currentTimeText

    /**
     * Views read the text through getCurrentTimeText, so each write must notify the binding.
     */
    override fun setCurrentTimeText(value: String) {
        currentTimeText = value
        notifyPropertyChanged(557)
    }

    override var durationText: String = "--:--"

    /**
     * Starts at position, buffered position and duration of 0; every assignment notifies the
     * binding.
     */
    override var seekbarState: ZExoSeekbar.SeekbarState? = ZExoSeekbar.SeekbarState(0, 0, 0)
        get() = field
        set(value) {
            field = value
            notifyPropertyChanged(556)
        }

    open val seekbarMarkers: ZExoSeekbar.SeekbarMarkers? = ZExoSeekbar.SeekbarMarkers(longArrayOf())

    /**
     * Visible only for VideoViewFullscreenData items whose isFullscreen is set; other items get
     * GONE.
     */
    open fun getFullscreenVisibility(): Int {
        if (item is VideoViewFullscreenData && (item as VideoViewFullscreenData).isFullscreen) {
            return View.VISIBLE
        }
        return View.GONE
    }

    /**
     * Reads the global sound preference on every call, so the label follows changes made by
     * toggleMute.
     */
    fun getSoundLabel(): String = if (VideoPreferences.isSoundOn()) {
        ResourceHelper.context.resources.getString(R.string.icon_font_sound_on)
    } else {
        ResourceHelper.context.resources.getString(R.string.icon_font_sound_no)
    }

    /**
     * Uses the cached stroke data and needs only makeCornersRounded, unlike getVideoCornerRadius,
     * which also needs showStroke.
     */
    override val cornerRadius: Float
        get() {
            val stroke = strokeState.strokeData
            return if (stroke != null && stroke.makeCornersRounded) {
                (ResourceHelper.context.resources.getDimensionPixelOffset(R.dimen.sushi_corner_radius)).toFloat()
            } else {
                0f
            }
        }

    /**
     * Reads the current item, not the cached stroke data, and returns a non-zero radius only when
     * both makeCornersRounded and showStroke are set.
     */
    override fun getVideoCornerRadius(): Float {
        val stroke = item as? VideoViewStrokeData
        return if (stroke != null && stroke.makeCornersRounded && stroke.showStroke) {
            (ResourceHelper.context.resources.getDimensionPixelOffset(R.dimen.corner_radius_base)).toFloat()
        } else {
            0f
        }
    }

    /**
     * Non-zero only when the cached stroke data asks for a stroke; with no stroke data the width
     * is 0.
     */
    open val strokeWidth: Int
        get() {
            val stroke = strokeState.strokeData
            return if (stroke != null && stroke.showStroke) {
                ResourceHelper.context.resources.getDimensionPixelOffset(
                    R.dimen.corner_stroke_one_half
                )
            } else {
                0
            }
        }

    /**
     * With no stroke shown, the color is white, not a transparent one.
     */
    open fun getStrokeColor(): Int {
        val stroke = strokeState.strokeData
        return if (stroke != null && stroke.showStroke) {
            ContextCompat.getColor(ResourceHelper.context, R.color.sushi_grey_200)
        } else {
            ContextCompat.getColor(ResourceHelper.context, R.color.sushi_white)
        }
    }

    open val muteVisibility: Int
        get() = if(isControlsEnabled && videoConfig?.showMute == 1){ View.VISIBLE } else { View.GONE }

    /**
     * Needs expandable == 1 and orientation == 1 together.
     */
    open val fullScreenVisibility: Int
        get() = if(isControlsEnabled && videoConfig?.expandable == 1 && videoConfig?.orientation == 1){ View.VISIBLE } else { View.GONE }

    // Handles the touch only while the controls are hidden.
    @JvmField
    val controlsTouchListener: View.OnTouchListener = View.OnTouchListener { _, event ->
        if (isVideoPlaying) {
            // Returning false leaves the event to other handlers while the controls flag is set.
            false
        } else {
            gestureDetector.onTouchEvent(event)
            true
        }
    }

    /**
     * Feeds every event to the gesture detector and always consumes it.
     */
    open val gestureTouchListener: View.OnTouchListener = View.OnTouchListener { _, event ->
        gestureDetector.onTouchEvent(event)
        true
    }

    /**
     * Both methods go through setPlayState; hiding passes true and showing passes false.
     */
    override fun hideControls() {
        setPlayState(this, true)
    }

    override fun showControls() {
        setPlayState(this, false)
    }

    /**
     * Both actions are null until their listeners are set; the left and right tap actions below
     * are always null.
     */
    override val seekAction: ((ZExoSeekbar.SeekbarState?) -> Unit)? get() = seekbarSeekListener
    override val seekEndAction: ((ZExoSeekbar.SeekbarState?) -> Unit)? get() = seekbarUpdateListener

    override val leftTapAction: ((ZExoSeekbar.SeekbarState?) -> Unit)? get() = null

    override val rightTapAction: ((ZExoSeekbar.SeekbarState?) -> Unit)? get() = null

    override fun hasCustomControls(): Boolean = false

    /**
     * Stored on the item, so items that are not AutoHideable read false and silently ignore
     * writes.
     */
    override var autoHideControls: Boolean
        get() = (item as? AutoHideable)?.autoHideControls ?: false
        set(value) {
            (item as? AutoHideable)?.autoHideControls = value
        }

    override val fadeAnimation: VideoFadeControl? get() = fadeListener
    open fun setFadeListener(fade: VideoFadeControl?) {
        fadeListener = fade
    }
    override fun onHide() {
        cancelAutoHide()
    }
    override fun onShowRequested() {
        autoShowControls()
    }
    /**
     * Only changes controlsVisibility; controlsVisible, which the touch listener checks, is
     * changed separately by setControlsVisible.
     */
    override fun setVisibleState(visible: Boolean) {
        controlsVisibility = if(visible) View.VISIBLE else View.GONE
        notifyPropertyChanged(442)
    }

    override fun onSeekbarTick() {
        updateProgress()
    }

    override fun stopProgressUpdates() {
        cancelProgressUpdates()
    }

    override var isSeeking: Boolean
        get() = gestureLocked
        set(seeking) {
            gestureLocked = seeking
        }

    override val isGestureLocked: Boolean get() = gestureLocked

    /**
     * Updates only the time label and does not move the player. For example, 75000 ms formats as
     * 01:15, while a null position or one that fails isValidTime resets it to 00:00.
     */
    override fun seekTo(position: Long?) {
        position?.takeIf { it.isValidTime() }?.let {
            setCurrentTimeText(Util.getStringForTime(StringBuilder(), Formatter(), it))
            return
        }
        setCurrentTimeText("00:00")
    }

    override fun onStop() {
        onStopInternal()
    }

    /**
     * Registering here and removing in onUnbind keeps the shared preferences from holding this
     * object after unbinding.
     */
    override fun onAttach() {
        VideoPreferences.getInstance().addObserver(this)
    }

    override fun onUnbind() {
        VideoPreferences.getInstance().deleteObserver(this)
    }

    /**
     * Hiding the progress indicator reschedules the auto-hide timer.
     */
    override fun setProgressVisible(visible: Boolean) {
        progressVisibility = if(visible) View.VISIBLE else View.GONE
        notifyPropertyChanged(458)
        if (!visible) {
            // Schedule the controls to hide again.
            scheduleAutoHide()
        }
    }

    /**
     * Does nothing while auto-hide is off or a seek is in progress. Any pending hide is removed
     * first, so repeated calls never stack more than one hide.
     */
    open fun scheduleAutoHide() {
        if (autoHideControls && !isSeeking) {
            cancelAutoHide()
            if (playbackState?.isPlaying() == true) {
                pendingShow?.let { handler?.postDelayed(it, 2500L) }
            }
        }
    }

    /**
     * When auto-hide is off, a hide posted earlier is not removed.
     */
    open fun cancelAutoHide() {
        if (autoHideControls) {
            pendingShow?.let {
                handler?.removeCallbacks(it)
            }
        }
    }

    /**
     * Despite the names, pendingHide is the progress runnable and pendingShow is the runnable that
     * hides the controls.
     */
    override val pendingHide: Runnable? get() = progressRunnable

    override val pendingShow: Runnable? get() = hideControlsRunnable

    open fun setPlaybackPositionListener(listener: ((BaseVideoData, Long) -> Unit)?) {
        playbackPositionListener = listener
    }

    override val videoLoadCallback: ((BaseVideoData, Long) -> Unit)? get() = playbackPositionListener

    override fun handlePlayerError(e: ExoPlaybackException?): Boolean = handlePlayerErrorInternal(e)

    override fun onPlayerError(e: ExoPlaybackException?) {
        onPlayerErrorInternal(e)
    }

    override fun onVideoReady() {
        onVideoReadyInternal()
    }

    /**
     * Clears the seek lock before updateProgress so that the time label follows the player again.
     */
    override fun onVideoStarted() {
        isSeeking = false
        updateProgress()

        if (playbackState?.isPlaying() == true) {
            scheduleAutoHide()
        }
        seekAction?.invoke(seekbarState)
    }

    override fun setPlaying(playing: Boolean) {
        super.setPlaying(playing)
        notifyPropertyChanged(363)
    }

    override fun setBuffering(buffering: Boolean) {
        super.setBuffering(buffering)
        notifyPropertyChanged(177)
    }

    override fun videoPlaybackEnded() {
        super.videoPlaybackEnded()
        playerListener?.videoPlaybackEnded()
    }

    override fun onPlaybackReady() {
        scheduleAutoHide()
    }

    /**
     * Returns null when no playbackState exists.
     */
    override fun attachToPlayer(): Unit? {

        // Re-attach to the player, if available.
        return playbackState?.attach(this)
    }

    /**
     * Does nothing unless the item allows auto-hide. It marks the controls visible, drops any
     * pending hide and fades them fully in.
     */
    open fun autoShowControls() {
        if (autoHideControls) {
            setControlsVisible(true)
            cancelAutoHide()
            fadeAnimation?.fadeTo(1f)
        }
    }

    /**
     * Called by the delayed runnable; it marks the controls hidden and fades them out, under the
     * same auto-hide condition.
     */
    open fun autoHideControls() {
        if (autoHideControls) {
            setControlsVisible(false)
            cancelAutoHide()
            fadeAnimation?.fadeTo(0f)
        }
    }

    open fun cancelProgressUpdates(): Unit? = pendingHide?.let {
        handler?.removeCallbacks(it)
    }

    /**
     * Rebuilds the seekbar state from the player, then refreshes the current, total and remaining
     * time texts, and finally requeues itself.
     */
    open fun updateProgress() {
        // Handle Seekbar Updates
        playbackState?.let {
            val position: Long = it.latestPlaybackInfo.position
            // Falls back to 0 when the helper has no player.
            val bufferedPosition: Long = playbackState?.let { state -> state.helper.player?.bufferedPosition ?: 0L }
                ?: position
            val duration: Long = playbackState?.duration ?: 0

            seekbarState = ZExoSeekbar.SeekbarState(
                position = position,
                bufferedPosition = bufferedPosition,
                duration = duration
            )
        }

        // While the user is seeking, the label keeps the position the gesture sets instead of
        // being overwritten by playback.
        if (!isSeeking) {
            seekTo(seekbarState?.position)
        }
        // A missing duration or one that fails isValidTime shows --:--.
        playbackState?.duration?.takeIf { it.isValidTime() }?.let {
            durationText = Util.getStringForTime(StringBuilder(), Formatter(), it)
            notifyPropertyChanged(739)
        } ?: run {
            durationText = "--:--"
            notifyPropertyChanged(739)
        }

        val position = seekbarState?.position
        val duration: Long? = playbackState?.duration
        if (position != null) {
            position.takeIf { it.isValidTime() }
                ?.let {
                    if (duration != null && duration >= 0) {
                        // For example, a duration of 60000 and a position of 45000 give 15000,
                        // shown as 00:15; a position past the end is clamped to 0.
                        remainingTime = duration - it
                        if (remainingTime < 0) remainingTime = 0
                        remainingTimeListener(
                            Util.getStringForTime(
                                StringBuilder(),
                                Formatter(),
                                remainingTime
                            )
                        )
                    }
                }

        }


        // Requeue next update.
        cancelProgressUpdates()
        // Removing first means at most one progress callback is queued however often this runs.
        pendingHide?.let {
            handler?.postDelayed(it, 1000L)
        }
    }

    override fun setControlsVisible(visible: Boolean) {
        controlsVisible = visible
    }

    /**
     * Reports the controls-visible flag, not the player's state; the touch listener relies on
     * this.
     */
    override val isVideoPlaying: Boolean get() = controlsVisible

    /**
     * Defaults to a no-op; it receives the formatted remaining time on each progress update.
     */
    private var remainingTimeListener: (String) -> Unit = {}
    private var remainingTime: Long = 0


    /**
     * Sends the click to the listener only when both an item and playback info exist, then
     * restarts the auto-hide timer.
     */
    open fun toggleFullscreen() {
        if (playbackState?.isPlaying() == true) showControls()
        item?.let {
            playbackState?.latestPlaybackInfo?.let { it1 ->
                playerListener?.onFullScreenClicked(
                    it,
                    it1
                )
            }
        }
        scheduleAutoHide()
    }

    @JvmField
    var backPressListener: () -> Unit = {}

    /**
     * Flips the global sound preference, which every observer of VideoPreferences sees, then
     * reports the item and current position (0 if unknown) to videoLoadCallback.
     */
    open fun toggleMute() {
        VideoPreferences.setSoundOn(!VideoPreferences.isSoundOn())
        scheduleAutoHide()

        item?.let {
            videoLoadCallback?.invoke(it, playbackState?.latestPlaybackInfo?.position ?: 0L)
        }

    }

    /**
     * The stroke data is cached before the item is assigned, so stroke getters evaluated by
     * notifyChange see the new item.
     */
    override fun setItem(item: BaseVideoData?) {

        // Stroke properties to be cached
        strokeState.strokeData = item as? VideoViewStrokeData

        this.item = item
        // Clears any video session still held by the new item before it is shown.
        item?.clearVideoSession()

        setLoading(false)
        setBuffering(false)

        notifyChange()

        // When autoplay is 0, the controls start visible because playback will not hide them.
        if (videoConfig?.autoplay == 0) {
            setVisibleState(true)
        }

        // Fills in the labels for the new item and starts the one-second progress loop.
        updateProgress()

    }

    /** Bottom padding of the seekbar strip, in px (none by default). */
    open val bottomContainerOffset: Int
        get() = 0

    /** Background of the seekbar strip: see-through while the controls float over the video. */
    open val bottomContainerColor: Int
        get() = android.graphics.Color.TRANSPARENT

    /** Elevation of the seekbar strip, in px. */
    open val bottomContainerDimension: Float
        get() = 0f
}
