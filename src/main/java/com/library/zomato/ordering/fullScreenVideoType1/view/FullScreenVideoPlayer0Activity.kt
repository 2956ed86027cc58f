/*
 * Plays one video full screen in a VideoView built in code and, on closing, returns the position
 * reached as a PlaybackInfo in an OK result under EXTRA_PLAYBACK_INFO. The start position comes
 * from saved state first, then from the launching intent, then from a new PlaybackInfo. Once the
 * media is prepared, the view seeks to that position and plays. onPause and finish each copy the
 * current position into the shared playbackInfo, onSaveInstanceState keeps it across recreation,
 * and finish writes it into the result; completion and a missing URL both end through finish.
 * newIntent builds the launch intent and start launches it.
 */
package com.library.zomato.ordering.fullScreenVideoType1.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.VideoView
import androidx.appcompat.app.AppCompatActivity
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.toro.media.PlaybackInfo

/**
 * Plays a snippet's video full screen from where the snippet's player was. On closing, the
 * position reached goes back to the caller as the result's PlaybackInfo so the snippet can resume
 * there. [EXTRA_SOURCE] says which screen opened it (analytics), [EXTRA_RES_ID] the restaurant.
 */
class FullScreenVideoPlayer0Activity : AppCompatActivity() {

    /**
     * Assigned in onCreate; onPause and finish check isInitialized before reading it.
     */
    private lateinit var videoView: VideoView
    /**
     * The one position shared by the lifecycle methods below; finish returns it and
     * onSaveInstanceState saves it.
     */
    private var playbackInfo: PlaybackInfo = PlaybackInfo()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val data = intent.getSerializableExtra(EXTRA_DATA) as? BaseVideoData
        // Saved state wins over the intent, so a recreated screen resumes where playback reached
        // rather than where it was launched: launched at 5000 and rotated at 12000, it seeks to
        // 12000.
        playbackInfo = savedInstanceState?.getParcelable(EXTRA_PLAYBACK_INFO)
            ?: intent.getParcelableExtra(EXTRA_PLAYBACK_INFO) ?: PlaybackInfo()
        // Only the value 1 forces sensor landscape; the default 0 and any other value leave the
        // orientation alone.
        if (intent.getIntExtra(EXTRA_FORCE_LANDSCAPE, 0) == 1) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        }
        val container = FrameLayout(this)
        videoView = VideoView(this)
        container.addView(
            videoView,
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        setContentView(container)
        val url = data?.url
        // Nothing to play: close at once, handing the position back unchanged.
        if (url.isNullOrEmpty()) {
            finish()
            return
        }
        videoView.setVideoURI(Uri.parse(url))
        videoView.setOnPreparedListener {
            // The Long position is narrowed to Int because VideoView.seekTo takes an Int.
            videoView.seekTo(playbackInfo.position.toInt())
            videoView.start()
        }
        videoView.setOnCompletionListener { finish() }
    }

    override fun onPause() {
        super.onPause()
        // Only a playing video updates the position; if it was already paused or never prepared,
        // the last stored value stays.
        if (::videoView.isInitialized && videoView.isPlaying) {
            playbackInfo.position = videoView.currentPosition.toLong()
            videoView.pause()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(EXTRA_PLAYBACK_INFO, playbackInfo)
    }

    override fun finish() {
        // A zero position is not stored, so a video that never started hands back the position it
        // was given: launched at 5000 and failing before playback, it returns 5000.
        if (::videoView.isInitialized && videoView.currentPosition > 0) {
            playbackInfo.position = videoView.currentPosition.toLong()
        }
        // The result is RESULT_OK on every finish, including the empty-URL case.
        setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_PLAYBACK_INFO, playbackInfo))
        super.finish()
    }

    companion object {
        const val EXTRA_DATA = "video_data"
        const val EXTRA_PLAYBACK_INFO = "playback_info"
        const val EXTRA_SOURCE = "source"
        const val EXTRA_RES_ID = "res_id"
        const val EXTRA_FORCE_LANDSCAPE = "force_landscape"

        /** The intent that plays [data] from [playbackInfo]; [forceLandscape] 1 turns the screen. */
        @JvmStatic
        @JvmOverloads
        fun newIntent(
            context: Context,
            data: BaseVideoData?,
            playbackInfo: PlaybackInfo?,
            source: Int,
            resId: Int,
            forceLandscape: Int = 0
        ): Intent = Intent(context, FullScreenVideoPlayer0Activity::class.java)
            .putExtra(EXTRA_DATA, data)
            .putExtra(EXTRA_PLAYBACK_INFO, playbackInfo)
            .putExtra(EXTRA_SOURCE, source)
            .putExtra(EXTRA_RES_ID, resId)
            .putExtra(EXTRA_FORCE_LANDSCAPE, forceLandscape)

        /**
         * Uses startActivity, so no caller receives the result set in finish; a caller that needs
         * the returned PlaybackInfo launches newIntent for a result instead.
         */
        @JvmStatic
        @JvmOverloads
        fun start(
            activity: Activity,
            data: BaseVideoData?,
            playbackInfo: PlaybackInfo?,
            source: Int,
            resId: Int,
            forceLandscape: Int = 0
        ) {
            activity.startActivity(newIntent(activity, data, playbackInfo, source, resId, forceLandscape))
        }
    }
}
