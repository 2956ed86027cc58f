/*
 * Shows each non-null String value as a short toast, only while the fragment is added and its
 * activity is neither finishing nor destroyed; otherwise the message is dropped.
 */
package edition.kyc.observers

import android.widget.Toast
import androidx.lifecycle.Observer
import com.zomato.library.edition.options.EditionKYCOptionsFragment

class ToastObserver<T>(val fragment: EditionKYCOptionsFragment) : Observer<T> {
    override fun onChanged(it: T) {
        (it as String?)?.let { message ->
            with(EditionKYCOptionsFragment) {
                (if (fragment.isAdded) fragment else null)?.activity?.also { context ->
                    if (!context.isFinishing && !context.isDestroyed) {
                        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }
}
