package app.menucart.callbacks

import com.library.zomato.ordering.menucart.views.CartView
import android.view.View
import com.library.zomato.ordering.menucart.NewCartButton
import q8.r.t

class CartButtonObserver<T>(private val host: CartView) : t<T> {

	override fun Jm(value: T) {
		// The button is shown even for null data, which keeps its previous binding.
		val data = value as NewCartButton.CartButtonData?
		host.getCartButton().visibility = View.VISIBLE

		data?.let {
			host.getCartButton().bindCartButtonData(it)
		}
	}
}
