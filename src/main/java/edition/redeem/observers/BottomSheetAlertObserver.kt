package edition.redeem.observers

import com.zomato.library.edition.misc.models.EditionAlertDialogData
import com.zomato.library.edition.redeem.EditionRedeemBottomSheet
import app.edition.deeplink.EditionDeeplinkRouter
import q8.r.t

class BottomSheetAlertObserver<T>(private val sheet: EditionRedeemBottomSheet) : t<T> {
    /**
     * Only the activity state is checked here. The dialog callback finishes the host activity, not
     * just the sheet.
     */
    override fun Jm(t: T) {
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
