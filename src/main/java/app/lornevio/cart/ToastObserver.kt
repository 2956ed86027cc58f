package app.lornevio.cart

import android.widget.Toast
import com.application.zomato.lorneVioV3.LorneVioV3CartFragment

class ToastObserver<T>(val cartFragment: LorneVioV3CartFragment) :
    q8.r.t<T> {

    /**
     * Shows the emitted message as a short toast, only while attached and the activity is alive.
     */
    override fun Jm(t: T) {
        val message = t as String?
        if (!cartFragment.isAdded) return
        val activity = cartFragment.activity ?: return
        if (!activity.isFinishing && !activity.isDestroyed) {
            Toast.makeText(cartFragment.context, message, Toast.LENGTH_SHORT).show()
        }
    }
}
