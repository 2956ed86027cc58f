/*
 * Forwards each non-null TextData to the fragment's listener. When no listener is set, the value
 * is dropped.
 */
package edition.cardtracking.listeners

import androidx.lifecycle.Observer
import com.zomato.library.edition.cardtracking.EditionCardTrackingFragment
import com.zomato.ui.atomiclib.data.text.TextData

class TextDataObserver<T>(val fragment: EditionCardTrackingFragment) : Observer<T> {
    override fun onChanged(it: T) {
        (it as TextData?)?.let { fragment.listener?.setTextData(it) }
    }
}
