/*
 * Starts an activity for result from the cart bottom sheet whenever an Intent and request-code
 * pair arrives, so the result goes back to that fragment.
 */
package app.wallet.cart.ui

import android.content.Intent
import com.application.zomato.zomatoWallet.rechargeCart.bottomSheet.EvlaVikCartBottomSheetFragment
import kotlin.Pair
import androidx.lifecycle.Observer

class ActivityResultObserver<T>(
    private val fragment: EvlaVikCartBottomSheetFragment?
) : Observer<T> {
    override fun onChanged(value: T) {
        // A non-Pair value throws ClassCastException here. Null is filtered out by the check
        // below.
        val data: Pair<Intent, Int>? = value as Pair<Intent, Int>?
        // Only start the activity while the hosting activity is still alive
        if (data != null && fragment?.isAdded == true &&
            fragment.activity?.isFinishing == false &&
            fragment.activity?.isDestroyed == false) {
                fragment.startActivityForResult(data.first, data.second)
        }
    }
}
