/*
 * Shows the bottom sheet container on true and removes it on false; nothing happens while the
 * fragment has no view.
 */
package com.library.zomato.ordering.crystalrevolutionNew.view

import android.view.View
import android.widget.FrameLayout
import com.library.zomato.ordering.R

/**
 * Shows or hides the page's bottom sheet.
 */
class BottomSheetVisibilityHandler(private val fragment: CrystalFragmentV2) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        // GONE rather than INVISIBLE, so the hidden container takes no layout space.
        fragment.view?.findViewById<FrameLayout>(R.id.bottom_sheet_fragment_container)?.visibility =
            if (value) View.VISIBLE else View.GONE
    }
}
