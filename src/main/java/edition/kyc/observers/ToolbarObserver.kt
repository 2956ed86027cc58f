/*
 * Forwards each non-null toolbar model to the fragment's action listener; null values, or a null
 * listener, change nothing.
 */
package edition.kyc.observers

import androidx.lifecycle.Observer
import com.zomato.library.edition.misc.models.ZEditionToolbarModel
import com.zomato.library.edition.options.EditionKYCOptionsFragment

class ToolbarObserver<T>(val fragment: EditionKYCOptionsFragment) : Observer<T> {
    override fun onChanged(it: T) {
        (it as ZEditionToolbarModel?)?.let {
            fragment.actionListener?.setToolbarModel(it)
        }
    }
}
