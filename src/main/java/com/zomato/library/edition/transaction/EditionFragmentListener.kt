package com.zomato.library.edition.transaction

import com.zomato.library.edition.transactiondetail.EditionTransactionDetailFragment
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import app.edition.interaction.SnippetInteractionDelegate

/** Hands the transaction detail adapter to the snippet interaction handler. */
class EditionFragmentListener(private val fragment: EditionTransactionDetailFragment) : SnippetInteractionDelegate.AdapterProvider {
    override fun getAdapter(): UniversalAdapter = fragment.adapter
}
