package app.permissions

import android.Manifest
import android.view.View
import androidx.fragment.app.Fragment

/** The mic rationale's OK: asks for the microphone again (request code 8, as the first ask). */
class PermissionRationaleClickListener(private val fragment: Fragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (fragment.isAdded) fragment.requestPermissions(arrayOf(Manifest.permission.RECORD_AUDIO), 8)
    }
}
