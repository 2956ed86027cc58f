/*
 * Click listener that, for type 0 or 1, casts its target to the generic bottom sheet view model
 * and asks it to fetch API data.
 */
package com.library.zomato.ordering.views.genericbottomsheet

import android.view.View
import userlogin.events.ClickListener

/**
 * extra is never read here, and any type other than 0 or 1 throws.
 */
class BottomSheetClickListener(val type: Int, val target: Any?, val extra: Any?) : ClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> (target as GenericBottomSheetVMImpl).fetchApiData()
            1 -> (target as GenericBottomSheetVMImpl).fetchApiData()
            else -> throw NullPointerException()
        }

    }
}
