/*
 * Wraps a permission dialog callback. Secondary clicks pass straight through. A primary click with
 * isSettings true first opens this app's details screen in system settings, using the fragment's
 * activity, and the wrapped callback is then told in every case.
 */
package app.ui.animation2

import android.net.Uri
import androidx.fragment.app.Fragment
import com.zomato.chatsdk.utils.PermissionUtils

class PermissionCallbackWrapper(
    private val fragment: Fragment,
    private val callback: PermissionUtils.PermissionInteraction
) :
    PermissionUtils.PermissionInteraction {
    override fun onSecondaryButtonClick() {
        callback.onSecondaryButtonClick()
    }

    override fun onPrimaryButtonClick(isSettings: Boolean) {
        // Nothing is opened when the fragment has no activity or it is finishing or destroyed, but
        // the callback below still runs.
        if (isSettings) fragment.activity
            ?.takeIf { it.isFinishing.not() && it.isDestroyed.not() }
            ?.let {
                val intent = android.content.Intent()
                intent.action = android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                val uri: Uri = Uri.fromParts("package", it.packageName, null)
                intent.data = uri
                it.startActivity(intent)
            }
        callback.onPrimaryButtonClick(isSettings)
    }

}
