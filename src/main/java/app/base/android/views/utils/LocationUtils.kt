/*
 * Answers the permission question without needing a caller's context, by asking the context that
 * ResourceUtils hands out.
 */
package app.base.android.views.utils

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import app.resources3.ResourceUtils

/** Whether the app may read the device's location (fine or coarse). */
object LocationUtils {
    @JvmStatic
    fun isLocationPermissionGranted(): Boolean {
        val context = ResourceUtils.getContext()
        // Either grant is enough, so a user who allowed only approximate location still counts as
        // having given permission.
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
    }
}
