/*
 * Shows an alert dialog from EditionAlertDialogData emitted to the redeem fragment, provided the
 * fragment is attached and its activity is alive, and finishes that activity from the dialog
 * callback.
 */
package edition.redeem.observers

import com.zomato.library.edition.misc.models.EditionAlertDialogData
import com.zomato.library.edition.redeem.EditionRedeemFragment
import app.edition.deeplink.EditionDeeplinkRouter
import androidx.lifecycle.Observer

class RedeemFragmentAlertObserver<T>(private val fragment: EditionRedeemFragment) : Observer<T> {
    override fun onChanged(t: T) {
        (t as? EditionAlertDialogData)?.let { data ->
            if (!fragment.isAdded) {
                return
            }
            val activity = fragment.activity
            if (activity == null || activity.isFinishing || activity.isDestroyed) {
                return
            }
            // If the router has no navigator, no dialog appears and the activity is not finished.
            EditionDeeplinkRouter
                .navigator
                ?.showAlertDialog(activity, data) {
                    activity.finish()
                }
        }
    }
}
