package app.base.permissions.core

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/** Whether runtime permissions are held. */
object PermissionChecks {
    @JvmStatic
    fun isCameraPermissionGranted(context: Context): Boolean =
        ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED

    /** Before Android 6 every permission is granted at install, so none is asked for at run time. */
    @JvmStatic
    fun isRuntimePermissionNotNeeded(): Boolean = android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.M
}
