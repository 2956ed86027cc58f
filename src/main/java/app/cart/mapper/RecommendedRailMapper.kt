/*
 * Builds entries for the recommended add-on rail on the cart page and inherits the row mapping
 * from CartItemSorter. buildRecommendedRailItem looks up the menu item by id and makes an order
 * item from it through createSuperAddOnOrderItem. It maps that order item with toCartOrderItemData
 * to get its checkout tags, then adds display and minimum prices. Any missing menu item or failed
 * build ends in null.
 */
package app.cart.mapper

import app.actions.api.OrderUtils
import app.cart.messages.CartMessageHelper
import app.cart.payment.CartRecommendationSource
import com.library.zomato.ordering.data.CartRecommendationsResponse
import com.library.zomato.ordering.data.CartSuperAddOnData
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.menucart.rv.data.cart.CartRecommendedRailOrderItemData
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData

class RecommendedRailMapper(val repo: CartRecommendationSource) : CartItemSorter(repo) {

    val unsetIndex = -1
    val railSize = 2
    /**
     * Holds the rail position currently chosen, and starts at unsetIndex, which is -1.
     */
    var selectedIndex = unsetIndex

    /**
     * Scans the list in order and returns on the first item_id match; a null id is false at once.
     */
    fun containsItemId(cartAsList: ArrayList<OrderItem>, itemId: String?): Boolean {
        if (itemId == null) return false
        cartAsList.forEach {
            if (it.item_id == itemId) {
                return true
            }
        }
        return false
    }

    fun createSuperAddOnOrderItem(
        item: ZMenuItem?,
        shouldAddTag: TagData?,
        source: String?,
        cartBackground: ColorData?
    ): OrderItem? {
        // If building the order item throws a NullPointerException, the error is logged and null
        // is returned, so callers must handle a null item.
        return try {
            val orderItem: OrderItem = OrderUtils.buildOrderItem(
                item,
                false,
                repo.tags
            )
            orderItem.cartItemBackground = cartBackground
            orderItem.superAddOnTag = shouldAddTag
            orderItem.superAddOnSource = source
            orderItem
        } catch (ne: NullPointerException) {
            ZCrashLogger.logException(ne)
            null
        }
    }

    fun buildRecommendedRailItem(
        cartSuperAddonData: CartSuperAddOnData,
        recommendedData: CartRecommendationsResponse
    ): CartRecommendedRailOrderItemData? {
        // Returns null when the add-on's item id is not in the menu map.
        val item = repo.menuMap[cartSuperAddonData.itemId] ?: return null
        return createSuperAddOnOrderItem(
            item,
            if (cartSuperAddonData.shouldDisplayTag == true) recommendedData.displayFormat else null,
            cartSuperAddonData.superAddonSource,
            recommendedData.orderItemsData?.cartItemBackground
        )?.let {
            // Goes through the shared row mapper so the rail entry gets the same checkout tags as
            // a cart row.
            val cartOrderData = toCartOrderItemData(it, repo)

            val displayPrice = CartMessageHelper.getDisplayPrice(item, repo.currency, repo.currencySuffix)
            val priceMinimum = CartMessageHelper.getFormattedMinPrice(item, repo.currency, repo.currencySuffix)

            // For example, a display price of 150 and a minimum of 120 give original 150 and final
            // 120. An empty minimum gives original null and final 150.
            CartRecommendedRailOrderItemData(
                cartOrderData.orderItem,
                repo.currency,
                true,
                item.isVeg,
                showAddButton = true,
                colorData = recommendedData.railData?.background,
                tags = cartOrderData.checkoutTags,
                // The display price is shown alongside only when it differs from a non-empty minimum price
                originalPrice = if (displayPrice != priceMinimum && priceMinimum.isNotEmpty()) displayPrice else null,
                finalUnitPrice = priceMinimum.ifEmpty { displayPrice }
            )
        }
    }
}
