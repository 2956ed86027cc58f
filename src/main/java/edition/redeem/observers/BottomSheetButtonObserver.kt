/*
 * Pushes emitted ButtonData into the redeem bottom sheet's submit button while the sheet is
 * attached to a live activity.
 */
package edition.redeem.observers

import com.zomato.library.edition.redeem.EditionRedeemBottomSheet
import com.zomato.ui.atomiclib.data.button.ButtonData
import androidx.lifecycle.Observer

class BottomSheetButtonObserver<T>(private val sheet: EditionRedeemBottomSheet) : Observer<T> {
    override fun onChanged(t: T) {
        // Null passes through to the button unchanged; a non-null value of another type throws
        // here.
        val buttonData = t as ButtonData?
        if (!sheet.isAdded || sheet.activity?.isFinishing != false || sheet.activity?.isDestroyed != false) {
            return
        }
        sheet.submitButton?.let { button ->
            button.setButtonData(buttonData)
        }
    }
}
