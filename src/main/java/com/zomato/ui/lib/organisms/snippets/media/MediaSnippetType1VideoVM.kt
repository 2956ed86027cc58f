/*
 * Drives one video in a media snippet by overriding the hooks of a base video view model. It hides
 * the standard controls, and it never loops, restarts or allows seeking. As the base reports state
 * changes, it swaps an icon-font play/pause glyph on the bound button. When playback ends, the
 * video is rewound to zero and an optional listener is told.
 */
package com.zomato.ui.lib.organisms.snippets.media

import android.net.Uri
import android.util.TypedValue
import app.ui.kit.lib.databinding.LayoutVideoSelectiveControlsType3Binding
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.NonContainerVideoAllControlsType1VM
import com.zomato.ui.lib.organisms.snippets.video.toro.media.PlaybackInfo
import app.ui.kit.lib.organisms.snippets.video.playback.exo.BandwidthMeterAdapter
import app.ui.kit.lib.organisms.snippets.video.playback.exo.BaseMeter
import app.ui.kit.lib.organisms.snippets.video.helper.ZExoPlayerHelper
import app.ui.kit.lib.organisms.snippets.video.helper.ZExoPlayerViewHelper

class MediaSnippetType1VideoVM(
    private val playerView: PlayerView,
    videoData: MediaSnippetType1VideoData,
    private val binding: LayoutVideoSelectiveControlsType3Binding,
    private val listener: PlaybackListener? = null
) : NonContainerVideoAllControlsType1VM(playerView, videoData, PlaybackInfo(), null) {

    /**
     * Passed with a DefaultBandwidthMeter into BandwidthMeterAdapter when createPlayerHelper
     * builds the player.
     */
    private val initialBitrate: Long = 1028000L

    private val dimen12 by lazy { playerView.resources.getDimensionPixelOffset(R.dimen.dimen_12).toFloat() }

    private val dimen13 by lazy { playerView.resources.getDimensionPixelOffset(R.dimen.dimen_13).toFloat() }

    private val TEXT_PLAY by lazy { playerView.resources.getString(R.string.icon_font_play) }

    private val TEXT_PAUSE by lazy { playerView.resources.getString(R.string.icon_font_mer_pause) }

    private var canAutoplay = true

    /**
     * Starts true, is changed only through setPlayWhenReadyState, and is reported back by
     * isPlayWhenReady.
     */
    private var playWhenReady = true

    override fun shouldShowControls(): Boolean {
        return false
    }

    override fun showPauseIcon() {
        super.showPauseIcon()
        binding.exoPlay.text = TEXT_PAUSE
        // The pause glyph is drawn at dimen13 and the play glyph at dimen12. COMPLEX_UNIT_PX is
        // used because both values come from getDimensionPixelOffset and are already pixels.
        binding.exoPlay.setTextSize(TypedValue.COMPLEX_UNIT_PX, dimen13)
        // The listener hears onPlayerReset every time the pause icon is shown.
        listener?.onPlayerReset()
    }

    override fun isPlayWhenReady(): Boolean {
        return playWhenReady
    }

    override fun showPlayIcon() {
        super.showPlayIcon()
        // Clears autoplay on the video config whenever the play icon shows, which includes the end
        // of playback through videoPlaybackEnded.
        videoConfig?.autoplay = 0
        binding.exoPlay.text = TEXT_PLAY
        binding.exoPlay.setTextSize(TypedValue.COMPLEX_UNIT_PX, dimen12)
    }

    override fun shouldRepeat(): Boolean {
        return false
    }

    override fun setAutoRestart(autoRestart: Boolean) {
        // Ignores the argument and always passes false, so the base is never told to auto-restart
        // this video. setVideoLooping does the same with looping.
        super.setAutoRestart(false)
    }

    override fun isAutoplayAllowed(): Boolean {
        return canAutoplay
    }

    override fun setPlayWhenReadyState(playWhenReady: Boolean) {
        this.playWhenReady = playWhenReady
    }

    override fun isSeekable(): Boolean {
        return false
    }

    override fun setVideoLooping(looping: Boolean) {
        super.setVideoLooping(false)
    }

    override fun createPlayerHelper(playerView: PlayerView?): ZExoPlayerViewHelper {
        val context = playerView?.context
        var zToroExo = ZExoPlayerHelper.getZToroExo(context)
        val config = zToroExo.config
        val builder = config.newBuilder()
        // The shared config's builder gets a new meter wrapping a DefaultBandwidthMeter seeded
        // with initialBitrate. Only the config built from it is handed to createExoCreator.
        val meter = BaseMeter(BandwidthMeterAdapter(DefaultBandwidthMeter(), initialBitrate))
        builder.setBandwidthMeter(meter)

        val zConfig = builder.build()
        zToroExo = ZExoPlayerHelper.getZToroExo(context)
        val exoCreator = zToroExo.createExoCreator(zConfig)
        return ZExoPlayerViewHelper.Builder()
            .setPlayerView(playerView)
            .setUri(Uri.parse(videoData?.url))
            .setVideoConfig(videoData?.snippetVideoConfig)
            .build(exoCreator)
    }

    override fun videoPlaybackEnded() {
        super.videoPlaybackEnded()
        showPlayIcon()
        // Rewinds both the player and the stored playback position to zero, so the next play
        // starts from the beginning. The listener is notified last, after the play icon is already
        // shown.
        player?.seekTo(0L)
        setPlaybackPosition(0L)
        listener?.onPlaybackEnded()
    }

    /**
     * Optional callbacks to whoever created this view model. Here onPlayerReset is called from
     * showPauseIcon and onPlaybackEnded from videoPlaybackEnded.
     */
    interface PlaybackListener {
        fun onPlaybackEnded()
        fun onPlayerReset()
    }
}
