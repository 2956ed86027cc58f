package app.menucart.offers.snackbar

import android.view.View
import com.library.zomato.ordering.menucart.viewmodels.MenuFragmentViewModelImpl
import userlogin.events.ClickListener

/**
 * Holds the load callback only to reach its enclosing view model through `this$0`.
 */
class MenuClickListener(val viewModelRef: MenuFragmentViewModelImpl.MenuLoadCallback) : ClickListener {
	override fun onClick(view: View) {
		// Reloads the menu on the view model that owns the callback
		q8.b0.a.S3(viewModelRef.`this$0`, null, 1, null)
	}
}
