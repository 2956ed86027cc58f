/*
 * Passes every click on the menu search bar to the view model; the clicked view is not used.
 */
package app.menucart.callbacks

import android.view.View
import com.library.zomato.ordering.menucart.views.MenuFragment

class MenuSearchBarClickListener(val fragment: MenuFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.viewModel?.onSearchBarClicked()
    }
}
