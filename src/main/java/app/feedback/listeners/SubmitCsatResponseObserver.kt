/*
 * Reacts to the CSAT submission result on FeedbackActivity. Loading swaps the submit label for a
 * progress bar and blocks clicks, success and error both end with resetSubmitButton after possibly
 * finishing with a session, and the close state finishes with RESULT_FIRST_USER. The value is cast
 * unchecked to ChatCoreBaseResponse<SubmitCSATResponse>.
 */
package app.feedback.listeners

import android.app.Activity
import android.view.View
import android.widget.ProgressBar
import androidx.lifecycle.Observer
import app.ui.kit.atoms.utils.DialogUtils
import com.zomato.chatsdk.R
import com.zomato.chatsdk.activities.FeedbackActivity
import com.zomato.chatsdk.activities.SubmitAlertDialogAction
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreBaseResponse
import com.zomato.chatsdk.chatcorekit.network.response.SubmitCSATResponse
import com.zomato.chatsdk.init.ChatSdk
import com.zomato.ui.atomiclib.atom.ZButton

class SubmitCsatResponseObserver(val activity: FeedbackActivity) : Observer<Any?>{

    override fun onChanged(it: Any?) {
        // status ordinal 0: loading, 1: success, 2: error, 3: close the screen
        when ((it as ChatCoreBaseResponse<SubmitCSATResponse>).status.ordinal) {
            0 -> {
                with(activity) {
                    findViewById<ProgressBar>(R.id.progress_bar).visibility = View.VISIBLE
                    // The label is cleared so only the progress bar shows inside the button while
                    // the request runs.
                    findViewById<ZButton>(R.id.submit_button).text = ""
                    findViewById<ZButton>(R.id.submit_button).isClickable = false
                }
            }
            1 -> {
                // Without session info a success does nothing beyond resetting the button.
                it.data?.sessionInfo?.let { session ->
                    val submitSuccessPopup = activity.submitSuccessPopup
                    if (submitSuccessPopup != null) {
                        DialogUtils.showAlertDialog(submitSuccessPopup.apply {
                            // An unset isBlocking defaults to true, and the stored popup object
                            // itself is modified.
                            isBlocking = isBlocking ?: true
                        }, activity, SubmitAlertDialogAction(activity, session), null)

                    } else {
                        FeedbackActivity.finishWithResult(activity, session)
                    }
                }
                FeedbackActivity.resetSubmitButton(activity)
            }
            2 -> {
                // A backend product message is preferred over the generic retry string for the
                // toast.
                val productMessage = it.errorResponse?.backendErrorResponse?.errorObject?.productMessage
                if (productMessage != null) {
                    q8.b0.a.showToast(activity, productMessage, 0, 2)
                } else {
                    q8.b0.a.showToast(
                        activity,
                        ChatSdk.getApplicationContext().resources.getString(R.string.retry_toast),
                        0,
                        2
                    )
                }
                // An error that still carries a session finishes the activity with that session.
                it.errorResponse?.backendErrorResponse?.data?.session?.let { session ->
                    FeedbackActivity.finishWithResult(activity, session)
                }
                FeedbackActivity.resetSubmitButton(activity)
            }
            3 -> {
                activity.setResult(Activity.RESULT_FIRST_USER)
                activity.finish()
            }
        }
    }
}
