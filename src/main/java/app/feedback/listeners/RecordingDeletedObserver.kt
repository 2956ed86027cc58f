package app.feedback.listeners

import com.zomato.chatsdk.activities.AudioInputBottomSheetChatSDKFragment

class RecordingDeletedObserver(private val fragment: AudioInputBottomSheetChatSDKFragment) : q8.r.t<Void?> {
    override fun Jm(t: Void?) {
        // Without a view model nothing happens; otherwise the recording is cleared before the
        // deletion is tracked.
        fragment.viewModel?.let {
            it.repo.clearRecording()
            it.repo.trackEvent("audio_recording_deleted")
        }
    }
}
