package com.application.zomato.zomaland.cartpaymentsdk.views

import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.library.zomato.ordering.home.data.ZomalandCartActionData

/**
 * The sheet of the event's ticket cart that takes payment through the payments SDK. It opens with the cart action's data under
 * [CART_DATA]; the sheet's content is not written yet.
 */
class BottomSheetZomalandPaymentCart : BottomSheetDialogFragment() {

    companion object {
        const val CART_DATA = "cart_data"
        const val IS_FULL_SCREEN = "is_full_screen"

        @JvmStatic
        fun newInstance(data: ZomalandCartActionData, isFullScreen: Boolean): BottomSheetZomalandPaymentCart =
            BottomSheetZomalandPaymentCart().apply {
                arguments = Bundle().apply {
                    putSerializable(CART_DATA, data)
                    putBoolean(IS_FULL_SCREEN, isFullScreen)
                }
            }
    }
}
