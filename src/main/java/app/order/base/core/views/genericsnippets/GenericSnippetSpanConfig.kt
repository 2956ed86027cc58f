package app.order.base.core.views.genericsnippets

import com.library.zomato.ordering.views.genericsnippetslist.GenericSnippetDialogFragment
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

/**
 * Gives the grid of a generic snippet dialog the row at each position, so each snippet takes its
 * own span layout.
 */
class GenericSnippetSpanConfig(private val fragment: GenericSnippetDialogFragment) :
    SpanLayoutConfigGridLayoutManager.ItemProvider {
    override fun getItemAtPosition(position: Int): Any? = fragment.adapter?.getItemAtPosition(position)
}
