/*
 * Replaces the fragment adapter's contents with each posted list, while a null value leaves the
 * current items in place.
 */
package app.edition.cardsuccess

import androidx.lifecycle.Observer
import com.zomato.library.edition.cardsuccess.EditionCardSuccessFragment
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class ListObserver<T>(private val fragment: EditionCardSuccessFragment) : Observer<T> {
    override fun onChanged(t: T) {
        fragment.apply {
            (t as List<UniversalRvData>?)?.let {
                // Clearing first replaces the list rather than appending; an empty list empties
                // the adapter.
                adapter.clearItems()
                adapter.addItems(it)
            }
        }
    }
}
