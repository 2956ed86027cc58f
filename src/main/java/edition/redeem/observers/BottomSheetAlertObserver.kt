/*
 * Shows an alert dialog for the redeem bottom sheet when a LiveData emits EditionAlertDialogData,
 * and finishes the host activity from the dialog callback; other value types and a missing,
 * finishing or destroyed activity are ignored.
 */
package edition.redeem.observers

import com.zomato.library.edition.misc.models.EditionAlertDialogData
import com.zomato.library.edition.redeem.EditionRedeemBottomSheet
import app.edition.deeplink.EditionDeeplinkRouter
import androidx.lifecycle.Observer

class BottomSheetAlertObserver<T>(private val sheet: EditionRedeemBottomSheet) : Observer<T> {
    override fun onChanged(t: T) {
        (t as? EditionAlertDialogData)?.let { data ->
            sheet.activity?.takeIf { !(it.isFinishing || it.isDestroyed) }
                ?.let { activity ->
                    EditionDeeplinkRouter
                        .navigator?.showAlertDialog(activity, data) {
                            activity.finish()
                        }
                }
        }
    }
}
