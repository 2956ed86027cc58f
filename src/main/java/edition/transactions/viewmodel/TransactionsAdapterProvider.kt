/*
 * Hands SnippetInteractionDelegate the fragment's adapter, fetched from the fragment on each call
 * rather than captured once.
 */
package edition.transactions.viewmodel

import app.edition.interaction.SnippetInteractionDelegate
import com.zomato.library.edition.transactions.EditionTransactionsFragment
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

class TransactionsAdapterProvider(private val fragment: EditionTransactionsFragment) :
    SnippetInteractionDelegate.AdapterProvider {
    override fun getAdapter(): UniversalAdapter {
        return fragment.getAdapter()
    }
}
