/*
 * Logs the my-location tap. If fine location is not granted, it shows the location permission
 * dialog, answered by LocationPermissionCallback; otherwise it asks the activity for the current
 * location.
 */
package app.feedback.listeners

import android.view.View
import chat.support.analytics.ChatErrorReporter
import com.zomato.chatsdk.activities.ChatSdkShareLocationActivity
import com.zomato.chatsdk.utils.PermissionUtils

class MyLocationClickListener (private val activity: ChatSdkShareLocationActivity) :View.OnClickListener {
    override fun onClick(v: View?) {
        ChatErrorReporter.logUiEvent("LOCATION_MY_LOCATION_CLICKED")
        if (!PermissionUtils.isFineLocationGranted) {
            PermissionUtils.showLocationPermissionDialog(activity, LocationPermissionCallback(activity))
        } else {
            activity.requestLocation()
        }
    }
}
