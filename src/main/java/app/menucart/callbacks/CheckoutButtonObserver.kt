/*
 * Applies checkout button data to a dessert add-on fragment's menu button (price, old unit price,
 * enabled state and item count text), then shows the button's container only while the data is
 * enabled.
 */
package app.menucart.callbacks

import android.view.View
import android.widget.LinearLayout
import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.models.MenuCheckoutButtonData
import com.library.zomato.ordering.menucart.views.DessertSuperAddOnFragment
import com.library.zomato.ordering.nitro.menu.MenuButton
import androidx.lifecycle.Observer

class CheckoutButtonObserver<T>(private val fragment: DessertSuperAddOnFragment) : Observer<T> {

    override fun onChanged(value: T) {
        // Unlike CartButtonObserver, this takes no null: the value must be a
        // MenuCheckoutButtonData.
        val data = value as MenuCheckoutButtonData
        // Every lookup goes through fragment.view, so nothing is updated while the fragment has no
        // view.
        fragment.view?.findViewById<MenuButton>(R.id.bt_menu)?.let {
            it.setPrice(data.discountPrice)
            it.updateEnabled(data.enabled)
            it.setOldItemPrice(data.unitPrice)
            it.setItemCountText(data.count, data.extraText, data.includeDot)
        }
        // A disabled button is hidden with GONE, so its container also gives up its space in the
        // layout.
        if (data.enabled) {
            fragment.view?.findViewById<LinearLayout>(R.id.layout_bt_menu)?.visibility = View.VISIBLE
        } else {
            fragment.view?.findViewById<LinearLayout>(R.id.layout_bt_menu)?.visibility = View.GONE
        }
    }

}
