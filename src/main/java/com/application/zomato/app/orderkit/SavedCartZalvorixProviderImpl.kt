/*
 * Keeps the zalvorix widget in step with saved carts, giving each cart identifier a fixed slot. A
 * cart holding dishes becomes a ZalvoRixData entry with title, action texts, click listener and
 * deeplink; a missing or empty cart has its slot emptied instead. Updates, clearing and removal
 * all run through removeCart, while syncCarts re-adds the entries the zalvorix reports for each
 * slot. The zalvorix singleton is the state all of these share.
 */
package com.application.zomato.app.orderkit

import app.resources3.ResourceUtils
import app.savedcart.store.SavedCartStore
import app.zomato.bridge.ZalvoRixClickListener
import com.application.zomato.R
import com.library.zomato.ordering.db.SavedCartIdentifier
import com.library.zomato.ordering.utils.getSavedCart
import com.library.zomato.ordering.utils.removeSavedCartFromCache
import com.zomato.ui.android.zalvorix.ZalvoRixData
import app.zalvorix.ZalvoRix
import app.commons.ui.widgets.zalvorix.CartView

class SavedCartZalvorixProviderImpl : SavedCartStore, app.navigation.CartCommunicator {

    /**
     * Null when no saved cart exists for the identifier, otherwise its item count.
     */
    override fun getCartSize(identifier: SavedCartIdentifier?): Int? = getSavedCart(identifier)?.getItemCount()

    /** A written saved cart refreshes its zalvorix entry (removeCart re-adds a cart that holds dishes). */
    override fun onSavedCartUpdated(identifier: SavedCartIdentifier?) = removeCart(identifier)

    /**
     * Fetched on first use, so the singleton is not touched until a cart method runs.
     */
    val zalvorix: ZalvoRix by lazy {
        ZalvoRix.getInstance()
    }

    /**
     * Despite the name, a cart that still holds dishes is re-added to the zalvorix; otherwise its
     * cache entry is dropped and its slot emptied.
     */
    override fun removeCart(cartIdentifier: SavedCartIdentifier?) {
        val cartModel = getSavedCart(cartIdentifier)
        // only carts that still hold dishes get an zalvorix entry
        if (cartModel != null && cartModel.getItemCount() > 0 && (cartModel.getOrder()?.dishes?.size ?: 0) > 0) {
            val savedCartId = cartModel.savedCartIdentifier
            // The slot comes from findCartPosition: 3 for O2_CART, 7 for GROCERY_CART.
            val aeroDataNew = ZalvoRixData(findCartPosition(savedCartId))

            aeroDataNew.title = cartModel.restaurantName
            aeroDataNew.subtitle = ResourceUtils.getString(R.string.saved_cart)
            aeroDataNew.leftActionText = ResourceUtils.getString(R.string.view_cart)
            aeroDataNew.setShowLeftIconAction(false)
            aeroDataNew.setShowRightIconAction(true)
            aeroDataNew.rightActionText = ResourceUtils.getString(R.string.remove)
            aeroDataNew.setRightActionTackbackText(ResourceUtils.getString(R.string.took_back))

            val id = when (savedCartId) {
                SavedCartIdentifier.GROCERY_CART -> "SAVED_GROCERY_CART"
                SavedCartIdentifier.O2_CART -> "SAVED_CART"
                else -> ""
            }
            aeroDataNew.id = id

            // The listener holds this provider and the cart id, so actions on the entry can call
            // back into removeCart and the rest.
            aeroDataNew.zalvoRixClickListener = ZalvoRixClickListener(this, savedCartId)
            aeroDataNew.setPersistantState(false)

            val deeplink = when {
                cartModel.isFromCart -> {
                    StringBuilder("zomato://takeaway/").append(cartModel.resId).toString()
                }
                cartModel.savedCartIdentifier == SavedCartIdentifier.GROCERY_CART -> {
                    StringBuilder("zomato://order/").append(cartModel.resId).append("?").append("flow_type").append("=").append("grocery").toString()
                }
                else -> {
                    StringBuilder("zomato://order/").append(cartModel.resId).toString()
                }
            }
            aeroDataNew.deeplink = deeplink

            aeroDataNew.imageUrl = cartModel.couponCode

            // The name is recorded only when the identifier is non-null, for example "O2_CART".
            cartIdentifier?.name?.let {
                zalvorix.zalvorixIds.add(it)
            }
            CartView.logFunnelEvent("zalvorix_funnel", "add_saved_cart_to_zalvorix", cartIdentifier?.name, "")
            zalvorix.addZalvorixData(aeroDataNew, true)
        } else {
            // A null cart only empties the slot, while a cart that exists but fails the dish check
            // also loses its cached copy.
            if (cartModel != null) {
                removeSavedCartFromCache(cartModel.savedCartIdentifier)
            }
            zalvorix.addEmptyZalvorix(findCartPosition(cartIdentifier), cartIdentifier?.name)
        }
    }

    /**
     * Runs removeCart on both identifiers, so carts that still hold dishes are re-added and only
     * empty ones are cleared.
     */
    override fun clearAll() {
        SavedCartIdentifier.values().forEach {
            removeCart(it)
        }
    }

    override fun syncCarts() {
        SavedCartIdentifier.values().forEach { identifier ->
            val position = findCartPosition(identifier)
            val zalvorixDataList = mutableListOf<ZalvoRixData>()
            // Each entry that fillZalvorixData places in the list for this slot gets its subtitle
            // and left action text reset to the localized strings, then is added again.
            zalvorix.fillZalvorixData(position, zalvorixDataList)

            zalvorixDataList.forEach {
                it.subtitle = ResourceUtils.getString(R.string.saved_cart)
                it.leftActionText = ResourceUtils.getString(R.string.view_cart)
                zalvorix.zalvorixIds.add(identifier.name)
                CartView.logFunnelEvent("zalvorix_funnel", "add_saved_cart_to_zalvorix", identifier.name, "")
                zalvorix.addZalvorixData(it, true)
            }
        }
    }

    override fun findCartPosition(cartIdentifier: SavedCartIdentifier?): Int {
        // The inner return exits the function, so a non-null identifier yields 7 or 3, and only a
        // null identifier reaches -1.
        return cartIdentifier?.run {
            return when (this) {
                SavedCartIdentifier.GROCERY_CART -> 7
                SavedCartIdentifier.O2_CART -> 3
            }
        } ?: -1
    }
}
