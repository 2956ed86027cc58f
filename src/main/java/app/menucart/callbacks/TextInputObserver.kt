/*
 * Marks the item named by each emitted string as selected on the presenter.
 */
package app.menucart.callbacks

import androidx.lifecycle.Observer
import app.menucart.offers.snackbar.MenuCartView

class TextInputObserver<T>(private val presenter: MenuCartView) : Observer<T> {
    override fun onChanged(item: T) {
        val item = item as String

        presenter.setItemSelected(item, true)
    }
}
