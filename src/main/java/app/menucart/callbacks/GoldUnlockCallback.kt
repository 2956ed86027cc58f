/*
 * Connects a cancelable gold-unlock dialog to the menu fragment's view model. Dismissing just
 * closes the dialog, cancelling reports and then closes, and animation completion reports with the
 * popup's source.
 */
package app.menucart.callbacks

import app.order.library.core.menucart.gold.views.CancelableDialog
import com.library.zomato.ordering.menucart.gold.data.GoldUnlockPopupData
import com.library.zomato.ordering.menucart.views.MenuFragment

class GoldUnlockCallback(
	val dialog: androidx.appcompat.app.AlertDialog?,
	val fragment: MenuFragment,
	val data: GoldUnlockPopupData
): CancelableDialog.Listener {
	override fun onDismissClicked() {
		dialog?.dismiss()
	}

	override fun onAnimationComplete() {
		fragment.viewModel?.onGoldUnlockAnimationComplete(4, data.source)
	}

	override fun getCategoryName(): String {
		return q8.b0.a.nullToEmpty(fragment.viewModel?.currentCategoryName)
	}

	/**
	 * The view model is notified before the dialog closes.
	 */
	override fun onCancelClicked() {
		fragment.viewModel?.onGoldUnlockCancelClicked(4)
		dialog?.dismiss()
	}
}
