/*
 * Shows each non-null string as a short toast, but only while the fragment is attached and its
 * activity is neither finishing nor destroyed.
 */
package edition.cardtracking.listeners

import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import com.zomato.library.edition.cardtracking.EditionCardTrackingFragment

class ToastObserver<T>(val fragment: EditionCardTrackingFragment): Observer<T> {
    override fun onChanged(it: T) {
        (it as String?)?.let {
            with(fragment) {
                val fragmentActivity = if (isAdded) activity else null

                fragmentActivity?.let { baseActivity: FragmentActivity ->
                    if (baseActivity.isFinishing.not() && baseActivity.isDestroyed.not()) {
                        // activity is read again from the fragment here, and it is the same
                        // activity checked above.
                        Toast.makeText(
                            activity,
                            it,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        }
    }
}
