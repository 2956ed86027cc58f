/*
 * Highlights an item on the presenter from an emitted Pair of a string and a number, which is
 * truncated to Int.
 */
package app.menucart.callbacks

import androidx.lifecycle.Observer
import app.menucart.offers.snackbar.MenuCartView

class StringIntPairObserver<T>(private val presenter: MenuCartView) : Observer<T> {
    override fun onChanged(item: T) {
        val item = item as kotlin.Pair<*,*>

        presenter.highlightItem(item.first as String, (item.second as Number).toInt())
    }
}
