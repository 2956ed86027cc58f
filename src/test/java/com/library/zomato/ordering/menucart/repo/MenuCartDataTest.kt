/*
 * Exercises the menu and cart data layer against an ApiStubServer that serves files from
 * stubs/api. loadMenu passes a restaurant id to MenuDataFetcherImpl.initMenuCart and waits for one
 * of its callbacks. Later tests hand the loaded ZMenuInfo to MenuRepoImpl or put its dishes into a
 * MenuCartSharedModelImpl. Requests go to the server on other threads, while results reach the
 * callbacks through the main looper, so every wait loop both sleeps and idles the looper. The
 * network layer learns the server's URL from the app.api.url system property, which start sets
 * before each test.
 */
package com.library.zomato.ordering.menucart.repo

import android.os.Looper
import app.cart.messages.CartUtils
import app.cart.payment.MenuCustomisationViewModel2
import app.http.GsonHelper
import app.menu.filter2.MenuSearchResolver
import app.menucart.callbacks2.MenuCartInitCallback
import app.menucart.state.OrderNote
import com.library.zomato.ordering.common.OrderSDK
import com.library.zomato.ordering.data.BxgyOffer
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.data.Offer
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.data.RecommendedItemsResponse
import com.library.zomato.ordering.data.ZMenuInfo
import com.library.zomato.ordering.menucart.models.MenuCartInitModel
import com.library.zomato.ordering.menucart.models.CustomizationType
import com.library.zomato.ordering.menucart.models.OrderType
import com.library.zomato.ordering.menucart.rv.data.curator.MenuCustomizationDataCuratorImpl
import com.library.zomato.ordering.menucart.viewmodels.MenuCustomisationViewModel
import core.menu.shared.ResMenuSharedModel
import com.library.zomato.ordering.menucart.network.MenuDataFetcherImpl
import f.b.g.g.livedata.ApiCallback
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Call
import retrofit2.Response
import stubs.ApiStubServer
import java.io.File
import java.time.Duration

/** The menu's data: the menu answer read from the server, and the cart the menu's dishes go into. */
@RunWith(RobolectricTestRunner::class)
class MenuCartDataTest {

    private val server = ApiStubServer(File("stubs/api"))
    /**
     * MainScope runs coroutines on the main dispatcher; cancelling it in stop ends any loading
     * that a test left running.
     */
    private val scope = MainScope()

    @Before
    fun start() {
        // start returns the server's base URL, which is stored where the network layer reads it.
        System.setProperty("app.api.url", server.start())
    }

    @After
    fun stop() {
        scope.cancel()
        server.stop()
    }

    /**
     * Returns the loaded menu or the failure, with the other one null; if both are null, neither
     * callback came within the wait.
     */
    private fun loadMenu(resId: Int): Pair<ZMenuInfo?, Throwable?> {
        var menu: ZMenuInfo? = null
        var failure: Throwable? = null
        var done = false
        // Only the init model and the two callbacks are given; the other arguments are null or
        // empty, and the recommended-items callback ignores both of its outcomes.
        MenuDataFetcherImpl(scope).initMenuCart(
            MenuCartInitModel(resId, OrderType.DELIVERY, false),
            null,
            emptyMap(),
            null,
            null,
            object : MenuCartInitCallback {
                override fun onMenuInfoLoaded(menuInfo: ZMenuInfo, orderNote: OrderNote?) {
                    menu = menuInfo
                    done = true
                }

                override fun onFailure(t: Throwable?) {
                    failure = t
                    done = true
                }
            },
            object : ApiCallback<RecommendedItemsResponse?>() {
                override fun onFailureImpl(call: Call<RecommendedItemsResponse?>?, error: Throwable?) {}
                override fun onResponseImpl(call: Call<RecommendedItemsResponse?>?, response: Response<RecommendedItemsResponse?>?) {}
            },
        )
        // Up to 250 rounds, each a 20 ms sleep plus 20 ms of looper time, about 5 s of real time.
        // Sleeping lets the server thread answer, and idling lets the result reach the callback on
        // the main looper.
        for (i in 0 until 250) {
            if (done) break
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
        return Pair(menu, failure)
    }

    @Test
    fun menuAnswerGivesCategoriesWithTheirDishes() {
        val (menu, _) = loadMenu(12345)

        assertNotNull(menu)
        // The server records every request it gets. This check pins the endpoint and shows that
        // the restaurant id is the last segment of the path.
        val request = server.requests.first { it.requestUrl!!.encodedPath.contains("menu.json") }
        assertEquals("/v2/order/menu.json/12345", request.requestUrl!!.encodedPath)
        assertEquals("Green Bowl Kitchen", menu!!.restaurant.name)
        // Gathers categories across all menus in the answer; for restaurant 12345 the server's
        // answer yields two, Bowls and then Desserts.
        val categories = menu.menus.flatMap { it.categories.orEmpty() }
        assertEquals(listOf("Bowls", "Desserts"), categories.map { it.name })
        assertEquals(listOf("Gulab Jamun", "Brownie"), categories[1].items!!.map { it.name })
        // Every dish knows its category, and every category its menu, once the answer is read.
        assertTrue(categories.all { c -> c.menuId == "m1" && c.items!!.all { it.categoryId == c.id } })
    }

    @Test
    fun unknownRestaurantEndsInAFailure() {
        // The test expects an unknown id to end in onFailure, so menu stays null and failure is
        // set.
        val (menu, failure) = loadMenu(999)

        assertEquals(null, menu)
        assertNotNull(failure)
    }

    @Test
    fun addingDishesCountsThemInTheCart() {
        val (menu, _) = loadMenu(12345)
        // As the menu's add button does: the dish is picked and priced (with its chosen options) before it goes in.
        val dishes = menu!!.menus[0].categories!!.flatMap { it.items!! }.associateBy { it.id }.onEach { (_, dish) ->
            dish.setIsSelected(true)
            // calculateTotalPrice is an extension declared inside CartUtils, so with(CartUtils)
            // brings it into scope.
            dish.totalPrice = with(CartUtils) { dish.calculateTotalPrice() }
        }
        val cart = MenuCartSharedModelImpl(MenuCartInitModel(12345, OrderType.DELIVERY, false))
        assertTrue(cart.isCartEmpty)

        // Adding i101 twice, first 2 units and then 1, is expected to gather under one key as 3
        // units. With 1 unit of i201, the item count comes to 4.
        cart.addMenuItemInCart(dishes.getValue("i101"), 2, null)
        cart.addMenuItemInCart(dishes.getValue("i201"), 1, null)
        cart.addMenuItemInCart(dishes.getValue("i101"), 1, null)

        assertFalse(cart.isCartEmpty)
        assertEquals(4, cart.getCartItemCount(cart.selectedItems))
        assertEquals(3, cart.selectedItems.getValue("i101").sumOf { it.quantity })
        // Worked through: 3 × 249.0 for i101 plus 99.0 for i201 gives 846.0, checked to within
        // 0.001.
        assertEquals(3 * 249.0 + 99.0, cart.getLocalSubtotal(cart.selectedItems), 0.001)
    }

    @Test
    fun customisationRefusesAMissingRequiredChoice() {
        val (menu, _) = loadMenu(12345)
        val cart = MenuCartSharedModelImpl(MenuCartInitModel(12345, OrderType.DELIVERY, false))
        // The empty object compiles only because every member of ResMenuSharedModel has a default
        // body.
        val repo = MenuRepoImpl(cart, object : ResMenuSharedModel {}, MenuDataFetcherImpl(scope),
            MenuSearchResolver(scope, OrderSDK.getInstance().globalMenuSearchAliasesData))
        repo.onSuccess(menu)
        // Waits up to about 2 s for dish i102 to appear in menuMap, because the customisation
        // sheet looks the dish up there.
        for (i in 0 until 100) {
            if (repo.menuMap.containsKey("i102")) break
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
        val sheet = MenuCustomisationViewModel2(12345, repo, CustomizationType.Menu,
            customizationHelperData = CustomizationHelperData(itemId = "i102"))
        val customisation = MenuCustomisationViewModel(sheet, MenuCustomizationDataCuratorImpl(repo))
        // Must run before selectedItemLiveData is read. The test takes the first group of the
        // loaded dish to be the required size choice.
        sheet.fetchCustomisationDetails()
        val sizes = sheet.selectedItemLiveData.value!!.groups[0]

        sheet.clearGroupSelection(sizes)
        // With the size group cleared, the required choice is unmade, so onAddClicked returns
        // false and the cart stays empty. resetGroupSelection then restores the selection, and the
        // add goes through with one unit.
        assertFalse(customisation.onAddClicked(1, "", ""))
        assertTrue(repo.selectedItems.isEmpty())

        sheet.resetGroupSelection(sizes)
        assertTrue(customisation.onAddClicked(1, "", ""))
        assertEquals(1, repo.getCartItemCount(repo.selectedItems))
    }

    @Test
    fun buyTwoGetTwoFreesNoMoreUnitsThanTheItemLimitCovers() {
        // Buy 2 get 2 on at most 4 units, with 7 units of a 100 dish in the cart.
        val offerJson = """{"id":"bxgy1","buy_count":2,"get_count":2,"item_limit":4}"""
        val cart = MenuCartSharedModelImpl(MenuCartInitModel(12345, OrderType.DELIVERY, false))
        // The same JSON is parsed twice, so the cart's offer and the item's offer data are
        // separate objects.
        cart.dishOffers = listOf(Offer(Offer.OFFER_TYPE_BXGY, GsonHelper.getGson().fromJson(offerJson, BxgyOffer::class.java)))
        val item = OrderItem()
        item.setItem_id("i101")
        item.setQuantity(7)
        item.setUnit_cost(100.0)
        item.setTotal_cost(700.0)
        item.setOfferData(GsonHelper.getGson().fromJson(offerJson, BxgyOffer::class.java))

        cart.applyBxgyOffers(hashMapOf("i101" to arrayListOf(item)))

        // The 4 units the offer covers make one group: 2 free, the other 5 paid.
        val offer = item.getOfferData() as BxgyOffer
        assertEquals(2, offer.itemsFree)
        assertEquals(5, offer.itemsPaid)
        // 500.0 is the 5 paid units at the unit cost of 100.0, down from the item's total of
        // 700.0.
        assertEquals(500.0, offer.discountedPrice, 0.001)
    }

    @Test
    fun aTabWithoutMenusLeavesTheNextTabsDishesInTheMenu() {
        val (menu, _) = loadMenu(12347)
        // The food tab comes without menus; the drinks tab after it keeps its dishes.
        menu!!.menuTabs!!.first { it.id == "food" }.menus = null
        val cart = MenuCartSharedModelImpl(MenuCartInitModel(12347, OrderType.DELIVERY, false))
        val repo = MenuRepoImpl(cart, object : ResMenuSharedModel {}, MenuDataFetcherImpl(scope),
            MenuSearchResolver(scope, OrderSDK.getInstance().globalMenuSearchAliasesData))
        // The repo receives the menu only after the food tab's menus were set to null, so this
        // tests how onSuccess walks over the tabs.
        repo.onSuccess(menu)
        for (i in 0 until 100) {
            // Waits for menuInfoLD rather than menuMap, because the whole pass over the tabs is
            // what is under test.
            if (repo.menuInfoLD.value != null) break
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }

        assertNotNull(repo.menuInfoLD.value)
        assertTrue(repo.menuMap.keys.containsAll(listOf("i2301", "i2302", "i2401")))
        // menuTabItems maps a tab id to a pair whose second part is a set of dish ids. The drinks
        // tab must keep all three ids even though the food tab before it has no menus.
        assertEquals(setOf("i2301", "i2302", "i2401"), repo.menuTabItems["drinks"]?.second)
    }
}
