/*
 * Answers the location permission dialog for the share-location screen. The secondary button
 * always closes the activity, while the primary button closes it only when the permission is
 * permanently denied.
 */
package app.feedback.listeners

import com.zomato.chatsdk.activities.ChatSdkShareLocationActivity
import com.zomato.chatsdk.utils.PermissionUtils

class LocationPermissionCallback (private val activity: ChatSdkShareLocationActivity) : PermissionUtils.PermissionInteraction {
    override fun onSecondaryButtonClick() {
        activity.finish()
    }

    override fun onPrimaryButtonClick(isPermanentlyDenied: Boolean) {
        if (isPermanentlyDenied) {
            activity.finish()
        }
    }
}
