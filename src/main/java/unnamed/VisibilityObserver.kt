package unnamed

import android.view.View
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.application.zomato.zomatoWallet.userdetails.view.EvlaVikUserDetailsFragment

/**
 * Flags of the wallet user-details screen. Mode 0: the form has a field that fails its check, so
 * the submit button is off while the flag is true. Mode 1: the submit progress cover shows while
 * the flag is true.
 */
class VisibilityObserver(private val mode: Int, private val fragment: EvlaVikUserDetailsFragment) : Observer<Boolean?> {
    override fun onChanged(value: Boolean?) {
        val view = fragment.view ?: return
        when (mode) {
            0 -> view.findViewById<View>(R.id.bottom_button)?.isEnabled = value != true
            1 -> view.findViewById<View>(R.id.refreshProgressContainer)?.visibility =
                if (value == true) View.VISIBLE else View.GONE
        }
    }
}
