package app.core.basics.utils

import android.Manifest
import android.app.Activity
import android.util.Patterns
import androidx.core.app.ActivityCompat

/** Small checks the login screen uses. */
object CommonUtils {

    @JvmStatic
    fun isValidEmail(email: CharSequence?): Boolean = !email.isNullOrBlank() && Patterns.EMAIL_ADDRESS.matcher(email).matches()

    /**
     * Whether the location permission may still be asked for: false once the user denied it
     * for good ("don't ask again"), when the system no longer shows its prompt.
     */
    @JvmStatic
    fun canAskPermissionAgain(activity: Activity): Boolean =
        ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.ACCESS_FINE_LOCATION)
}
