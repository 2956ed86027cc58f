/*
 * On a recording-deleted event, clears the repository's recording and tracks
 * "audio_recording_deleted"; it does nothing without a view model.
 */
package app.feedback.listeners

import androidx.lifecycle.Observer
import com.zomato.chatsdk.activities.AudioInputBottomSheetChatSDKFragment

class RecordingDeletedObserver(private val fragment: AudioInputBottomSheetChatSDKFragment) : Observer<Void?> {
    override fun onChanged(t: Void?) {
        fragment.viewModel?.let {
            it.repo.clearRecording()
            it.repo.trackEvent("audio_recording_deleted")
        }
    }
}
