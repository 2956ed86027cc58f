/*
 * Orders a cart's items for the checkout screen and turns one order item into the row data the
 * cart list shows. sortCartForCheckout flattens the cart map into one list. It then puts each item
 * into exactly one bucket and joins the buckets in a fixed order. toCartOrderItemData reads
 * currency, gold state, menu items, tags and selected items from a CartRecommendationSource, and
 * asks goldDiscountTextFor for the gold saving text. The same source is held as a field and also
 * passed in, and both are read in one call.
 */
package app.cart.mapper

import app.cart.messages.CartMessageHelper
import app.cart.messages.CartUtils
import app.cart.messages.CartUtils.CartHelper.flattenCart
import app.cart.messages.CartUtils.CartHelper.sortByUnitCostDesc
import app.cart.payment.CartRecommendationSource
import app.auth.social.ListUtils
import com.library.zomato.ordering.data.BaseOfferData
import com.library.zomato.ordering.data.BxgyOffer
import com.library.zomato.ordering.data.FreebieOffer
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.menucart.gold.data.OrderGoldData
import com.library.zomato.ordering.menucart.rv.data.cart.CartOrderItemData

open class CartItemSorter(private val repo: CartRecommendationSource) {

    /**
     * Result order is: BXGY groups, plain items, available always-show items, meal items,
     * unavailable always-show items, plan items, freebie items. The input map is not changed.
     */
    fun sortCartForCheckout(cart: HashMap<String, ArrayList<OrderItem>>): ArrayList<OrderItem> {
        val sortedCart = ArrayList<OrderItem>()

        val cartAsList = cart.flattenCart()

        val orderByBxgyIds: HashMap<String, Pair<BaseOfferData, ArrayList<OrderItem>>> = HashMap()
        val nonOfferUnavailableItems = arrayListOf<OrderItem>()
        val mealItem = arrayListOf<OrderItem>()
        val alwaysShowOnCheckoutAsAvailable: ArrayList<OrderItem> = ArrayList()
        val alwaysShowOnCheckoutAsUnavailable: ArrayList<OrderItem> = ArrayList()
        val planItems: ArrayList<OrderItem> = ArrayList()
        val freedishItems = arrayListOf<OrderItem>()

        cartAsList.forEach { orderItem ->
            val offer = orderItem.offerData

            // The first matching branch wins, so the branches are ordered by precedence. An item
            // with isPlanItem true and a BxgyOffer goes only to planItems. An always-show item
            // with quantity 0 goes to the unavailable list whatever its offer is.
            when {
                orderItem.isPlanItem -> planItems.add(orderItem)
                orderItem.always_show_on_checkout ->
                    if (orderItem.quantity == 0) {
                        alwaysShowOnCheckoutAsUnavailable.add(orderItem)
                    } else {
                        alwaysShowOnCheckoutAsAvailable.add(orderItem)
                    }
                // Items sharing a BXGY offer id are gathered under that id, and the first item
                // seen supplies the offer kept in the pair.
                offer is BxgyOffer ->
                    offer.id?.also { id ->
                        if (orderByBxgyIds[id] == null) {
                            orderByBxgyIds[id] = Pair(offer, arrayListOf())
                        }

                        orderByBxgyIds[id]?.apply {
                            second.add(orderItem)
                        }
                    }
                // freedishQuantity is checked before the FreebieOffer test, so an item that has
                // both goes to mealItem.
                orderItem.freedishQuantity > 0 -> mealItem.add(orderItem)
                offer is FreebieOffer -> freedishItems.add(orderItem)
                else -> nonOfferUnavailableItems.add(orderItem)
            }
        }

        // Bxgy groups come first, followed by the remaining buckets in a fixed order
        orderByBxgyIds.entries.forEach {
            // Within each BXGY group, items are ordered by unit cost, highest first, before the
            // group is appended.
            it.value.second.sortByUnitCostDesc()
            sortedCart.addAll(it.value.second)
        }

        // Available always-show items are joined to the plain bucket, so they come right after it
        // and before meal items.
        nonOfferUnavailableItems.addAll(alwaysShowOnCheckoutAsAvailable)

        sortedCart.addAll(nonOfferUnavailableItems)
        sortedCart.addAll(mealItem)
        sortedCart.addAll(alwaysShowOnCheckoutAsUnavailable)
        sortedCart.addAll(planItems)
        sortedCart.addAll(freedishItems)
        return sortedCart
    }

    /**
     * Gives the gold text only for a gold-applicable item whose cost with gold is strictly below
     * total_cost. For example, total 200 and gold cost 180 gives the text, while 200 and 200 gives
     * "". With a null goldData it gives null, not "".
     */
    fun goldDiscountTextFor(goldData: OrderGoldData?, orderItem: OrderItem) =
        if (orderItem.isGoldApplicable &&
            orderItem.costAfterApplyingGold < orderItem.total_cost
        ) {
            goldData?.goldDiscountText
        } else {
            ""
        }

    fun toCartOrderItemData(
        orderItem: OrderItem,
        repo: CartRecommendationSource
    ): CartOrderItemData {
        val goldState = repo.goldState
        // This is true only when the gold state has a non-null first value and this item is not
        // gold-applicable.
        val isActiveGoldAccount = goldState.value?.first != null && !orderItem.isGoldApplicable

        val baseMenuItem = repo.getItemById(orderItem.item_id)
        // Customisation is offered only when the item allows it and its menu item is neither a
        // combo nor carries a comboType; a null menu item passes the combo-type check.
        val isCustomizable = orderItem.isEnableCustomisationOnCart
                && (!CartMessageHelper.isComboItem(baseMenuItem) && baseMenuItem?.comboType == null)

        return CartOrderItemData(
            orderItem,
            repo.currency,
            repo.currencySuffix,
            repo.isGoldApplied,
            goldDiscountTextFor(repo.getCartData().value?.goldData, orderItem),
            !orderItem.imageUrl.isNullOrBlank() && this.repo.isFlowSingleServe,
            true,
            orderItem.cartItemBackground,
            isActiveGoldAccount,
            repo.getTags(orderItem.checkoutTags)
                .mapNotNull { it.tagData },
            orderItem.offerData is BxgyOffer,
            repo.getCartData().value?.goldData?.goldUiConfig?.brandText?.text,
            isEnableCustomisationOnCart = isCustomizable,
            hasDietaryTags = this.repo.selectedItems.values
                .toList().any {
                    // True if the first entry of any selected-item list has a non-empty dietary
                    // tag image URL; a null result counts as false.
                    ListUtils.safeGet(it, 0)?.resultantDietaryTagImageUrl?.run { isNotEmpty() }
                        ?: false
                }
        )
    }
}
