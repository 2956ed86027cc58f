/*
 * On click, sets Checkout as the dismissal mode on the dessert add-on view model and then
 * dismisses the fragment, so the mode is already set when the dismissal takes effect.
 */
package app.menucart.callbacks

import android.view.View
import com.library.zomato.ordering.menucart.viewmodels.DessertSuperAddOnViewModel
import com.library.zomato.ordering.menucart.views.DessertSuperAddOnFragment

class DessertCheckoutClickListener(val fragment: DessertSuperAddOnFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.viewModel?.setDismissalMode(DessertSuperAddOnViewModel.DismissalMode.Checkout)
        fragment.dismiss()
    }
}
