/*
 * Finishes the bottom sheet fragment's host activity on click. It does nothing when the fragment
 * is detached or the activity is already finishing or destroyed.
 */
package app.tokenisation

import android.view.View
import payments.zomato.paymentkit.tokenisation.CardTokenisationBottomSheetFragment

class CloseClickListener(private val fragment: CardTokenisationBottomSheetFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.activity?.takeIf { !it.isFinishing and !it.isDestroyed }?.finish()
    }
}
