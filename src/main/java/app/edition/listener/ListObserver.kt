package app.edition.listener

import androidx.lifecycle.Observer
import com.zomato.library.edition.paybill.EditionPayBillFragment

class ListObserver(val fragment: EditionPayBillFragment): Observer<Any?> {

    override fun onChanged(it: Any?) {
        (it as? List<Any>)?.let {
            fragment.apply {
                // Replaces the contents wholesale, so an empty list clears the adapter.
                adapter.clearItems()
                adapter.addItems(it)
            }
        }
    }
}
