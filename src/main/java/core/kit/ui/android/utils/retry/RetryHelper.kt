package core.kit.ui.android.utils.retry

import android.app.Activity
import android.app.AlertDialog

/**
 * Retry prompt for a failed request: [show] puts up a dialog with the error [message] and a
 * Retry button; [retry] runs the action given to [show] (also called directly, for example once a
 * missing permission has been granted). [statusCode] is the failed request's status.
 */
class RetryHelper(private val activity: Activity, private val message: String?, val statusCode: Int) {
    private var action: Runnable? = null

    /** Shows the prompt; [action] (may be null) is what Retry runs. */
    fun show(action: Runnable?) {
        this.action = action
        if (activity.isFinishing) return
        AlertDialog.Builder(activity)
            .setMessage(message)
            .setPositiveButton("Retry") { dialog, _ ->
                dialog.dismiss()
                retry()
            }
            .setNegativeButton(android.R.string.cancel) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    /** Runs the retry action, if one was given. */
    fun retry() {
        action?.run()
    }
}
