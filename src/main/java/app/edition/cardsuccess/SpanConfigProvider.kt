/*
 * Gives SpanLayoutConfigGridLayoutManager the fragment adapter's item at a given position, looked
 * up on each call.
 */
package app.edition.cardsuccess

import com.zomato.library.edition.cardsuccess.EditionCardSuccessFragment
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class SpanConfigProvider(private val fragment: EditionCardSuccessFragment) : SpanLayoutConfigGridLayoutManager.ItemProvider {
    override fun getItemAtPosition(position: Int): Any? = fragment.adapter.getItem(position)
}
