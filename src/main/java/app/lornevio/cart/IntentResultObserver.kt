/*
 * Starts an activity for result from the cart fragment, using an emitted pair of intent and
 * request code. This happens only while the fragment is added and its activity is neither
 * finishing nor destroyed.
 */
package app.lornevio.cart

import android.content.Intent
import androidx.lifecycle.Observer
import com.application.zomato.lorneVioV3.LorneVioV3CartFragment

class IntentResultObserver<T>(val cartFragment: LorneVioV3CartFragment) :
    Observer<T> {

    override fun onChanged(t: T) {
        val pair = t as Pair<Intent, Int>?
        if (!cartFragment.isAdded) return
        val activity = cartFragment.activity ?: return
        if (!activity.isFinishing && !activity.isDestroyed) {
            cartFragment.startActivityForResult(pair!!.first, pair.second)
        }
    }
}
