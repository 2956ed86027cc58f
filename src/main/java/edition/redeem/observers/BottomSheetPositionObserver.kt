/*
 * Forwards form validation results to the redeem bottom sheet, telling it which recycler position
 * changed and with what error message.
 */
package edition.redeem.observers

import com.zomato.library.edition.redeem.EditionRedeemBottomSheet
import edition.ui.model.EditionFormValidationModel
import androidx.lifecycle.Observer

class BottomSheetPositionObserver<T>(private val sheet: EditionRedeemBottomSheet) : Observer<T> {
    override fun onChanged(t: T) {
        (t as? EditionFormValidationModel)?.let { data ->
            if (!sheet.isAdded) return
            if (sheet.activity?.isDestroyed != false || sheet.activity?.isFinishing != false) return
            // A model without a position, or a sheet with no recycler view, is skipped;
            // errorMessage may be null and is passed as is.
            data.position?.let { position ->
                sheet.recyclerView?.let { recyclerView -> sheet.onRecyclerItemChanged(
                    position,
                    data.errorMessage,
                    recyclerView
                ) }
            }
        }
    }
}
