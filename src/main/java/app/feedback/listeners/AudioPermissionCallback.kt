package app.feedback.listeners

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.zomato.chatsdk.activities.AudioInputBottomSheetChatSDKFragment
import com.zomato.chatsdk.utils.PermissionUtils

/**
 * Buttons of the microphone permission dialog of the voice-note sheet: the primary one asks for
 * the permission again, or opens the app's settings once it was permanently denied; the secondary
 * one just closes the dialog.
 */
class AudioPermissionCallback(
    private val fragment: AudioInputBottomSheetChatSDKFragment
) : PermissionUtils.PermissionInteraction {

    override fun onPrimaryButtonClick(isSettingsButton: Boolean) {
        if (!fragment.isAdded) return
        if (isSettingsButton) {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                .setData(Uri.fromParts("package", fragment.requireContext().packageName, null))
            fragment.startActivity(intent)
        } else {
            @Suppress("DEPRECATION")
            fragment.requestPermissions(arrayOf(Manifest.permission.RECORD_AUDIO), REQUEST_CODE)
        }
    }

    override fun onSecondaryButtonClick() {}

    companion object {
        const val REQUEST_CODE = 102
    }
}
