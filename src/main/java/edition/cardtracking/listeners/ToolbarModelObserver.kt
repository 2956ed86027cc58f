/*
 * Forwards each non-null toolbar model to the fragment's listener. When no listener is set, the
 * model is dropped.
 */
package edition.cardtracking.listeners

import androidx.lifecycle.Observer
import com.zomato.library.edition.cardtracking.EditionCardTrackingFragment
import com.zomato.library.edition.misc.models.ZEditionToolbarModel

class ToolbarModelObserver<T>(val fragment: EditionCardTrackingFragment) : Observer<T> {
    override fun onChanged(it: T) {
        (it as ZEditionToolbarModel?)?.let { fragment.listener?.setToolbarModel(it) }
    }
}
