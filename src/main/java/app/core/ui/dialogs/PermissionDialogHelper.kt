package app.core.ui.dialogs

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import app.core.basics.permissions.PermissionHelper

/** Shows why a denied permission is needed, with a way to the app's system settings. */
object PermissionDialogHelper {

    /**
     * Shows [rationale]'s message. With [openSettings] its positive button opens the app's
     * settings page (the only place a permission denied for good can be granted); [onDismiss]
     * hears when the dialog goes.
     */
    @JvmStatic
    fun showRationale(
        rationale: PermissionHelper.PermissionRationale,
        activity: Activity,
        requestCode: Int,
        openSettings: Boolean,
        onDismiss: DialogInterface.OnDismissListener?
    ): AlertDialog? {
        if (activity.isFinishing || rationale.suppressed) return null
        val builder = AlertDialog.Builder(activity).setMessage(rationale.message)
            .setNegativeButton(android.R.string.cancel, null)
        if (openSettings) {
            builder.setPositiveButton(android.R.string.ok) { _, _ ->
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
                activity.startActivityForResult(intent, requestCode)
            }
        }
        builder.setOnDismissListener(onDismiss)
        return builder.show()
    }

    /** What happens to a rationale dialog shown with [showPermissionDialog]. */
    interface DialogActionListener {
        fun onRetryClicked()
        fun onPositiveButtonClicked()
        fun onNegativeButtonClicked()
        fun onDialogDismissed()
        fun onDialogShown()
    }

    /** [showRationale] for a fragment's screen, telling [listener] when the dialog shows and goes. */
    @JvmStatic
    fun showPermissionDialog(
        rationale: PermissionHelper.PermissionRationale,
        fragment: androidx.fragment.app.Fragment,
        requestCode: Int,
        openSettings: Boolean,
        listener: DialogActionListener
    ) {
        val activity = fragment.activity ?: return
        showRationale(rationale, activity, requestCode, openSettings) { listener.onDialogDismissed() }
            ?.let { listener.onDialogShown() }
    }
}
