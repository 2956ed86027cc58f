/*
 * Plays a bundled refresh sound through one MediaPlayer that is created on first use, and releases
 * that player when the bound lifecycle reaches ON_STOP. The release only happens after
 * bindLifecycle has registered this observer.
 */
package com.zomato.commons.common

import android.media.MediaPlayer
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.resources3.ResourceUtils
import com.zomato.commons.R
import com.zomato.commons.logging.ZCrashLogger

class PullToRefreshAudioHelperImpl : LifecycleObserver {
    private var mediaPlayer: MediaPlayer? = null

    fun bindLifecycle(lifecycle: Lifecycle) {
        lifecycle.addObserver(this)
    }

    fun playRefreshSound() {
        kotlin
            .runCatching {
                if (mediaPlayer == null) {
                    mediaPlayer = MediaPlayer
                        .create(ResourceUtils.appContext, R.raw.ui_refresh_feed)
                }
                // If the sound is still playing, it is paused and rewound so that start() plays it
                // again from the beginning.
                if (mediaPlayer?.isPlaying == true) {
                    mediaPlayer?.pause()
                    mediaPlayer?.seekTo(0)
                }
                mediaPlayer?.start()
            }.onFailure {
                // On any failure the player is released and set to null, so the next call creates
                // a new one. An error thrown by the release itself is swallowed.
                kotlin.runCatching { mediaPlayer?.release() }
                mediaPlayer = null
                ZCrashLogger.logException(throwable = it)
            }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun doOnStop() {
        kotlin.runCatching {
            mediaPlayer?.release()
            mediaPlayer = null
        }.onFailure {
            ZCrashLogger.logException(throwable = it)
        }
    }
}
