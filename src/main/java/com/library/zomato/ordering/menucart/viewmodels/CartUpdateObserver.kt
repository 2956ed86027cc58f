/*
 * Turns each cart change the repository publishes into a row update for the dessert add-on sheet.
 * It refreshes the view model's checkout button and logs an added or removed event for each order
 * item, chosen by the view model's trackHelper. It tags added items with the view model's
 * cartAddOnSource. It then posts a MenuItemPayload of the first item's id and the total quantity
 * into the MediatorLiveData it was built with. The view model registers it as that mediator's
 * source, so the trackHelper set by addItem or removeItem before a cart call decides which event
 * is logged.
 */
package com.library.zomato.ordering.menucart.viewmodels

import app.actions.api.OrderUtils
import app.order.lib.core.tracking.AnalyticsTracker
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.menucart.rv.data.MenuItemPayload
import com.library.zomato.ordering.menucart.tracking.RecommendCartAddOnTrackHelper
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import kotlin.Pair

class CartUpdateObserver(private val updateItemLD: MediatorLiveData<Any>,private val viewModel: DessertSuperAddOnViewModel) : Observer<Any?> {
    override fun onChanged(values: Any?) {
        values.let {
            // Only the Pair's second element, the dish's order items, is used; the first element
            // is ignored.
            var cartItems = (it as Pair<*, *>).second as ArrayList<OrderItem>?
            viewModel.updateCheckoutButton()
            for (orderItem in cartItems!!) {
                // trackHelper stays NONE until addItem or removeItem runs, so cart updates before
                // either of them are not logged.
                if (viewModel.trackHelper == RecommendCartAddOnTrackHelper.NONE) {
                    //do nothing
                } else if (viewModel.trackHelper == RecommendCartAddOnTrackHelper.REMOVING) {
                    // dish_rating is sent only for a rating above 0; a missing rating counts as
                    // 0.0 and sends null.
                    AnalyticsTracker.trackEvent(category = "O2AddOnBannerDishRemoved",
                        resId = (viewModel.cartRepo?.resId ?: 0).toString(),
                        userId = OrderUtils.getUserId().toString(),
                        categoryName = orderItem.categoryName,
                        cartItemIds = orderItem.item_id,
                        rank = orderItem.dishCategoryRank.toString(),
                        recommendedBy = viewModel.bannerName,
                        price = orderItem.price_display_text,
                        dish_rating = if ((orderItem.rating ?: 0.0) > 0) orderItem.rating.toString() else null
                    )
                } else {
                    AnalyticsTracker.trackEvent(category = "O2AddOnBannerDishAdded",
                        resId = (viewModel.cartRepo?.resId ?: 0).toString(),
                        userId = OrderUtils.getUserId().toString(),
                        categoryName = orderItem.categoryName,
                        cartItemIds = orderItem.item_id,
                        rank = orderItem.dishCategoryRank.toString(),
                        recommendedBy = viewModel.bannerName,
                        price = orderItem.price_display_text,
                        dish_rating = if ((orderItem.rating ?: 0.0) > 0) orderItem.rating.toString() else null
                    )

                    // Example: a first unit (quantity 1) gets initialSource cart_addon and a
                    // cleared currentSource; a later add to that entry (quantity 2 or more) sets
                    // only currentSource, so initialSource keeps the first source.
                    when {
                        orderItem.quantity == 1 -> {
                            orderItem.initialSource = viewModel.cartAddOnSource
                            orderItem.currentSource = null
                        }
                        orderItem.quantity > 1 -> {
                            orderItem.currentSource = viewModel.cartAddOnSource
                        }
                    }
                }
            }

            // Total units across entries: two entries with quantities 2 and 1 give 3.
            val quantity = cartItems.sumBy {
                 it.quantity
            }

            // An empty list yields the fallback id and quantity 0 in the payload.
            if (cartItems.isEmpty()) {
                cartItems = null
            }

            val itemId = cartItems?.get(0)?.item_id ?: ""
            val itemQuantity = quantity

            val payload = MenuItemPayload(itemId, itemQuantity)

            // notifyItemLiveData maps this payload's id to a row position.
            updateItemLD.value = payload
        }
    }
}
