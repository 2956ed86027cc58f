package app.profile.twofa.ui

import android.app.Activity
import android.content.Intent

import com.application.zomato.user.profile.views.profile2fa.view.Profile2FAActivity

import androidx.appcompat.app.AlertDialog

/**
 * Dismisses the success dialog and finishes the activity, returning the new e-mail as result.
 */
class SuccessDismissRunnable(
    private val activity: Profile2FAActivity,
    private val dialog: AlertDialog?
) : Runnable {
    override fun run() {
        dialog?.dismiss()
        val data = Intent()
        // Key "new_email" must match what the caller reads; entityType holds the address set on
        // OTP success.
        data.putExtra("new_email", activity.entityType)
        // Result is set before finish() so it is delivered to the caller.
        activity.setResult(Activity.RESULT_OK, data)
        activity.finish()
    }
}
