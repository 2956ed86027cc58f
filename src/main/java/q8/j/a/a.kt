package q8.j.a

import android.app.Activity
import androidx.core.app.ActivityCompat

/** Obfuscated name of androidx ActivityCompat: e(activity, permission) is shouldShowRequestPermissionRationale. */
open class a : ActivityCompat() {
    companion object {
        @JvmStatic
        fun e(activity: Activity, permission: String): Boolean =
            ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)
    }
}
