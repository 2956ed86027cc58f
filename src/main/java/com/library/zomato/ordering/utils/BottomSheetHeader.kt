package com.library.zomato.ordering.utils

import android.app.Dialog
import android.graphics.Color
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Shows a sheet's content [view] whole: once the dialog is up its sheet opens fully expanded (no
 * half-open peek state), on a clear container so the content's own background and header show;
 * [onShow] runs then. [onHidden] runs when the sheet is dragged away.
 */
fun Dialog?.setupBottomSheetHeader(view: View, onShow: (() -> Unit)? = null, onHidden: (() -> Unit)? = null) {
    val dialog = this as? BottomSheetDialog ?: return
    dialog.setOnShowListener {
        val sheet = dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            ?: view.parent as? View
        if (sheet != null) {
            sheet.setBackgroundColor(Color.TRANSPARENT)
            val behavior = BottomSheetBehavior.from(sheet)
            behavior.skipCollapsed = true
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            if (onHidden != null) {
                behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        if (newState == BottomSheetBehavior.STATE_HIDDEN) onHidden()
                    }

                    override fun onSlide(bottomSheet: View, slideOffset: Float) {}
                })
            }
        }
        onShow?.invoke()
    }
}
