/*
 * Forwards each emitted favorite-category change to the presenter as a count update for that
 * category id, with its added flag and count.
 */
package app.menucart.callbacks

import androidx.lifecycle.Observer
import app.menucart.offers.snackbar.MenuCartView
import com.library.zomato.ordering.menucart.rv.data.FavoriteCategoryData

class FavoriteCategoryObserver<T>(private val presenter: MenuCartView) : Observer<T> {
    override fun onChanged(item: T) {
        val item = item as FavoriteCategoryData

        presenter.updateItemCount(item.catId, item.isAdded, item.count)
    }
}
