package app.order.lib.core.crystal.view

import androidx.lifecycle.Observer
import com.library.zomato.ordering.crystalrevolution.data.HeaderData

/**
 * Keeps the toolbar's header stream observed for the page's lifetime; the header itself is drawn
 * by [HeaderDataObserver], so nothing is done per value.
 */
object ToolbarDataObserver : Observer<HeaderData?> {
    override fun onChanged(value: HeaderData?) {}
}
