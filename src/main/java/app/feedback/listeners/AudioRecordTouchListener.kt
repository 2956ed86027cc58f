/*
 * Drives press-and-hold voice recording for the audio input sheet. Pressing down either starts a
 * MediaRecorder held on the fragment's view-model repository or, when the microphone permission is
 * missing, shows an explanatory permission dialog. Lifting or cancelling the touch stops the
 * recording. Each press creates a new recorder and stores it on the repository, and the
 * repository's stopRecording ends it. Recording state reaches the UI two ways: through the
 * repository's recordingState value and through the fragment's static setRecordingState, which is
 * set on press and cleared on release.
 */
package app.feedback.listeners

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.media.MediaRecorder
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import chat.kit.core.ChatUiKit
import app.ui.animation2.PermissionCallbackWrapper
import app.resources2.ResourceHelper
import com.zomato.chatsdk.R
import com.zomato.chatsdk.activities.AudioInputBottomSheetChatSDKFragment
import com.zomato.chatsdk.init.ChatSdk
import com.zomato.chatsdk.utils.PermissionUtils
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ZTextData

class AudioRecordTouchListener(private val audioFragment: AudioInputBottomSheetChatSDKFragment) :
    View.OnTouchListener {
    /**
     * Returning true for ACTION_DOWN is what makes Android deliver the later UP or CANCEL of the
     * same gesture to this listener. Returning false for any other action, or for a null event,
     * leaves those events to other handlers.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                if (ContextCompat.checkSelfPermission(
                        ChatSdk.instance.getApplication(),
                        Manifest.permission.RECORD_AUDIO
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    // The MediaRecorder calls follow the order its state machine requires: source,
                    // output format, encoder, output file, prepare, then start. Calling them out
                    // of order throws IllegalStateException.
                    audioFragment.viewModel?.repo?.let { repo ->
                        MediaRecorder().also { repo.mediaRecorder = it }
                            .setAudioSource(MediaRecorder.AudioSource.MIC)
                        repo.mediaRecorder?.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS)
                        repo.mediaRecorder?.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                        repo.mediaRecorder?.setOutputFile(repo.outputFile.absolutePath)
                        // The seconds counter is reset to -1 before the timer runnable is first
                        // invoked, so a count left from an earlier recording does not carry over.
                        repo.recordingSeconds = -1
                        // A failed prepare or start is logged, and the state and timer are left
                        // untouched.
                        try {
                            repo.mediaRecorder?.prepare()
                            repo.mediaRecorder?.start()
                        } catch (e: Exception) {
                            ChatUiKit.instance.logException(e)
                            repo.trackEvent("AUDIO_RECORDING_EXCEPTION")
                            return@let
                        }
                        // State 1 and the first timer call are set only after start returns
                        // normally. The runnable is called directly, once, on the touch thread.
                        repo.recordingState.value = 1
                        repo.timerRunnable.run()
                        repo.trackEvent("audio_recording_started")
                    }
                    // This call sits outside the repository block, so it runs on every permitted
                    // press whether or not a recorder was started.
                    AudioInputBottomSheetChatSDKFragment.setRecordingState(audioFragment, true)
                } else {
                    // Explain why the microphone is needed; the wording depends on an earlier denial
                    val dialogInteraction = RecordPermissionListener(audioFragment)
                    // The dialog is built only for a fragment still attached to an activity that
                    // is neither finishing nor destroyed, since requireContext and showing a
                    // dialog both depend on that.
                    audioFragment.takeIf { it.isAdded }?.let { fragment ->
                        fragment.activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let {
                            // isDenied selects the message and primary button text for a
                            // permanently denied permission, and it is also passed to
                            // showPermissionDialog.
                            val isDenied = PermissionUtils.isPermissionPermanentlyDenied(
                                fragment,
                                Manifest.permission.RECORD_AUDIO
                            )
                            val context = fragment.requireContext()
                            val iconData = IconData("E967", null, ColorData("white", null))
                            val messageText = if (isDenied) {
                                ResourceHelper.context.resources.getString(R.string.permission_audio_not_given_message_is_denied)
                            } else {
                                ResourceHelper.context.resources.getString(R.string.permission_audio_not_given_message)
                            }
                            val messageData = ZTextData.create(
                                14, null, messageText, null, null, null, null, 0,
                                com.zomato.chatsdk.chatuikit.R.color.sushi_grey_900
                            )
                            val secondaryButtonData = ButtonData().apply {
                                text = ResourceHelper.context.resources.getString(R.string.permission_dialog_secondary_button)
                            }
                            val primaryButtonData = ButtonData().apply {
                                text = if (isDenied) {
                                    ResourceHelper.context.resources.getString(R.string.permission_dialog_primary_button_is_denied)
                                } else {
                                    ResourceHelper.context.resources.getString(R.string.permission_dialog_primary_button)
                                }
                            }
                            PermissionUtils.showPermissionDialog(
                                context,
                                PermissionUtils.PermissionDialogData(
                                    iconData,
                                    messageData,
                                    primaryButtonData,
                                    secondaryButtonData
                                ),
                                isDenied,
                                PermissionCallbackWrapper(fragment, dialogInteraction)
                            )
                        }
                    }
                }
                return true
            }
            // CANCEL is handled like UP, so a gesture taken over by a parent view still stops the
            // recorder and clears the recording state.
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                audioFragment.viewModel?.repo?.stopRecording()
                AudioInputBottomSheetChatSDKFragment.setRecordingState(audioFragment, false)
                return true
            }
        }
        return false
    }
}
