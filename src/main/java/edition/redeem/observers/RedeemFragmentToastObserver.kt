/*
 * Shows each emitted string as a short toast centred on screen for the redeem fragment, keeping it
 * in fragment.toast.
 */
package edition.redeem.observers

import android.view.Gravity
import android.widget.Toast
import com.zomato.library.edition.redeem.EditionRedeemFragment
import androidx.lifecycle.Observer

class RedeemFragmentToastObserver<T>(private val fragment: EditionRedeemFragment) : Observer<T> {
    override fun onChanged(t: T) {
        (t as? String)?.let { data ->
            if (!fragment.isAdded) {
                return
            }
            if (fragment.activity?.isFinishing != false || fragment.activity?.isDestroyed != false) {
                return
            }
            // Non-String values, a detached fragment, or a finishing, destroyed or missing
            // activity skip the toast entirely.
            fragment.toast = Toast.makeText(fragment.activity, data, Toast.LENGTH_SHORT)
            fragment.toast?.setGravity(Gravity.CENTER, 0, 0)
            fragment.toast?.show()
        }
    }
}
