package app.base.commons.android.permission

import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.base.permissions.core.android.PermissionRequest

/** Asks for one runtime permission and tells the caller how it went. */
object PermissionUtils {

    /** How a permission request went. */
    interface Callback {
        fun onDenied()
        fun onGranted()
        fun onNeverAskAgain()
        fun onRetryClicked()
        fun onDismissed()
    }

    /**
     * A granted permission reports onGranted. Otherwise, when the system will still show its
     * prompt, the prompt is shown again if [askAgain] is set and the request counts as denied;
     * when it will not ("don't ask again"), onNeverAskAgain.
     */
    @JvmStatic
    fun requestPermission(request: PermissionRequest, activity: Activity, requestCode: Int, askAgain: Boolean, callback: Callback) {
        val permission = request.permission
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            callback.onGranted()
            return
        }
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
            callback.onDenied()
            if (askAgain) ActivityCompat.requestPermissions(activity, arrayOf(permission), requestCode)
        } else {
            callback.onNeverAskAgain()
        }
    }
}
