package com.library.zomato.ordering.dine.suborderCart.view

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The table's sub-order cart, shown as a sheet over the dining page. When it closes, the page
 * that opened it hears so through [cartListener].
 */
class DineSuborderCartFragment : BottomSheetDialogFragment() {

    @JvmField
    var cartListener: SuborderCartListener? = null

    /** The opening page's side: told when the cart sheet is closed. */
    interface SuborderCartListener {
        fun onCartDismissed()
    }
}
