/*
 * Runs an action emitted to this observer on the activity hosting the bottom sheet. Values that
 * are not EditionActionItemData are ignored. The action is dropped, not queued, when the sheet is
 * not added or its activity is missing, finishing or destroyed.
 */
package app.edition.ui

import androidx.lifecycle.Observer
import app.edition.overlay.EditionOverlayUtils
import com.zomato.library.edition.misc.models.EditionActionItemData
import com.zomato.library.edition.misc.views.EditionGenericBottomSheet

class BottomSheetActionObserver(private val sheet: EditionGenericBottomSheet) : Observer<Any?> {
    override fun onChanged(it: Any?) {
        val action = it as? EditionActionItemData ?: return
        val sheetFragment = if (sheet.isAdded) sheet else null
        sheetFragment?.let {
            val activity = sheetFragment.activity
            if (activity == null || activity.isFinishing || activity.isDestroyed) {
                return@let
            }
            EditionOverlayUtils.handleAction(activity, action)
        }
    }
}
