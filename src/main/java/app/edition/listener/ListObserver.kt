/*
 * Replaces the pay-bill fragment's adapter contents with each posted list of snippet data: items
 * are cleared first and the new list added, so a list is never appended to the old one.
 */
package app.edition.listener

import androidx.lifecycle.Observer
import com.zomato.library.edition.paybill.EditionPayBillFragment
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class ListObserver(val fragment: EditionPayBillFragment): Observer<Any?> {

    override fun onChanged(it: Any?) {
        (it as? List<UniversalRvData>)?.let {
            fragment.apply {
                adapter.clearItems()
                adapter.addItems(it)
            }
        }
    }
}
