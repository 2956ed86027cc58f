/*
 * Observes cart button data: each change first makes the host's cart button visible, then binds
 * the data to the button when it is not null.
 */
package app.menucart.callbacks

import com.library.zomato.ordering.menucart.views.CartView
import android.view.View
import com.library.zomato.ordering.menucart.NewCartButton
import androidx.lifecycle.Observer

class CartButtonObserver<T>(private val host: CartView) : Observer<T> {

	override fun onChanged(value: T) {
		// A null value still shows the button and leaves its earlier binding in place.
		val data = value as NewCartButton.CartButtonData?
		host.getCartButton().visibility = View.VISIBLE

		data?.let {
			host.getCartButton().bindCartButtonData(it)
		}
	}
}
