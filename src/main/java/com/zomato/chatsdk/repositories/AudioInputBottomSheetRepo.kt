package com.zomato.chatsdk.repositories

import android.media.MediaRecorder
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import chat.repository.BaseRepository
import chat.support.network.SupportApi
import chat.time.format.ChatDateFormatter
import f.b.c.viewmodel.ChatStateConstants
import app.utils.toNonNullString
import com.zomato.chatsdk.init.ChatSdk
import java.io.File
import java.util.HashMap

class AudioInputBottomSheetRepo(
    val chatCoreApiService: SupportApi) : BaseRepository() {

    val recordingState = MutableLiveData<Int>()
    val timerText = MutableLiveData<String>()
    val recordedPath = MutableLiveData<String>()
    val trackingEvent : MutableLiveData<Pair<String,HashMap<String,String>>> = MutableLiveData()
    var mediaRecorder: MediaRecorder? = null
    val outputFile : File
    /**
     * Starts at -1 so the first tick shows 0 seconds; after 5 ticks it shows 4 seconds, i.e. 4000
     * ms.
     */
    var recordingSeconds = -1
    val timerHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * Ticks once a second. The max-time check runs before the increment, so the last displayed
     * value equals DEFAULT_STATE seconds and the next tick stops.
     */
    val timerRunnable = object : Runnable {
        override fun run() {
            // Stop once the maximum recording time is reached, otherwise tick the timer every second
            if (recordingSeconds == ChatStateConstants.constants.DEFAULT_STATE) {
                stopRecording()
                trackEvent("audio_recording_max_time_reached")
            } else {
                timerText.value = ChatDateFormatter.formatDuration(((++recordingSeconds) * 1000.toDouble()).toLong())
                timerHandler.postDelayed(this, 1000)
            }
        }
    }

    /**
     * The timestamp gives each repo its own file. This throws if ChatSdk was not initialized.
     */
    init {
        /* get output file path */ 
        outputFile = File(
            ChatSdk.getApplication().externalCacheDir?.absolutePath.toNonNullString() +
                    "/chat_sdk_temp_audio_" + System.currentTimeMillis() +
                    ".aac"
        )
    }

    fun releaseRecorder() {
        mediaRecorder?.release()
        recordingState.value = 0
    }
    
    fun trackEvent(ename: String, vararg metadata: Pair<String, String>) {
        val data = hashMapOf(
            Pair("recording_time_seconds", recordingSeconds.toString()),
            Pair("min_time", ChatStateConstants.constants.ALT_STATE.toString()),
            Pair("max_time", ChatStateConstants.constants.DEFAULT_STATE.toString())
        )
        if (metadata.isNotEmpty()) {
            data.putAll(metadata)
        }
        trackingEvent.value = ename to data
    }

    /**
     * State 2 means already stopped and saved, so a second call must not stop the recorder again.
     */
    fun stopRecording() {
        mediaRecorder ?: return
        if (recordingState.value == 2)
            return
        // The timer is cancelled before the minimum-time check, so discarded clips also stop
        // ticking.
        timerHandler.removeCallbacksAndMessages(null)
        /*
         * If the recording is stopped before the minimum recording time,
         * the short clip is not kept: release the recorder so the user can try again.
         */
        if (recordingSeconds < ChatStateConstants.constants.ALT_STATE) {
            releaseRecorder()
            trackEvent("audio_recording_recorded_below_min_time")
            return
        }
        try {
            mediaRecorder?.stop()
            mediaRecorder?.release()
            recordingState.value = 2
            recordedPath.value = outputFile.absolutePath
            trackEvent(
                "audio_recording_stopped",
                "audio_recording_path" to outputFile.absolutePath
            )
        } catch (e: RuntimeException) {
            /*
             * stop() throws a RuntimeException when no valid audio was recorded.
             * Reset the recorder in that case.
             */
            releaseRecorder()
        }
    }

    /** Throws the recording away: the recorder is released and the file deleted. */
    fun clearRecording() {
        timerHandler.removeCallbacksAndMessages(null)
        mediaRecorder?.release()
        mediaRecorder = null
        outputFile.delete()
        recordingSeconds = -1
        recordingState.value = 0
    }
}
