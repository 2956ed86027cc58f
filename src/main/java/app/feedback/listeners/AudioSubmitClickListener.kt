/*
 * On submit, passes the subtitle value and the audio player's duration to the fragment's listener,
 * logs the recording time, and closes the sheet.
 */
package app.feedback.listeners

import android.view.View
import chat.support.analytics.ChatErrorReporter
import com.zomato.chatsdk.activities.AudioInputBottomSheetChatSDKFragment
import com.zomato.chatsdk.activities.AudioInputBottomSheetChatSDKFragment.AudioBottomSheetFragmentSubmitData
import com.zomato.chatsdk.chatuikit.data.MediaMetaData

class AudioSubmitClickListener (private val audioFragment: AudioInputBottomSheetChatSDKFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val duration = audioFragment.audioPlayerViewModel?.duration?.value
        var mediaMetaData = MediaMetaData(duration = duration)
        // The listener is called only when the subtitle value is non-null; the logging and the
        // dismissal happen either way.
        audioFragment.viewModel?.subtitle?.value?.let { value ->
            audioFragment.listener?.onAudioSubmit(
                AudioBottomSheetFragmentSubmitData(
                    audioFragment.fragmentData?.parentMessageId,
                    value, mediaMetaData
                ),
                audioFragment.initialInputText, audioFragment.replyData
            )
        }
        // If the repository is missing, this yields the string "null", because Kotlin's toString
        // on a null receiver returns that.
        val postPayload = hashMapOf("recording_time_seconds" to audioFragment.viewModel?.repo?.recordingSeconds.toString())
        ChatErrorReporter.logEvent("audio_recording_submit_clicked", postPayload)
        audioFragment.dismiss()

    }
}
