/*
 * Extends the cart contract with what a customisation flow needs: view state, template configs,
 * open and enabled flags, tags, lookups for menu items, and add and modify operations for
 * customised items. Default arguments declared here, such as the null flags of
 * findMenuItemWithFlags, apply to every implementation, because Kotlin overrides may not redeclare
 * them.
 */
package app.cart.payment

import app.menucart.state.MenuCartViewState
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.data.FoodTag
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.data.groupTemplateTypes.TemplateConfig
import com.library.zomato.ordering.menucart.filter.MenuCustomisationOpenedFrom

/**
 * This interface provides customisation specific cart data
 **/
interface CustomisationCart : MenuCartData {
    /*
     * Customisation framework related data objects
     * */
    val customisationDataProvider: MenuCartViewState?
    val templateConfigs: ArrayList<TemplateConfig?>?
    val isCustomising: Boolean
    val isCustomisationOpen: Boolean
    val isCustomisationEnabled: Boolean
    /**
     * Callers can write this, unlike the read-only flags above.
     */
    var customisationOpenedFrom: MenuCustomisationOpenedFrom?
    var customisationTags: List<FoodTag>?

    /*
     * Customisation framework related APIs
     * */
    fun getMenuItem2(itemId: String, price: Int): ZMenuItem?
    fun findMenuItemByIds(itemId: String, categoryId: String): ZMenuItem?
    fun findMenuItemWithFlags(
        itemId: String,
        goldVoucher: Boolean? = null,
        isGoldApplied: Boolean? = null,
        count: Int? = null
    ): ZMenuItem?
    fun addCustomisedItemToCart(
        item: ZMenuItem?,
        itemCount: Int,
        menuItemSource: Int,
        customisationData: CustomizationHelperData?,
        addOnIds: String
    )

    /**
     * Targets an existing cart line by orderItemId, whereas addCustomisedItemToCart takes add-on
     * ids instead. Neither returns a result.
     */
    fun modifyCustomisedItemInCart(
        item: ZMenuItem?,
        itemCount: Int,
        menuItemSource: Int,
        orderItemId: String,
        customisationData: CustomizationHelperData?
    )

    companion object {
        // A constant zero kept in the companion, so it can be read without an implementation
        // instance.
        const val startIndex: Int = 0
    }
}
