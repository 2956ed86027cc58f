/*
 * Replaces the fragment's list with each non-null emission, cast unchecked to
 * List<UniversalRvData>. Clearing first leaves exactly the new items, and a null emission changes
 * nothing.
 */
package edition.cardtracking.listeners

import androidx.lifecycle.Observer
import com.zomato.library.edition.cardtracking.EditionCardTrackingFragment
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class FragmentListObserver<T>(val fragment: EditionCardTrackingFragment) : Observer<T> {
    override fun onChanged(it: T) {
        (it as List<UniversalRvData>?)?.let {
            with(fragment) {
                universalAdapter.clearItems()
                universalAdapter.setItems(it)
            }
        }
    }
}
