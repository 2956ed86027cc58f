/*
 * Holds process-wide picture-in-picture state and capability checks for the crystal activity. The
 * object keeps a weak reference to the activity and two mutable flags that any caller may read or
 * set. It also offers a lookup of the saved mode from preferences. canEnterPip chains three checks
 * in order, stopping at the first failure: the OS version, the device feature, then the app-op
 * permission.
 */
package app.crystal.snippets.support

import android.app.AppOpsManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Process

import com.library.zomato.ordering.crystalrevolutionNew.view.CrystalActivityV2
import com.zomato.commons.logging.ZCrashLogger

import java.lang.ref.WeakReference

import app.resources3.PrefsHelper

object PipUtils {
    /**
     * Weak so the object, which lives as long as the process, does not keep a finished activity
     * from being collected; get() may return null.
     */
    var activityRef: WeakReference<CrystalActivityV2>? = null
    var pipMode: Boolean = false
    var enabled: Boolean = true

    fun isOreoOrNewer(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
    }

    fun isPipPermissionGranted(context: Context): Boolean {
        val mAppOpsManager = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager?
        var mode = AppOpsManager.MODE_ERRORED
        try {
            when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> {
                    mode = when {
                        // From Android Q, checkOpNoThrow is deprecated in favour of
                        // unsafeCheckOpNoThrow. Both return this uid and package's mode for the
                        // picture-in-picture app-op, and a null manager falls back to
                        // MODE_ERRORED.
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> {
                            mAppOpsManager?.unsafeCheckOpNoThrow(
                                    "android:picture_in_picture",
                                    Process.myUid(),
                                    context.packageName) ?: AppOpsManager.MODE_ERRORED
                        }
                        else -> {
                            mAppOpsManager?.checkOpNoThrow(
                                    "android:picture_in_picture",
                                    Process.myUid(),
                                    context.packageName) ?: AppOpsManager.MODE_ERRORED
                        }
                    }
                }
                else -> {
                    // Picture-in-picture needs Oreo, so older versions answer false without
                    // querying.
                    return false
                }
            }
        } catch (throwable: Exception) {
            // Any exception from the lookup is logged and treated as no permission.
            ZCrashLogger.logException(throwable)
            return false
        }
        // Only MODE_ALLOWED counts. For example, a null AppOpsManager leaves mode at MODE_ERRORED,
        // and the method returns false.
        return mode == AppOpsManager.MODE_ALLOWED
    }

    /**
     * Reads the flag stored under current_pip_mode; false if the key was never written.
     */
    fun isPipModeSaved() = PrefsHelper.getBoolean("current_pip_mode", false)

    fun canEnterPip(context: Context): Boolean {
        // The && chain runs the cheap version check first, so the feature and permission lookups
        // run only on Oreo or newer.
        return isOreoOrNewer() && context.packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE) && isPipPermissionGranted(context)
    }
}
