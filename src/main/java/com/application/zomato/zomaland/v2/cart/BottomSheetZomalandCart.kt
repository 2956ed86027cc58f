package com.application.zomato.zomaland.v2.cart

import android.content.Intent
import android.os.Bundle
import com.application.zomato.zomaland.ZomalandCartActivity
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.library.zomato.ordering.home.data.ZomalandCartActionData

/**
 * The sheet of the event's ticket cart (items, then checkout). It opens with the cart action's data under
 * [CART_DATA] and shows the festival's cart page for that event ([ZomalandCartActivity], which books and
 * takes the payment), closing itself.
 */
class BottomSheetZomalandCart : BottomSheetDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startActivity(Intent(requireContext(), ZomalandCartActivity::class.java).putExtra("extra", arguments?.getSerializable(CART_DATA)))
        dismissAllowingStateLoss()
    }

    companion object {
        const val CART_DATA = "cart_data"
        const val IS_FULL_SCREEN = "is_full_screen"

        @JvmStatic
        fun newInstance(data: ZomalandCartActionData, isFullScreen: Boolean): BottomSheetZomalandCart =
            BottomSheetZomalandCart().apply {
                arguments = Bundle().apply {
                    putSerializable(CART_DATA, data)
                    putBoolean(IS_FULL_SCREEN, isFullScreen)
                }
            }
    }
}
