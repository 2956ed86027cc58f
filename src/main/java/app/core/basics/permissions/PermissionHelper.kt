package app.core.basics.permissions

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/** Asks for runtime permissions the screens need, and describes a rationale to show for one. */
object PermissionHelper {

    /** The request code of the location request; the screens' onRequestPermissionsResult checks it. */
    const val LOCATION_REQUEST_CODE = 3

    @JvmStatic
    fun requestLocationPermission(activity: Activity) {
        ActivityCompat.requestPermissions(
            activity,
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
            LOCATION_REQUEST_CODE
        )
    }

    /**
     * Why [permission] is needed, as [message]. A rationale is suppressed (not shown) once the
     * permission is granted.
     */
    class PermissionRationale(@JvmField val permission: String, activity: Activity, @JvmField val message: String?) {
        @JvmField
        val suppressed: Boolean =
            ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Asks for [callback]'s permission with [requestCode]; the result comes to the activity's
     * onRequestPermissionsResult. With [showRationale] and a [message], the message is shown
     * first when the system says a rationale is due; with no message the request goes straight out.
     */
    @JvmStatic
    fun requestPermissions(
        callback: core.kit.permission.handler.callbacks.PermissionCallback,
        activity: Activity,
        requestCode: Int,
        showRationale: Boolean,
        message: String?
    ) {
        if (ContextCompat.checkSelfPermission(activity, callback.permission) == PackageManager.PERMISSION_GRANTED) return
        val ask = { ActivityCompat.requestPermissions(activity, arrayOf(callback.permission), requestCode) }
        if (showRationale && !message.isNullOrEmpty() &&
            ActivityCompat.shouldShowRequestPermissionRationale(activity, callback.permission)
        ) {
            android.app.AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok) { _, _ -> ask() }
                .setNegativeButton(android.R.string.cancel, null)
                .show()
        } else {
            ask()
        }
    }
}
