/*
 * Reacts to the tips cart bottom sheet's actions on behalf of the crystal bottom sheet fragment.
 */
package app.crystal.ui

import app.actions.api.PopupManager
import com.library.zomato.ordering.R
import com.library.zomato.ordering.crystal.tips.TipsCartBottomSheet
import com.library.zomato.ordering.crystalrevolutionNew.view.CrystalBottomSheetFragmentV2
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.action.ActionItemData

class TipsCartListener(
    private val fragment: CrystalBottomSheetFragmentV2,
) : TipsCartBottomSheet.TipsCartActionListener {
    override fun onActionClick() {
        // Both arguments are passed to applyPageRefresh as they stand; nothing happens without a
        // view model.
        fragment.viewModel?.applyPageRefresh(false, null)
    }

    override fun onActionItemClick(actionItemData: ActionItemData?) {
        (actionItemData?.actionData as? AlertData)?.let {
            // The confetti view is null when the fragment has no view, and that null is passed on.
            PopupManager.showAlertData(
                fragment.context,
                fragment.activity,
                it,
                fragment.view?.findViewById<ZLottieAnimationView>(R.id.crystal_success_confetti),
            )
        }
    }
}
