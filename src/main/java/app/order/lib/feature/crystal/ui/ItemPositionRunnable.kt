package app.order.lib.feature.crystal.ui

import com.library.zomato.ordering.crystalrevolutionNew.view.CrystalBottomSheetFragmentV2
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Redraws one updated item of the bottom sheet's list (posted after the pending layout pass); an
 * item no longer in the list (index -1) is skipped.
 */
class ItemPositionRunnable(
    private val fragment: CrystalBottomSheetFragmentV2,
    private val index: Int,
    private val item: UniversalRvData
) : Runnable {
    override fun run() {
        if (index < 0 || !fragment.isAdded) return
        fragment.adapter?.notifyItemChanged(index, item)
    }
}
