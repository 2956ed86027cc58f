/*
 * Shows each String value posted to the pay-bill fragment's observed data as a short toast, and
 * ignores values of any other type.
 */
package app.edition.listener

import android.widget.Toast
import androidx.lifecycle.Observer
import com.zomato.library.edition.paybill.EditionPayBillFragment

class ErrorToastObserver(val fragment: EditionPayBillFragment): Observer<Any?> {

    override fun onChanged(it: Any?) {
        (it as? String)?.let { message ->
            val activity = fragment.takeIf { it.isAdded }?.activity ?: return
            if (activity.isFinishing || activity.isDestroyed) return
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
        }
    }
}
