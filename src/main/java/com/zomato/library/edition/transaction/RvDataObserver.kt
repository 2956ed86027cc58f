/*
 * Feeds the list LiveData of the transaction detail page into the fragment's adapter.
 */
package com.zomato.library.edition.transaction

import androidx.lifecycle.Observer
import com.zomato.library.edition.transactiondetail.EditionTransactionDetailFragment
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** Puts the page's snippets in the transaction detail list. */
class RvDataObserver(private val fragment: EditionTransactionDetailFragment) : Observer<List<UniversalRvData>?> {
    override fun onChanged(value: List<UniversalRvData>?) {
        // A null list leaves the current items in place.
        value?.let { fragment.adapter.setItems(it) }
    }
}
