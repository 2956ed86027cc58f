/*
 * Handles the logout confirmation dialog: cancel only dismisses it, while confirm dismisses it,
 * logs out through SessionCleaner and closes the hosting activity.
 */
package app.actions.types

import android.content.Context
import android.content.Intent
import com.application.zomato.login.ZomatoActivity
import app.base.ui.helpers.UiHelpers
import app.resources3.PrefsHelper
import app.session.SessionCleaner
import app.ui.dialog.AlertDialogBuilder

class LogoutDialogListener(private val context: Context?) : AlertDialogBuilder.DialogActionListener {
    override fun onNegativeClick(zCustomDialog: AlertDialogBuilder) {
        zCustomDialog.dismiss()
    }

    override fun onPositiveClick(zCustomDialog: AlertDialogBuilder) {
        zCustomDialog.dismiss()
        // If no activity can be found from the context, nothing beyond the dismissal happens.
        UiHelpers.findActivity(context)?.let { activity ->
            SessionCleaner.logout(activity, null)
            // When "uid" reads 0 after logout, which is also the default when unset, a new
            // activity built with the "Logout" source and fromSplash set is started.
            if(PrefsHelper.getInt("uid", 0) == 0) {
                val intent = ZomatoActivity.createIntent(activity, "Logout")
                intent.putExtra("fromSplash", true)
                activity.startActivity(intent)
            }
            activity.finish()
        }
    }
}
