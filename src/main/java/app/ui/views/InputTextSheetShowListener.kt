package app.ui.views

import android.content.DialogInterface
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/** Opens an input sheet fully expanded when its dialog shows, so the input sits above the keyboard. */
class InputTextSheetShowListener private constructor() : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface?) {
        val sheet = (dialog as? BottomSheetDialog)?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) ?: return
        BottomSheetBehavior.from(sheet).state = BottomSheetBehavior.STATE_EXPANDED
    }

    companion object {
        @JvmField
        val instance = InputTextSheetShowListener()
    }
}
