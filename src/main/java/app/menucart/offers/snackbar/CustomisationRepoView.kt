/*
 * Describes a customisation model that takes user actions on menu items, keyed by list position or
 * uuid, and answers through LiveData streams. The streams carry item state, messages,
 * customisation requests, popups and the cart count.
 */
package app.menucart.offers.snackbar

import androidx.lifecycle.LiveData
import app.analytics2.Resource2
import app.cart.messages.MenuRvDataProvider
import app.cart.payment.CustomisationCart
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.data.PopupObject
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.rv.data.cart.EDVIndexedData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

interface CustomisationRepoView {
    fun getDataProvider(): MenuRvDataProvider
    fun onItemClicked(item: MenuItemData)
    fun onTagSelected(uuid: String, action: Int)

    /**
     * Each emission pairs an Int with a Boolean inside EDVIndexedData, and observers read both
     * from the wrapper.
     */
    fun getItemStateEvent(): LiveData<EDVIndexedData<Pair<Int, Boolean>>>

    fun addItem(item: MenuItemData, position: Int)

    fun removeItem(item: MenuItemData, position: Int)

    /**
     * Carries the new count together with the direction of change, so a handler need not compare
     * it with the old count.
     */
    fun onItemUpdated(position: Int, item: MenuItemData, count: Int, increased: Boolean)

    fun onQuantityChanged(item: MenuItemData, count: Int)

    /**
     * The nullable return lets an implementation report that a position has no section rows.
     */
    fun getSectionItems(position: Int): List<UniversalRvData>?
    val repo: CustomisationCart
    fun getMessageEvent(): LiveData<Resource2<String>>

    fun getCustomisationEvent(): LiveData<Resource2<EDVIndexedData<CustomizationHelperData>>>

    fun getPopupEvent(): LiveData<EDVIndexedData<Pair<String, PopupObject>>>

    fun getCartCountEvent(): LiveData<Int>
}
