package app.feedback.listeners

import android.view.View
import com.zomato.chatsdk.activities.FeedbackActivity

/**
 * Click listener that performs a back press on [FeedbackActivity]
 */
class BackPressClickListener(val activity: FeedbackActivity) : View.OnClickListener {
    /**
     * Goes through the activity's own back handling rather than finishing directly.
     */
    override fun onClick(v: View?) {
        activity.onBackPressed()
    }
}
