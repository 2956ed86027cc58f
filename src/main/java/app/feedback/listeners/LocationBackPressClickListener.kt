/*
 * Handles the share-location screen's back button by running the activity's normal back handling
 * and then logging a UI event.
 */
package app.feedback.listeners

import android.view.View
import chat.support.analytics.ChatErrorReporter
import com.zomato.chatsdk.activities.ChatSdkShareLocationActivity

class LocationBackPressClickListener (private val activity: ChatSdkShareLocationActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.onBackPressed()
        ChatErrorReporter.logUiEvent("LOCATION_ON_BACK_PRESSED")
    }
}
