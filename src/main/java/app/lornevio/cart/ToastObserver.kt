/*
 * Shows an emitted string as a short toast using the fragment's context. The toast is skipped if
 * the fragment is detached or its activity is finishing or destroyed.
 */
package app.lornevio.cart

import android.widget.Toast
import androidx.lifecycle.Observer
import com.application.zomato.lorneVioV3.LorneVioV3CartFragment

class ToastObserver<T>(val cartFragment: LorneVioV3CartFragment) :
    Observer<T> {

    override fun onChanged(t: T) {
        val message = t as String?
        if (!cartFragment.isAdded) return
        val activity = cartFragment.activity ?: return
        if (!activity.isFinishing && !activity.isDestroyed) {
            Toast.makeText(cartFragment.context, message, Toast.LENGTH_SHORT).show()
        }
    }
}
