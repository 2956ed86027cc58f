package app.common.permission.utils

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/** Runtime permission checks of the contact picker. */
object PermissionUtils {

    /** The request code of the contacts request; the fragment's onRequestPermissionsResult checks it. */
    const val CONTACTS_REQUEST_CODE = 9

    /**
     * Whether the contacts can be read now: true once READ_CONTACTS is granted. Otherwise the
     * permission is requested from [fragment] (the answer comes to its onRequestPermissionsResult
     * with code 9) and false is returned. A fragment not attached gets false.
     */
    @JvmStatic
    fun canRequestPermission(fragment: Fragment): Boolean {
        val context = fragment.context ?: return false
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            return true
        }
        fragment.requestPermissions(arrayOf(Manifest.permission.READ_CONTACTS), CONTACTS_REQUEST_CODE)
        return false
    }
}
