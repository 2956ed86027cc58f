/*
 * Close handler for the audio input sheet: it submits no recording, handing back the sheet's
 * initial input text, hides the keyboard while the activity is still alive, then dismisses the
 * sheet.
 */
package app.feedback.listeners

import android.view.View
import com.zomato.chatsdk.activities.AudioInputBottomSheetChatSDKFragment

class AudioSheetCloseListener(private val fragment: AudioInputBottomSheetChatSDKFragment) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.listener?.onAudioSubmit(null, fragment.initialInputText, null)
        val activity = fragment.activity

        // The activity check guards only the q8.b0.a.hideKeyboard call; dismiss runs either way.
        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
            q8.b0.a.hideKeyboard(fragment.requireView(), activity)
        }
        fragment.dismiss()
    }
}
