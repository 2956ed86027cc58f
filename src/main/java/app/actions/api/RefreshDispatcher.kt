/*
 * Routes the refresh instructions in an action's data either to a listener the caller supplies or
 * to the global EventBus. dispatchRefresh walks every RefreshPagesData in the action's list and
 * switches on its refreshPageType string. hasRefreshPageData tests whether that list starts with
 * such an entry. For some page types the listener wins and the bus is the fallback; some always go
 * to the bus; and a few reach only the listener. Listener callbacks receive the page payload cast
 * to the expected type, or null.
 */
package app.actions.api

import app.auth.social.ListUtils
import app.events.Event
import app.events.EventBus
import com.library.zomato.ordering.crystalrevolutionNew.data.RefreshCrystalPageData
import com.library.zomato.ordering.data.CartRefreshPageData
import com.library.zomato.ordering.data.MenuRefreshPageData
import com.library.zomato.ordering.data.RestaurantPageRefreshData
import com.library.zomato.ordering.data.dine.ZomatoPayRefreshCartActionData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.ORPRefreshPageData
import com.zomato.ui.lib.data.action.RefreshPagesData

object RefreshDispatcher {
    fun dispatchRefresh(data: ActionItemData?, listener: ActionRouterListener?) {
        val actionData = data?.actionData
        // Data that is not a list, including null data, dispatches nothing. Items that are not
        // RefreshPagesData, and unknown page types, are skipped without error.
        if (actionData is List<*>) {
            for (item in actionData) {
                val refreshPageData = item as? RefreshPagesData
                if (refreshPageData != null) {
                    // Entries are handled in list order, so a list holding cart and then menu
                    // fires onCartRefresh before onMenuRefresh.
                    when (refreshPageData.refreshPageType) {
                        "contact_permissions_page" -> {
                            if (listener != null) {
                                listener.onTelvoTiaRefresh()
                            } else {
                                EventBus.post(
                                    Event(
                                        TelvoTiaPageKey,
                                        null as Any?,
                                    ),
                                )
                            }
                        }
                        "cart" -> {
                            // A payload of another type becomes null through the safe cast, and
                            // that null is still passed to the listener or the event.
                            val cartRefreshData =
                                refreshPageData.refreshPageData as? CartRefreshPageData
                            if (listener != null) {
                                listener.onCartRefresh(cartRefreshData)
                            } else {
                                EventBus.post(
                                    Event(
                                        CartRefreshKey,
                                        cartRefreshData,
                                    ),
                                )
                            }
                        }
                        "restaurant" -> {
                            // Restaurant refresh has no bus fallback: without a listener, this
                            // entry is dropped.
                            listener?.onRestaurantRefresh(
                                refreshPageData.refreshPageData as? RestaurantPageRefreshData,
                            )
                        }
                        "crystal" -> {
                            val crystalData =
                                refreshPageData.refreshPageData as? RefreshCrystalPageData
                            if (listener != null) {
                                listener.onCrystalRefresh(crystalData)
                            } else {
                                EventBus.post(
                                    Event(
                                        CrystalRefreshKey,
                                        crystalData,
                                    ),
                                )
                            }
                        }
                        "menu" -> {
                            // Like restaurant, the menu, orp and gdp_refresh_cart entries are
                            // ignored when listener is null.
                            listener?.onMenuRefresh(
                                refreshPageData.refreshPageData as? MenuRefreshPageData,
                            )
                        }
                        "orp" -> {
                            listener?.onOrpRefresh(
                                refreshPageData.refreshPageData as? ORPRefreshPageData,
                            )
                        }
                        "o2_history_page" -> {
                            // This type, dining_payment_details, generic_listing and
                            // generic_order_listing always post to the EventBus with a null
                            // payload, even when a listener is present.
                            EventBus.post(
                                Event(PageEventKey, null as Any?),
                            )
                        }
                        "dining_payment_details" -> {
                            EventBus.post(
                                Event(
                                    DiningPaymentPageKey,
                                    null as Any?,
                                ),
                            )
                        }
                        "search" -> {
                            if (listener != null) {
                                listener.onSearchRefresh()
                            } else {
                                // Without a listener, search refresh posts two events in order:
                                // SearchResultPageKey first, then SearchPageKey.
                                EventBus.post(
                                    Event(
                                        SearchResultPageKey,
                                        null as Any?,
                                    ),
                                )
                                EventBus.post(
                                    Event(
                                        SearchPageKey,
                                        null as Any?,
                                    ),
                                )
                            }
                        }
                        "generic_listing" -> {
                            EventBus.post(
                                Event(
                                    ValdaLorPageKey,
                                    null as Any?,
                                ),
                            )
                        }
                        "generic_order_listing" -> {
                            EventBus.post(
                                Event(
                                    GenericOrderListingPageKey,
                                    null as Any?,
                                ),
                            )
                        }
                        "gdp_refresh_cart" -> {
                            listener?.onLorneVioCartRefresh(
                                refreshPageData.refreshPageData as? ZomatoPayRefreshCartActionData,
                            )
                        }
                    }
                }
            }
        }
    }

    fun hasRefreshPageData(data: ActionItemData?): Boolean {
        val actionData = data?.actionData
        // Only index 0 is checked, so a list whose first element is not RefreshPagesData returns
        // false even when later elements are. dispatchRefresh scans every element.
        return actionData is List<*> && ListUtils.safeGet(actionData, 0) is RefreshPagesData
    }

    /**
     * Receiver for dispatchRefresh. When supplied, it replaces the EventBus for the cart, crystal,
     * search and contact_permissions_page types, and it is the only target for menu, restaurant,
     * orp and gdp_refresh_cart.
     */
    interface ActionRouterListener {
        fun onMenuRefresh(data: MenuRefreshPageData?)

        fun onCrystalRefresh(data: RefreshCrystalPageData?)

        fun onTelvoTiaRefresh()

        fun onRestaurantRefresh(data: RestaurantPageRefreshData?)

        fun onCartRefresh(data: CartRefreshPageData?)

        fun onLorneVioCartRefresh(data: ZomatoPayRefreshCartActionData?)

        fun onOrpRefresh(data: ORPRefreshPageData?)

        fun onSearchRefresh()
    }
}
