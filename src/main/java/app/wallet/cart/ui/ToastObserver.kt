/*
 * Shows each emitted message as a short toast, but only while the fragment is attached and its
 * activity is neither finishing nor destroyed, so late emissions are dropped.
 */
package app.wallet.cart.ui

import android.widget.Toast
import androidx.lifecycle.Observer
import com.application.zomato.zomatoWallet.rechargeCart.bottomSheet.EvlaVikCartBottomSheetFragment

class ToastObserver(val fragment: EvlaVikCartBottomSheetFragment) : Observer<String?> {
    override fun onChanged(t: String?) {
        val activity = fragment.activity
        if (fragment.isAdded && activity != null && !activity.isFinishing && !activity.isDestroyed) {
            Toast.makeText(fragment.context, t, Toast.LENGTH_SHORT).show()
        }
    }
}
