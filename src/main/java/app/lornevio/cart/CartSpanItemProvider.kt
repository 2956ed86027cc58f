/*
 * Lets the grid layout manager read the fragment's adapter item at a position, so span layout can
 * be decided per item.
 */
package app.lornevio.cart

import com.application.zomato.lorneVioV3.LorneVioV3CartFragment
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class CartSpanItemProvider(private val fragment: LorneVioV3CartFragment) :
    SpanLayoutConfigGridLayoutManager.ItemProvider {

    override fun getItemAtPosition(position: Int): Any? = fragment.universalAdapter.getItem(position)
}
