/*
 * Plays one voice note file through a single MediaPlayer and publishes its state to the UI as
 * LiveData: a numeric playback state, position, duration, a time label, a reset signal, an error
 * code and analytics event pairs. setSource stores the path and prepares at once only for files
 * under the external cache directory. Any other path is marked as needing preparation, which a
 * later skipToPrevious call starts. Listeners attached in prepareAudio report readiness,
 * completion and errors. While playing, a Handler refreshes position and label every second until
 * pause, completion, reset or clearing removes its callbacks.
 */
package com.zomato.chatsdk.chatuikit.snippets.interaction

import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Handler
import android.widget.SeekBar
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zomato.chatsdk.chatuikit.R
import app.resources2.ResourceHelper
import app.chat.window.api.VoiceNoteController
import chat.kit.core.ChatUiKit
import chat.time.format.ChatDateFormatter

open class ChatSdkAudioPlayerViewModel(
    private val autoPlay: Boolean,
) : ViewModel(), VoiceNoteController {

    /**
     * Path last given to setSource or prepareAudio. skipToPrevious reuses it when it has to
     * prepare again.
     */
    private var filePath: String? = null

    // playbackState values: -2 needs (re)preparing, -1 stopped, 0 paused, 1 playing, 99 preparing
    private val playbackState: MutableLiveData<Int> = MutableLiveData()
    private val playbackPosition: MutableLiveData<Int> = MutableLiveData<Int>()
    private val durationMs: MutableLiveData<Int> = MutableLiveData<Int>()
    private val timeText: MutableLiveData<String> = MutableLiveData<String>()
    private val resetEvent: MutableLiveData<Void?> = MutableLiveData()
    private val errorCode: MutableLiveData<Int> = MutableLiveData()
    /**
     * Each value pairs an event name with string parameters. A new value replaces the last, so
     * observers see only the latest event.
     */
    private val analyticsEvents: MutableLiveData<Pair<String, HashMap<String, String>>> = MutableLiveData()

    /**
     * A single player serves the whole ViewModel. It is reset before each new source and released
     * in onCleared.
     */
    private var mediaPlayer: MediaPlayer =
        MediaPlayer().apply {
            @Suppress("DEPRECATION")
            setAudioAttributes(
                AudioAttributes
                    .Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .setLegacyStreamType(AudioManager.STREAM_MUSIC)
                    .build(),
            )
        }

    /**
     * Every runnable posted here belongs to the progress ticker, which is why
     * removeCallbacksAndMessages(null) is enough to stop it.
     */
    private val seekbarHandler by lazy {
        Handler()
    }

    /**
     * Starts in state -1 at position 0 with the default label, before any source is set.
     */
    init {
        playbackPosition.value = 0
        playbackState.value = -1
        timeText.value = ResourceHelper.getString(R.string.audio_time_default)
    }

    /* -------------- Primitive Implementation - Begin ----------------------*/

    /**
     * Implementation for VoiceNoteController - Start
     * */
    override fun onProgressChanged(
        seekBar: SeekBar?,
        progress: Int,
        fromUser: Boolean,
    ) {
        // no-op
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        // Pausing during a drag stops the ticker from overwriting the thumb position.
        pause()
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        // Seeks to the thumb's progress, taken as milliseconds, and shows that time. Playback
        // stays paused until play is called.
        seekBar?.let {
            val position = seekBar.progress
            mediaPlayer.seekTo(position)
            timeText.value = ChatDateFormatter.formatDuration(position.toLong())
            analyticsEvents.value =
                Pair(
                    "AUDIO_EVENT_SEEK",
                    hashMapOf(
                        "playback_time" to mediaPlayer.currentPosition.toString(),
                        "playback_length" to mediaPlayer.duration.toString(),
                    ),
                )
        }
    }

    open fun play() {
        mediaPlayer.start()
        playbackState.value = 1
        val currentPosition = currentPositionMs()
        // A PLAY event is sent when the position reads 0, and RESUME with the current time
        // otherwise. A finished track reads 0 through currentPositionMs.
        analyticsEvents.value =
            when {
                (currentPosition == 0) ->
                    Pair(
                        "AUDIO_EVENT_PLAY",
                        hashMapOf("playback_length" to mediaPlayer.duration.toString()),
                    )
                else ->
                    Pair(
                        "AUDIO_EVENT_RESUME",
                        hashMapOf(
                            "playback_time" to currentPosition.toString(),
                            "playback_length" to mediaPlayer.duration.toString(),
                        ),
                    )
            }
        // Any earlier ticker is removed before a new one is posted, so repeated play calls never
        // run two. The ticker reposts itself every 1000 ms.
        seekbarHandler.removeCallbacksAndMessages(null)
        seekbarHandler.post(
            object : Runnable {
                override fun run() {
                    val position = currentPositionMs()
                    playbackPosition.value = position
                    timeText.value = ChatDateFormatter.formatDuration(position.toLong())
                    seekbarHandler.postDelayed(this, 1000)
                }
            },
        )
    }

    override fun pause() {
        // Returns early when not playing, so no PAUSE event or state change is sent for a paused
        // or stopped player.
        if (!mediaPlayer.isPlaying) return
        seekbarHandler.removeCallbacksAndMessages(null)
        playbackState.value = 0
        mediaPlayer.pause()
        analyticsEvents.value =
            Pair(
                "AUDIO_EVENT_PAUSE",
                hashMapOf(
                    "playback_time" to mediaPlayer.currentPosition.toString(),
                    "playback_length" to mediaPlayer.duration.toString(),
                ),
            )
    }

    override fun release() {
        // The player is rewound only if it was playing. Position and label reset either way, and
        // the label shows the full duration, or 0 when it is unknown.
        val wasPlaying = mediaPlayer.isPlaying
        pause()
        if (wasPlaying) {
            mediaPlayer.seekTo(0)
        }
        playbackPosition.value = 0
        timeText.value = ChatDateFormatter.formatDuration(durationMs.value?.toLong() ?: 0)
    }

    override fun seekTo(position: Int) {
        durationMs.value = position
        timeText.value = ChatDateFormatter.formatDuration(position.toLong())
    }

    override val currentTitle: LiveData<String> get() = timeText
    override val position: LiveData<Int> get() = playbackState
    override val bufferProgress: LiveData<Int> get() = playbackPosition
    override val duration: LiveData<Int> get() = durationMs
    override val playbackEnded: LiveData<Void?> get() = resetEvent
    override val trackInfo: LiveData<Pair<String, HashMap<String, String>>> get() = analyticsEvents

    override fun resume() {
        seekbarHandler.removeCallbacksAndMessages(null)
        // Returns the player to its idle state, so prepareAudio must run again before play.
        // playbackEnded observers receive null as the signal.
        mediaPlayer.reset()
        playbackPosition.value = 0
        playbackState.value = -1
        timeText.value = ResourceHelper.getString(R.string.audio_time_default)
        resetEvent.value = null
    }

    override fun skipToNext() {
        // Runs onCleared, which releases the player.
        onCleared()
    }

    override fun skipToPrevious() {
        // Works as the play/pause control. State -2 prepares the stored path, auto-playing if
        // autoPlay is set. Taps in state 99 are ignored. Any other state, with null read as 0,
        // toggles between pause and play.
        when (playbackState.value ?: 0) {
            -2 -> prepareAudio(filePath, autoPlay)
            99 -> {
                /* Ignore */
            }
            else ->
                if (mediaPlayer.isPlaying) {
                    pause()
                } else {
                    play()
                }
        }
    }

    override fun getPlaybackState(): LiveData<Int> = errorCode

    override fun setSource(filePath: String) {
        this.filePath = filePath
        // Cached files are prepared now without auto-play. Other paths wait in state -2.
        if (this.isCachedFile(this.filePath)) {
            prepareAudio(this.filePath, false)
        } else {
            playbackState.value = -2
            return
        }
    }

    /**
     * Implementation for VoiceNoteController - Stop
     * */

    private fun currentPositionMs(): Int =
        if (mediaPlayer.currentPosition == mediaPlayer.duration) {
            // Reached when the position equals the duration, so an ended track reports 0 and the
            // next play counts as a fresh start.
            DEFAULT_INDEX
        } else {
            mediaPlayer.currentPosition
        }

    private fun isCachedFile(
        filePath: String?,
    ): Boolean {
        // A null path, or no external cache directory, counts as not cached. Otherwise this is a
        // plain prefix check on the cache's absolute path.
        if (filePath == null) {
            return false
        }
        val cacheDir = ChatUiKit.getContext().externalCacheDir?.absolutePath ?: return false
        return filePath.startsWith(cacheDir)
    }

    open fun prepareAudio(
        filePath: String?,
        playWhenReady: Boolean,
    ) {
        // A null path does nothing. On success the state becomes 99 until the prepared or error
        // listener replaces it. An exception is logged, reported, and leaves state -2, so the next
        // tap retries.
        if (filePath == null) {
            return
        }
        try {
            this.filePath = filePath
            mediaPlayer.apply {
                reset()
                setDataSource(filePath)
                prepareAsync()
                // A system error is published to errorCode, and every other error goes out as a
                // PLAY_FAILED event. Both return to state -2, and returning true marks the error
                // as handled, so the completion listener is not called.
                setOnErrorListener { mp, what, extra ->
                    if (what == MediaPlayer.MEDIA_ERROR_UNKNOWN &&
                        extra == MediaPlayer.MEDIA_ERROR_SYSTEM
                    ) {
                        errorCode.value = MediaPlayer.MEDIA_ERROR_SYSTEM
                    } else {
                        analyticsEvents.value =
                            Pair(
                                "AUDIO_EVENT_PLAY_FAILED",
                                hashMapOf(
                                    "mp" to mp.toString(),
                                    "what" to what.toString(),
                                    "extra" to extra.toString(),
                                ),
                            )
                    }
                    playbackState.value = -2
                    true
                }
                setOnPreparedListener {
                    val duration = mediaPlayer.duration
                    // A duration of -1 means none is known. Nothing is published, and the state
                    // stays at 99.
                    if (duration == -1) {
                        return@setOnPreparedListener
                    }
                    playbackPosition.value = 0
                    durationMs.value = duration
                    timeText.value = ChatDateFormatter.formatDuration(duration.toLong())
                    playbackState.value = -1
                    if (playWhenReady && !mediaPlayer.isPlaying) {
                        play()
                    }
                    // DOWNLOADED is sent only for sources outside the cache directory, matching
                    // DOWNLOAD_STARTED below.
                    if (!isCachedFile(this@ChatSdkAudioPlayerViewModel.filePath)) {
                        analyticsEvents.value =
                            Pair("AUDIO_EVENT_DOWNLOADED", hashMapOf())
                    }
                }
                // Stops the ticker, shows the full duration, then rewinds to 0 in state -1, so the
                // next play sends PLAY rather than RESUME.
                setOnCompletionListener {
                    seekbarHandler.removeCallbacksAndMessages(null)
                    timeText.value =
                        ChatDateFormatter.formatDuration(durationMs.value?.toLong() ?: DEFAULT_INDEX.toLong())
                    mediaPlayer.seekTo(0)
                    playbackPosition.value = 0
                    playbackState.value = -1
                    analyticsEvents.value =
                        Pair(
                            "AUDIO_EVENT_STOP",
                            hashMapOf("file_path" to filePath.toString()),
                        )
                }
            }
        } catch (e: Exception) {
            ChatUiKit.logException(e)
            analyticsEvents.value = Pair("AUDIO_MEDIA_OBJECT_PREP_EXCEPTION", hashMapOf())
            playbackState.value = -2
            return
        }
        playbackState.value = 99
        if (!isCachedFile(this.filePath)) {
            analyticsEvents.value =
                Pair("AUDIO_EVENT_DOWNLOAD_STARTED", hashMapOf())
        }
    }
    /* -------------- Primitive Implementation - End ----------------------*/

    override fun onCleared() {
        super.onCleared()
        // The ticker is stopped before the player is released, so no queued tick reads a released
        // player.
        seekbarHandler.removeCallbacksAndMessages(null)
        mediaPlayer.stop()
        mediaPlayer.release()
    }

    /**
     * Ignores modelClass and always builds a ChatSdkAudioPlayerViewModel with the given autoPlay.
     */
    class Factory(
        private val autoPlay: Boolean,
    ) : ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = ChatSdkAudioPlayerViewModel(autoPlay) as T
    }

    companion object {
        /**
         * Position reported for an ended track, and the fallback duration for the completion
         * label.
         */
        const val DEFAULT_INDEX = 0
    }
}
