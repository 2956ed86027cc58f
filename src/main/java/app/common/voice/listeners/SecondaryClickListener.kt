package app.common.voice.listeners

import android.app.Dialog
import android.view.View
import com.zomato.voicecallsdk.helpers.VoipPermissionHelper

/**
 * The call-permission dialog's secondary button: closes the dialog and gives up the request.
 */
class SecondaryClickListener(
    private val dialog: Dialog,
    private val permissionListener: VoipPermissionHelper.PermissionListener
) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
        permissionListener.onNegativeClick()
    }
}
