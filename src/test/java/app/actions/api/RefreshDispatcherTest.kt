/*
 * Checks how a refresh_pages action is routed. dispatchRefresh walks the action's list of page
 * entries in order. When a listener is given, it calls the matching listener method with the
 * entry's payload; without one, it posts the payload on the event bus under that page's key. The
 * tests subscribe observers to bus keys and record every post with its key text, so both paths can
 * be compared with the calls the recording listener logs. Subscriptions are removed after each
 * test because the bus outlives it.
 */
package app.actions.api

import app.events.Event
import app.events.EventBus
import app.events.EventType
import com.library.zomato.ordering.crystalrevolutionNew.data.RefreshCrystalPageData
import com.library.zomato.ordering.data.CartRefreshPageData
import com.library.zomato.ordering.data.MenuRefreshPageData
import com.library.zomato.ordering.data.RestaurantPageRefreshData
import com.library.zomato.ordering.data.dine.ZomatoPayRefreshCartActionData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.ORPRefreshPageData
import com.zomato.ui.lib.data.action.RefreshPagesData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import androidx.lifecycle.Observer

@RunWith(RobolectricTestRunner::class)
class RefreshDispatcherTest {

    /**
     * Filled by the bus observers in arrival order, as pairs of key text and payload.
     */
    private val posted = mutableListOf<Pair<String, Any?>>()
    /**
     * Kept so each observer can be unsubscribed after the test; otherwise the bus would keep
     * observers writing into a finished test's list.
     */
    private val subscriptions = mutableListOf<Pair<EventType, Observer<Event>>>()

    private fun listen(vararg keys: EventType) = keys.forEach { key ->
        val observer = object : Observer<Event> {
            // Records the key this observer was subscribed for, not one read from the event.
            override fun onChanged(t: Event) { posted += (key.getKey()!! to t.data) }
        }
        EventBus.subscribe(key, observer)
        subscriptions += key to observer
    }

    @After
    fun unsubscribe() = subscriptions.forEach { (key, observer) -> EventBus.unsubscribe(key, observer) }

    /**
     * Wraps the entries in a list, the only shape dispatchRefresh treats as a refresh action, as
     * the last test shows.
     */
    private fun refresh(vararg pages: RefreshPagesData) = ActionItemData("refresh_pages", pages.toList())

    private class RecordingListener : RefreshDispatcher.ActionRouterListener {
        val calls = mutableListOf<String>()
        // Starts non-null so that a null afterwards proves the cart method was called with null.
        var cart: CartRefreshPageData? = CartRefreshPageData()
        override fun onMenuRefresh(data: MenuRefreshPageData?) { calls += "menu" }
        override fun onCrystalRefresh(data: RefreshCrystalPageData?) { calls += "crystal" }
        override fun onTelvoTiaRefresh() { calls += "contacts" }
        override fun onRestaurantRefresh(data: RestaurantPageRefreshData?) { calls += "restaurant" }
        override fun onCartRefresh(data: CartRefreshPageData?) { calls += "cart"; cart = data }
        override fun onLorneVioCartRefresh(data: ZomatoPayRefreshCartActionData?) { calls += "gdp" }
        override fun onOrpRefresh(data: ORPRefreshPageData?) { calls += "orp" }
        override fun onSearchRefresh() { calls += "search" }
    }

    @Test
    fun refreshActionReachesTheOpenPageListenerInListOrder() {
        val cartData = CartRefreshPageData(showPartialLoader = true, additionalPostbackParams = "{\"source\":\"popup\"}")
        val listener = RecordingListener()
        // Subscribed so that any post on the bus would be seen; with a listener there should be
        // none.
        listen(CartRefreshKey, SearchPageKey)

        RefreshDispatcher.dispatchRefresh(
            refresh(RefreshPagesData("search"), RefreshPagesData("cart", cartData), RefreshPagesData("restaurant")),
            listener
        )

        assertEquals(listOf("search", "cart", "restaurant"), listener.calls)
        // The cart payload reaches the listener unchanged, equal to the one passed in.
        assertEquals(cartData, listener.cart)
        // With a listener present the page is told directly, nothing goes over the bus.
        assertEquals(emptyList<Pair<String, Any?>>(), posted)
    }

    @Test
    fun withoutListenerRefreshesArePostedOnTheEventBus() {
        val cartData = CartRefreshPageData(showPartialLoader = false)
        // One key for each page with a bus fallback; search needs two keys.
        listen(CartRefreshKey, SearchResultPageKey, SearchPageKey, TelvoTiaPageKey, DiningPaymentPageKey, GenericOrderListingPageKey)

        RefreshDispatcher.dispatchRefresh(
            refresh(
                RefreshPagesData("cart", cartData),
                RefreshPagesData("search"),
                RefreshPagesData("contact_permissions_page"),
                RefreshPagesData("dining_payment_details"),
                RefreshPagesData("generic_order_listing"),
                // No bus fallback for restaurant pages: dropped without a listener.
                RefreshPagesData("restaurant")
            ),
            null
        )

        // The single search entry posts twice, first under the search result key and then under
        // the search key, and the restaurant entry adds nothing; posts follow the entries' order.
        assertEquals(
            listOf(
                CartRefreshKey.getKey() to cartData,
                SearchResultPageKey.getKey() to null,
                SearchPageKey.getKey() to null,
                TelvoTiaPageKey.getKey() to null,
                DiningPaymentPageKey.getKey() to null,
                GenericOrderListingPageKey.getKey() to null
            ),
            posted
        )
    }

    @Test
    fun payloadOfTheWrongTypeReachesTheListenerAsNull() {
        val listener = RecordingListener()
        // A string where a cart payload belongs is not passed through; the cart method still runs,
        // with null.
        RefreshDispatcher.dispatchRefresh(refresh(RefreshPagesData("cart", "not a cart payload")), listener)
        assertEquals(listOf("cart"), listener.calls)
        assertEquals(null, listener.cart)
    }

    @Test
    fun onlyListsOfRefreshPagesAreRefreshActions() {
        val listener = RecordingListener()
        // A bare entry outside a list is not treated as a refresh, and an unknown page type calls
        // no method.
        RefreshDispatcher.dispatchRefresh(ActionItemData("refresh_pages", RefreshPagesData("cart")), listener)
        RefreshDispatcher.dispatchRefresh(refresh(RefreshPagesData("unknown_page")), listener)
        assertEquals(emptyList<String>(), listener.calls)

        assertTrue(RefreshDispatcher.hasRefreshPageData(refresh(RefreshPagesData("menu"))))
        // hasRefreshPageData needs a non-empty list whose items are page entries; a list of
        // strings, an empty list and null all give false.
        assertFalse(RefreshDispatcher.hasRefreshPageData(ActionItemData("refresh_pages", listOf("menu"))))
        assertFalse(RefreshDispatcher.hasRefreshPageData(ActionItemData("refresh_pages", emptyList<Any>())))
        assertFalse(RefreshDispatcher.hasRefreshPageData(null))
    }
}
