/*
 * Reacts to each share-location request status from the activity. Every update first restores the
 * send button's data and hides the progress bar, then acts on the status. SUCCESS returns the data
 * with result code 11 and finishes the activity. LOADING blanks the button text and shows the
 * progress bar again. ERROR leaves the activity open. DATA_NOT_AVAILABLE finishes with
 * RESULT_FIRST_USER.
 */
package app.feedback.listeners

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import androidx.lifecycle.Observer
import chat.kit.core.ChatUiKit
import com.zomato.chatsdk.R
import com.zomato.chatsdk.activities.ChatSdkShareLocationActivity
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreBaseResponse
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreApiStatus as Status
import com.zomato.ui.atomiclib.atom.ZButton
import java.io.Serializable

class ShareLocationResponseObserver<T>(private val activity: ChatSdkShareLocationActivity) : Observer<ChatCoreBaseResponse<T>> {
    override fun onChanged(value: ChatCoreBaseResponse<T>) {
        activity.findViewById<ZButton>(R.id.send_location_button)?.apply {
            setButtonData(activity.shareLocationData?.shareLocationButton)
        }
        activity.findViewById<ProgressBar>(R.id.share_location_progress_bar).visibility = View.GONE
        when (value.status) {
            Status.SUCCESS -> {
                val resultIntent = Intent()
                // The data must be Serializable or null, since the cast otherwise throws. It is
                // returned together with the text typed in the sheet and the activity's reply
                // data.
                resultIntent.putExtra("DATA", value.data as Serializable?)
                resultIntent.putExtra("INITIAL_INPUT_TEXT", activity.findViewById<EditText>(R.id.bottom_sheet_edittext).text.toString())
                resultIntent.putExtra("REPLY_DATA", activity.replyData)
                activity.setResult(11, resultIntent)
                activity.finish()
            }
            Status.LOADING -> {
                activity.findViewById<Button>(R.id.send_location_button)?.text = ""
                activity.findViewById<ProgressBar>(R.id.share_location_progress_bar).visibility = View.VISIBLE
            }
            Status.ERROR -> {
                q8.b0.a.showToast(activity, ChatUiKit.instance.getString(R.string.retry_toast), 0, 2)
            }
            Status.DATA_NOT_AVAILABLE -> {
                // No intent is attached here, so the caller receives only the result code.
                activity.setResult(Activity.RESULT_FIRST_USER)
                activity.finish()
            }
            else -> {}
        }
    }
}
