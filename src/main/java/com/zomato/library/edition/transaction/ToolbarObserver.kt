/*
 * Passes the transaction detail page's toolbar model to the fragment's listener.
 */
package com.zomato.library.edition.transaction

import androidx.lifecycle.Observer
import com.zomato.library.edition.misc.models.ZEditionToolbarModel
import com.zomato.library.edition.transactiondetail.EditionTransactionDetailFragment

/** Hands the page's toolbar to the host activity. */
class ToolbarObserver(private val fragment: EditionTransactionDetailFragment) : Observer<ZEditionToolbarModel?> {
    override fun onChanged(value: ZEditionToolbarModel?) {
        // Skipped while the fragment is not added; a null model is still passed on.
        if (fragment.isAdded) fragment.listener?.showToolbar(value)
    }
}
