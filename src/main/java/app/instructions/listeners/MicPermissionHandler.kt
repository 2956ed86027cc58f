/*
 * Serves the audio recording callbacks for the instructions screen. Action names go straight to
 * the view model, and the microphone check answers whether recording may start now. The check
 * returns true only when runtime permissions are not needed or RECORD_AUDIO is already granted.
 * Otherwise it either shows an indefinite rationale snackbar, whose OK action goes to a rationale
 * listener, or asks the fragment to request the permission. In both of those cases it returns
 * false, so the caller must try again after the user responds.
 */
package app.instructions.listeners

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.base.permissions.core.PermissionChecks
import app.permissions.PermissionRationaleClickListener
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.library.zomato.ordering.instructions.view.InstructionsFragment
import com.zomato.zdatakit.R
import location.address.view.audio.AudioActionListener

class MicPermissionHandler(val fragment: InstructionsFragment) : AudioActionListener {
    override fun onActionClicked(actionName: String) {
        fragment.viewModel?.onActionClicked(actionName)
    }

    override fun checkMicPermission(): Boolean {
        if (PermissionChecks.isRuntimePermissionNotNeeded()) {
            return true
        }
        // A fragment that is not attached, or has no activity, cannot check or request
        // permissions, so it falls through to false.
        if (fragment.isAdded) {
            val activity: Activity = fragment.activity ?: return false
            if (ContextCompat.checkSelfPermission(
                    activity,
                    Manifest.permission.RECORD_AUDIO
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                return true
            } else {
                if (ActivityCompat.shouldShowRequestPermissionRationale(
                        activity,
                        Manifest.permission.RECORD_AUDIO
                    )
                ) {
                    // The snackbar is anchored to the first child of the activity's content view,
                    // and that child must be a ViewGroup for the cast to succeed.
                    val view = activity.findViewById<ViewGroup>(android.R.id.content)
                        .getChildAt(0) as ViewGroup
                    try {
                        Snackbar.make(
                            view,
                            R.string.permission_microphone_rationale,
                            BaseTransientBottomBar.LENGTH_INDEFINITE
                        )
                            .setAction(android.R.string.ok, PermissionRationaleClickListener(fragment))
                            .show()
                    } catch (e: Throwable) {
                        // showing the rationale is best effort, failures are ignored
                    }

                } else {
                    try {
                        // Request code 8 is what the fragment's permission result callback
                        // receives for this request.
                        fragment.requestPermissions(
                            arrayOf<String>(Manifest.permission.RECORD_AUDIO),
                            8
                        )
                    } catch (e: Throwable) {
                        // requesting the permission is best effort, failures are ignored
                    }
                }
            }
        }
        return false
    }

}
