package app.menucart.offers.snackbar

import android.view.View
import com.library.zomato.ordering.menucart.viewmodels.MenuFragmentViewModelImpl
import userlogin.events.ClickListener

/**
 * Reloads the menu of the view model it was given.
 */
class MenuClickListener(val viewModel: MenuFragmentViewModelImpl) : ClickListener {
	override fun onClick(view: View) {
		// Reloads the menu on the view model, with no refresh data
		viewModel.loadMenu(null)
	}
}
