package com.library.zomato.ordering.menucart.viewmodels

import app.actions.SignedInStart.waitFor
import app.cart.messages.MenuCartRvBuilder
import app.menu.analytics.MenuAnalyticsTracker
import app.menu.filter2.MenuSearchResolver
import com.library.zomato.ordering.common.OrderSDK
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.menucart.models.MenuCartInitModel
import com.library.zomato.ordering.menucart.models.OrderType
import com.library.zomato.ordering.menucart.network.MenuDataFetcherImpl
import com.library.zomato.ordering.menucart.repo.MenuCartSharedModelImpl
import com.library.zomato.ordering.menucart.repo.MenuRepoImpl
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.data.ZMenuItem
import com.zomato.commons.network.Resource
import core.menu.shared.ResMenuSharedModel
import com.library.zomato.ordering.order.address.v2.AddressResultModel
import java.lang.reflect.Proxy
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.ApiStubServer
import java.io.File

/** The menu page's view model: the menu it loads for a delivery address, and the cart bar its dishes fill. */
@RunWith(RobolectricTestRunner::class)
class MenuFragmentViewModelTest {

    private val server = ApiStubServer(File("stubs/api"))
    private val scope = MainScope()

    @Before
    fun start() {
        System.setProperty("app.api.url", server.start())
    }

    @After
    fun stop() {
        scope.cancel()
        server.stop()
    }

    private fun page(resId: Int): MenuFragmentViewModelImpl {
        val cart = MenuCartSharedModelImpl(MenuCartInitModel(resId, OrderType.DELIVERY, false))
        cart.selectedLocation = AddressResultModel(zomatoLocation = ZomatoLocation().apply { addressId = 7 })
        val search = MenuSearchResolver(scope, OrderSDK.getInstance().globalMenuSearchAliasesData)
        val repo = MenuRepoImpl(cart, object : ResMenuSharedModel {}, MenuDataFetcherImpl(scope), search)
        val page = MenuFragmentViewModelImpl(repo, rowsBuiltByTheTabs, MenuAnalyticsTracker, null)
        page.getPageStatus().observeForever {}
        page.loadMenu(null)
        waitFor { page.getPageStatus().value?.content.let { it == Resource.Status.SUCCESS || it == Resource.Status.ERROR } }
        return page
    }

    /** The rows are the tabs' work (their row builder is out of this build): the page itself never asks. */
    private val rowsBuiltByTheTabs = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MenuCartRvBuilder::class.java)) { _, m, _ ->
        throw AssertionError("the page asked the row builder for " + m.name)
    } as MenuCartRvBuilder

    /** A dish row as the menu shows it. */
    private fun row(dish: ZMenuItem) = MenuItemData(dish, null, null, "₹", false, 0, false, true, false, false, false, 0,
        "Mains", "m1", null, dish.categoryId, null, false, 2, false, null)

    @Test
    fun menuGivesItsTabCategoriesAndTheCartBarCountsDishes() {
        val page = page(12345)

        assertEquals(Resource.Status.SUCCESS, page.getPageStatus().value!!.content)
        assertEquals("Green Bowl Kitchen", page.getHeaderTitle().value!!.text)
        val tabs = page.getTabsLayoutEvent().value!!.content.menuTabs
        assertEquals(listOf("menu_tab_o2_id"), tabs.map { it.id })
        val categories = page.getMenuTab("menu_tab_o2_id")!!.menus!!.flatMap { it.categories.orEmpty() }
        assertEquals(listOf("Bowls", "Desserts"), categories.map { it.name })
        assertEquals(1, page.getCategoryPosition(categories[1]))
        assertFalse(page.getCheckoutButtonLiveData().value!!.show)

        val dishes = page.repository.menuMap
        page.addItem(row(dishes.getValue("i101")), 0)
        page.addItem(row(dishes.getValue("i201")), 2)
        page.addItem(row(dishes.getValue("i101")), 0)
        assertEquals(3, page.getCartItemCount().value)
        val bar = page.getCheckoutButtonLiveData().value!!
        assertTrue(bar.show)
        assertEquals(3, bar.count)
        assertEquals("₹597", bar.unitPrice.replace(" ", ""))

        page.removeItem(row(dishes.getValue("i101")), 0)
        assertEquals(2, page.getCartItemCount().value)
    }

    @Test
    fun dishWithARequiredChoiceOpensItsChoicesInsteadOfTheCart() {
        val page = page(12345)

        page.addItem(row(page.repository.menuMap.getValue("i102")), 1)

        assertEquals("i102", page.getCustomisationSheetEvent().value!!.content.itemId)
        assertEquals(0, page.getCartItemCount().value)
    }

    @Test
    fun unknownRestaurantLeavesThePageInError() {
        val page = page(999)

        assertEquals(Resource.Status.ERROR, page.getPageStatus().value!!.content)
        assertEquals(null, page.getTabsLayoutEvent().value)
    }
}
