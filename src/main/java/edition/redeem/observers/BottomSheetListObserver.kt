/*
 * Replaces the redeem bottom sheet's adapter contents with each emitted list of UniversalRvData
 * and then refreshes item decorations, skipping the work when the sheet is detached or its
 * activity is gone.
 */
package edition.redeem.observers

import com.zomato.library.edition.redeem.EditionRedeemBottomSheet
import com.zomato.ui.atomiclib.utils.runAfterAnimations
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import androidx.lifecycle.Observer

class BottomSheetListObserver<T>(private val sheet: EditionRedeemBottomSheet) : Observer<T> {
    override fun onChanged(t: T) {
        (t as? List<UniversalRvData>)?.let { dataList ->
            if (!sheet.isAdded || sheet.activity?.isFinishing != false || sheet.activity?.isDestroyed != false) {
                return
            }
            sheet.getAdapter().clearItems()
            sheet.getAdapter().addItems(dataList)
            // Decorations are invalidated only after running animations end and one more
            // message-queue turn, so spacing is recomputed against the new items.
            sheet.recyclerView?.runAfterAnimations {
                sheet.recyclerView?.post {
                    sheet.recyclerView?.invalidateItemDecorations()
                }
            }
        }
    }
}
