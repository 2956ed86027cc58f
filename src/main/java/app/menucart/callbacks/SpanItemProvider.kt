/*
 * Lets a span-configured grid layout manager look up the item at a position by reading it from the
 * host's main adapter.
 */
package app.menucart.callbacks

import com.library.zomato.ordering.menucart.views.CartView
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class SpanItemProvider(private val host: CartView)
	: SpanLayoutConfigGridLayoutManager.ItemProvider {

	override fun getItemAtPosition(i: Int): Any? {
		return host.getMainAdapter().getItem(i)
	}
}
