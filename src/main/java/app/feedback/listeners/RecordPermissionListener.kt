/*
 * Callbacks for the audio sheet's permission dialog: the primary button asks the system for
 * RECORD_AUDIO with request code 1, only while the fragment is added and its activity is neither
 * finishing nor destroyed; the secondary button does nothing.
 */
package app.feedback.listeners

import android.Manifest
import com.zomato.chatsdk.activities.AudioInputBottomSheetChatSDKFragment
import com.zomato.chatsdk.utils.PermissionUtils

class RecordPermissionListener(private val fragment: AudioInputBottomSheetChatSDKFragment) : PermissionUtils.PermissionInteraction {
    override fun onPrimaryButtonClick(isNeverShowClicked: Boolean) {

        if(fragment.isAdded){
            val activity = fragment.activity

            if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                fragment.requestPermissions(
                    arrayOf(Manifest.permission.RECORD_AUDIO),
                    1
                )
            }
        }

    }

    override fun onSecondaryButtonClick() {

    }
}
