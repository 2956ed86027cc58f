package app.common.voice.listeners

import android.app.Dialog
import android.view.View
import com.zomato.voicecallsdk.helpers.VoipPermissionHelper

/**
 * The call-permission dialog's primary button: closes the dialog, then goes on with the
 * permission request.
 */
class PrimaryClickListener(
    private val dialog: Dialog,
    private val permissionListener: VoipPermissionHelper.PermissionListener
) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
        permissionListener.onPositiveClick()
    }
}
