/*
 * Opens a bottom sheet dialog fully expanded as soon as it is shown, rather than at its collapsed
 * peek height.
 */
package app.order.view

import android.content.DialogInterface
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.library.zomato.ordering.R

object BottomSheetShowListener : DialogInterface.OnShowListener {
    override fun onShow(dialogInterface: DialogInterface) {
        // This unchecked cast throws ClassCastException if the listener is attached to any dialog
        // other than a BottomSheetDialog.
        val bottomSheetDialog = dialogInterface as BottomSheetDialog
        // design_bottom_sheet is the Material container for the sheet content. If it is not found,
        // the dialog keeps its default state.
        val bottomSheetInternal = bottomSheetDialog.findViewById<FrameLayout?>(R.id.design_bottom_sheet)
        if (bottomSheetInternal != null) {
            val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetInternal)
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        }
    }
}
