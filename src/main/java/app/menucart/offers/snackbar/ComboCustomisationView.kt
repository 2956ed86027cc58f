/*
 * Defines what a combo customisation screen needs from its model: the combo details, a LiveData of
 * rows with the provider that renders them, checkout button state, and calls that drop one row or
 * clear the combo.
 */
package app.menucart.offers.snackbar

import androidx.lifecycle.LiveData
import app.cart.messages.MenuRvDataProvider
import com.library.zomato.ordering.menucart.models.MenuCheckoutButtonData
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.nitro.menu.customisation.data.ComboDetails
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

interface ComboCustomisationView {
    val comboDetails: ComboDetails

    fun hasCombo() : Boolean
    fun getComboItems(): LiveData<List<UniversalRvData>>
    fun getDataProvider(): MenuRvDataProvider
    fun getCheckoutButtonData(): LiveData<MenuCheckoutButtonData>
    /**
     * Both the item and its list position are passed, so the row can be removed without searching
     * for it.
     */
    fun removeItem(item: MenuItemData, position: Int)
    fun clearCombo()
}
