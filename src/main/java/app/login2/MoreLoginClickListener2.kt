/*
 * Handles a tap on one option in the more-logins bottom sheet. The tap is acted on only while the
 * sheet is attached and its activity is neither finishing nor destroyed. An enabled option is
 * passed to the sheet's listener and the sheet closes. A disabled option shows a toast instead.
 */
package app.login2

import android.view.View
import android.widget.Toast
import com.application.zomato.R
import com.application.zomato.login.LoginOptionButtonV2
import com.application.zomato.login.MoreLoginBottomSheet

class MoreLoginClickListener2(
    private val parentSheet: MoreLoginBottomSheet,
    private val optionButton: LoginOptionButtonV2
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // A sheet that is not added, or whose activity is missing, finishing or destroyed, makes
        // the tap do nothing.
        val fragment = if (parentSheet.isAdded) parentSheet else null
        val parentActivity = fragment?.activity
        val validActivity = if (parentActivity != null && !parentActivity.isFinishing && !parentActivity.isDestroyed) parentActivity else null
        if (validActivity != null) {
            // A null enabled value counts as disabled and leads to the toast.
            if (optionButton.enabled == true) {
                // If the listener or the value it holds is null, the choice is lost, but the sheet
                // is still dismissed.
                parentSheet.listener?.get()?.onLoginOptionSelected(optionButton)
                parentSheet.dismiss()
            } else {
                Toast.makeText(parentSheet.requireContext(), R.string.unsupported_login_method, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
