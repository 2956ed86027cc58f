/*
 * Base class for bottom sheets that use the rounded bottom sheet theme. onCreateDialog builds a
 * BottomSheetDialog with whatever getTheme returns, so a subclass that overrides getTheme also
 * changes the dialog's style.
 */
package com.application.zomato.newRestaurant.bottomsheet

import android.app.Dialog
import android.os.Bundle
import com.application.zomato.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zomato.ui.android.baseClasses.BaseBottomSheetProviderFragment

open class RoundedBottomSheetDialogFragment: BaseBottomSheetProviderFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme)
    }
    override fun getTheme(): Int {
        return R.style.RoundedBottomSheetDialogTheme
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
