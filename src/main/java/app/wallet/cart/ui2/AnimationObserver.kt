/*
 * Each value pushed to this Observer is cast to DineActionProgressData and passed to the
 * fragment's cart action animation helper as a progress update.
 */
package app.wallet.cart.ui2

import androidx.lifecycle.Observer
import com.application.zomato.zomatoWallet.rechargeCart.view.EvlaVikCartFragment
import com.library.zomato.ordering.dine.commons.anim.DineActionProgressData

class AnimationObserver<T>(private val fragment: EvlaVikCartFragment) : Observer<T> {
    override fun onChanged(t: T) {
        fragment.cartActionAnimationHelper.updateProgress(t as DineActionProgressData)
    }
}
