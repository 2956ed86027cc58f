/*
 * Acts on an alert dialog's buttons: the positive one closes the dialog and opens a system
 * settings screen, while the negative one does nothing.
 */
package app.actions.types

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import com.zomato.commons.logging.ZCrashLogger
import app.ui.dialog.AlertDialogBuilder

class AppSettingsDialogListener(private val activity: Activity, message: String) : AlertDialogBuilder.DialogActionListener {

    override fun onPositiveClick(dialog: AlertDialogBuilder?) {
        dialog?.dismiss()
        // Both launches are guarded because a device may have no activity for a settings intent.
        // Each miss is logged rather than thrown, so a failed fallback leaves the user on the
        // current screen.
        try {
            val intent = Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            // The downloads provider's details page is tried first. If nothing handles it, the
            // fallback opens the settings list of installed applications.
            intent.data = Uri.parse("package:com.android.providers.downloads")
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            ZCrashLogger.logException(e)
            try {
                activity.startActivity(Intent(android.provider.Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS))
            } catch (e2: ActivityNotFoundException) {
                ZCrashLogger.logException(e2)
            }
        }
    }

    override fun onNegativeClick(dialog: AlertDialogBuilder?) {}
}
