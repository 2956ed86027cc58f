package com.zomato.library.edition.transaction

import com.zomato.library.edition.transactiondetail.EditionTransactionDetailFragment
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

/** Gives the grid layout the transaction detail item at a position, for its span config. */
class SpanConfigProvider(private val fragment: EditionTransactionDetailFragment) : SpanLayoutConfigGridLayoutManager.ItemProvider {
    override fun getItemAtPosition(position: Int): Any? = fragment.adapter.getItem(position)
}
