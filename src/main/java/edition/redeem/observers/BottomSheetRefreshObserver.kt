/*
 * On a true refresh signal, asks the dashboard page to reload through the event bus and then
 * dismisses the redeem bottom sheet. False or non-Boolean values, a detached sheet and a dead or
 * missing activity do nothing.
 */
package edition.redeem.observers

import app.events.Event
import app.events.EventBus
import com.zomato.library.edition.misc.helpers.EditionPageType
import com.zomato.library.edition.misc.models.EditionRefreshPagesModel
import com.zomato.library.edition.redeem.EditionRedeemBottomSheet
import app.edition.interaction.ClassNameKey
import androidx.lifecycle.Observer

class BottomSheetRefreshObserver<T>(private val sheet: EditionRedeemBottomSheet) : Observer<T> {
    override fun onChanged(t: T) {
        (t as? Boolean)?.let { refresh ->
            if (refresh) {
                if (!sheet.isAdded) {
                    return
                }
                if (sheet.activity?.isFinishing != false || sheet.activity?.isDestroyed != false) {
                    return
                }
                // Posting comes before dismiss, so listeners are notified before the sheet goes
                // away.
                EventBus.post(
                    Event(
                        ClassNameKey,
                        EditionRefreshPagesModel(EditionPageType.DASHBOARD.value, null)
                    )
                )
                sheet.dismiss()
            }
        }
    }
}
