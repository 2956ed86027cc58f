/*
 * Forwards each progress update to the fragment's cart action animation helper; a null update
 * throws at the non-null assertion.
 */
package app.wallet.cart.ui

import androidx.lifecycle.Observer
import com.application.zomato.zomatoWallet.rechargeCart.bottomSheet.EvlaVikCartBottomSheetFragment
import com.library.zomato.ordering.dine.commons.anim.DineActionProgressData

class ProgressObserver(val fragment: EvlaVikCartBottomSheetFragment) : Observer<DineActionProgressData?> {
    override fun onChanged(t: DineActionProgressData?) {
        fragment.cartActionAnimationHelper.updateProgress(t!!)
    }
}
