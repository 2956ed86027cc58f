package com.library.zomato.ordering.order.address.v2.viewmodels

import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.widget.SeekBar
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.address.viewmodel.RadiusSeekControl
import chat.time.format.formatDuration
import com.zomato.commons.logging.ZCrashLogger

/**
 * Plays one voice clip (a delivery instruction's recording) for the seek bar and play buttons
 * bound to it. [setSliderText] names the clip's url; [play] and [pause] drive the player; while it
 * plays, the progress and the elapsed label follow it every second. The seek bar runs from 0 to
 * the clip's length in milliseconds.
 */
class AudioPlayerViewModel : ViewModel(), RadiusSeekControl {

    private val minValue = MutableLiveData(0)
    private val maxValue = MutableLiveData(0)
    private val progressValue = MutableLiveData(0)
    /** The elapsed time, "mm:ss". */
    private val elapsedLabel = MutableLiveData(formatDuration(0))
    /** The clip's length, "mm:ss" (00:00 until it is known). */
    private val lengthLabel = MutableLiveData(formatDuration(0))

    private var url: String? = null
    private var player: MediaPlayer? = null
    private var prepared = false
    private var playWhenPrepared = false

    private val handler = Handler(Looper.getMainLooper())
    private val ticker = object : Runnable {
        override fun run() {
            val current = player ?: return
            showPosition(current.currentPosition)
            if (current.isPlaying) handler.postDelayed(this, 1000)
        }
    }

    override fun getMinValue(): LiveData<Int> = minValue

    override fun getMaxValue(): LiveData<Int> = maxValue

    override fun getProgressValue(): LiveData<Int> = progressValue

    override fun getLabelLive(): LiveData<String> = elapsedLabel

    override fun getValueLabel(): LiveData<String> = lengthLabel

    /** The clip to play; another url drops the clip loaded before. */
    override fun setSliderText(text: String) {
        if (text == url) return
        release()
        url = text
    }

    /** Plays the clip from its start. */
    override fun onSliderStart() {
        if (prepared) player?.seekTo(0)
        showPosition(0)
        play()
    }

    /** Stops the clip and goes back to its start. */
    override fun onSliderReset() {
        pause()
        if (prepared) player?.seekTo(0)
        showPosition(0)
    }

    override fun play() {
        val source = url ?: return
        val current = player
        if (current == null) {
            playWhenPrepared = true
            load(source)
            return
        }
        if (!prepared) {
            playWhenPrepared = true
            return
        }
        current.start()
        handler.removeCallbacks(ticker)
        handler.post(ticker)
    }

    override fun pause() {
        playWhenPrepared = false
        handler.removeCallbacks(ticker)
        player?.takeIf { prepared && it.isPlaying }?.pause()
    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        if (fromUser) showPosition(progress)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        handler.removeCallbacks(ticker)
    }

    /** Playing goes on from where the bar was let go. */
    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        val position = seekBar?.progress ?: return
        if (prepared) player?.seekTo(position)
        showPosition(position)
        if (player?.isPlaying == true) handler.post(ticker)
    }

    override fun onCleared() {
        release()
        super.onCleared()
    }

    private fun load(source: String) {
        try {
            player = MediaPlayer().apply {
                setDataSource(source)
                setOnPreparedListener { mp ->
                    prepared = true
                    maxValue.value = mp.duration
                    lengthLabel.value = formatDuration(mp.duration.toLong())
                    if (playWhenPrepared) play()
                }
                setOnCompletionListener {
                    handler.removeCallbacks(ticker)
                    showPosition(0)
                }
                prepareAsync()
            }
        } catch (e: Exception) {
            ZCrashLogger.logException(e)
            release()
        }
    }

    private fun showPosition(position: Int) {
        progressValue.value = position
        elapsedLabel.value = formatDuration(position.toLong())
    }

    private fun release() {
        handler.removeCallbacks(ticker)
        player?.release()
        player = null
        prepared = false
        playWhenPrepared = false
        maxValue.value = 0
        lengthLabel.value = formatDuration(0)
        showPosition(0)
    }
}
