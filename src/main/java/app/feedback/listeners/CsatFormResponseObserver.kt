/*
 * Drives FeedbackActivity's screen from the CSAT form load result. Loading shows the retry
 * progress over the content, success either binds the feedback form or swaps in an invalid-state
 * panel whose button backs out, error shows the retry content without progress, and the close
 * state finishes with RESULT_FIRST_USER. The incoming value is cast unchecked to
 * ChatCoreBaseResponse<CSATForm>, so any other type throws ClassCastException.
 */
package app.feedback.listeners

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.lifecycle.Observer
import com.zomato.chatsdk.R
import com.zomato.chatsdk.activities.FeedbackActivity
import com.zomato.chatsdk.chatcorekit.network.response.CSATForm
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreBaseResponse
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.loadZImageData
import com.zomato.ui.atomiclib.utils.setZTextData

class CsatFormResponseObserver(val activity: FeedbackActivity) : Observer<Any?>{

    override fun onChanged(it: Any?) {
        // status ordinal 0: loading, 1: success, 2: error, 3: close the screen
        when ((it as ChatCoreBaseResponse<CSATForm>).status.ordinal) {
            0 -> {
                FeedbackActivity.setRetryProgressVisibility(activity, true)
                FeedbackActivity.toggleContentVisibility(activity, true)
            }
            1 -> {
                FeedbackActivity.toggleContentVisibility(activity, false)
                val csatFormResponse = it.data?.feedback
                // The success popup is stored before branching so a later submit can show it; it
                // becomes null when the response carries no feedback.
                activity.submitSuccessPopup = csatFormResponse?.submitSuccessPopup
                // Only an explicit true shows the form; false or a missing flag falls through to
                // the invalid-state panel.
                if (it.data?.shouldShowCsat == true) {
                    activity.bindFeedback(csatFormResponse)
                } else {
                    with(activity) {
                        findViewById<ZRoundedImageView>(R.id.no_feedback_image_view).loadZImageData(
                            ZImageData.create(csatFormResponse?.invalidStatePopup?.image)
                        )
                        findViewById<ZTextView>(R.id.no_feedback_title).setZTextData(
                            ZTextData.create(
                                25,
                                csatFormResponse?.invalidStatePopup?.title,
                                color = R.color.sushi_black
                            )
                        )
                        findViewById<ZTextView>(R.id.no_feedback_message).setZTextData(
                            ZTextData.create(
                                13,
                                csatFormResponse?.invalidStatePopup?.message,
                                color = R.color.sushi_black
                            )
                        )
                        // The no-feedback panel replaces the scroll view, so the form stays hidden
                        // instead of being bound.
                        findViewById<LinearLayout>(R.id.no_feedback_view).visibility = View.VISIBLE
                        findViewById<ScrollView>(R.id.scrollView).visibility = View.GONE
                        activity.bindTitle(csatFormResponse?.formTitle)
                        // The neutral action is changed in place, filling a missing type with
                        // solid and a missing size with large; a null action passes null.
                        findViewById<ZButton>(R.id.submit_button).setButtonData(csatFormResponse?.invalidStatePopup?.neutralAction?.apply {
                            type = type ?: "solid"
                            size = size ?: "large"
                        })
                        // In this state the submit button only performs a back press and submits
                        // nothing.
                        findViewById<ZButton>(R.id.submit_button).setOnClickListener(BackPressClickListener(activity))
                    }
                    
                }
            }
            2 -> {
                FeedbackActivity.setRetryProgressVisibility(activity, false)
                FeedbackActivity.toggleContentVisibility(activity, true)

            }
            3 -> {
                activity.setResult(Activity.RESULT_FIRST_USER)
                activity.finish()
            }
        }
    }
}
