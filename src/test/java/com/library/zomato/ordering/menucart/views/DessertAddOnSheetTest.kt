package com.library.zomato.ordering.menucart.views

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.actions.SignedInStart
import app.actions.SignedInStart.find
import app.actions.SignedInStart.tapIn
import app.actions.SignedInStart.waitFor
import com.application.zomato.newRestaurant.view.ResMenuCartActivity
import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.ApiStubServer
import java.io.File
import java.time.Duration

/**
 * Dessert / add-on upsell: the cart answer's suggestion row (its open_suggested_order_items action)
 * opens the add-on sheet over the cart, which lists the suggested dishes that are on the menu; a
 * dessert added there lands in the cart, one past the dish's limit is refused with a message, and
 * the sheet's button closes it.
 */
@RunWith(RobolectricTestRunner::class)
class DessertAddOnSheetTest {
    private val server = ApiStubServer(File("stubs/api"))

    @Before
    fun start() {
        server.start()
        SignedInStart.signInAt(12.97, 77.59, 4, placeId = "p1")
    }

    @After
    fun stop() = server.stop()

    private fun text(root: View, id: Int) = root.findViewById<TextView>(id).text.toString()

    /** Opens the menu, adds a dish and opens the cart's dessert suggestion: the add-on sheet, its rows shown. */
    private fun openDessertSheet(page: ResMenuCartActivity): DessertSuperAddOnFragment {
        val menu = page.findViewById<RecyclerView>(R.id.res_menu_list)
        waitFor { find(menu, "Paneer Rice Bowl") != null }
        SignedInStart.idle()
        tapIn(menu, "Paneer Rice Bowl", "ADD")
        waitFor { page.findViewById<View>(R.id.bt_menu).visibility == View.VISIBLE }

        // The cart page shows the answer's suggestion row; a tap opens the add-on sheet.
        SignedInStart.tap(page, "View cart")
        waitFor { page.supportFragmentManager.findFragmentByTag(MenuCartActivity.CART_FRAGMENT_TAG) != null }
        val cart = page.supportFragmentManager.findFragmentByTag(MenuCartActivity.CART_FRAGMENT_TAG) as CartFragment
        val cartRows = cart.dialog!!.window!!.decorView.findViewById<RecyclerView>(R.id.cart_recycler_view)
        waitFor { find(cartRows, "Complete your meal") != null }
        var suggestion = find(cartRows, "Complete your meal")!!
        while (!suggestion.hasOnClickListeners()) suggestion = suggestion.parent as View
        suggestion.performClick()
        SignedInStart.idle()
        waitFor { page.supportFragmentManager.findFragmentByTag(MenuCartActivity.DESSERT_SHEET_TAG)?.view != null }
        val sheet = page.supportFragmentManager.findFragmentByTag(MenuCartActivity.DESSERT_SHEET_TAG) as DessertSuperAddOnFragment
        // The sheet shows its rows a moment (100 ms) after they are built.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        waitFor { find(sheet.requireView().findViewById<RecyclerView>(R.id.recycler_view), "Brownie") != null }
        return sheet
    }

    @Test
    fun cartSuggestionOpensTheDessertSheetAndAnAddedDessertLandsInTheCart() {
        val page = SignedInStart.open("zomato://order/12345", ResMenuCartActivity::class.java)
        val sheet = openDessertSheet(page)
        val bar = page.findViewById<View>(R.id.bt_menu)
        val view = sheet.requireView()
        val list = view.findViewById<RecyclerView>(R.id.recycler_view)

        // The sheet's title and the suggested dishes that are on the menu (the third id is not).
        assertEquals("Add a dessert", text(view, R.id.title))
        assertEquals(listOf("Gulab Jamun", "Brownie"), sheet.adapter!!.items.map { (it as MenuItemData).name })
        assertEquals(View.GONE, view.findViewById<View>(R.id.layout_bt_menu).visibility)

        // Two brownies: the sheet's button counts them at their price.
        tapIn(list, "Brownie", "ADD")
        val button = view.findViewById<View>(R.id.bt_menu)
        waitFor { view.findViewById<View>(R.id.layout_bt_menu).visibility == View.VISIBLE }
        assertEquals("1 · item added", text(button, R.id.item_count))
        assertEquals("₹129", text(button, R.id.total_price))
        // The button now takes room below the list: the brownie row is scrolled to.
        list.scrollToPosition(1)
        SignedInStart.idle()
        tapIn(list, "Brownie", "+")
        waitFor { text(button, R.id.item_count) == "2 · items added" }
        assertEquals("₹258", text(button, R.id.total_price))

        // A third is over the dish's limit of two: refused with a message, the count stays.
        tapIn(list, "Brownie", "+")
        assertEquals("You can add only 2 of this item", ShadowToast.getTextOfLatestToast())
        assertEquals("2 · items added", text(button, R.id.item_count))

        // The button closes the sheet; the brownies are in the cart: the cart bar counts them.
        button.performClick()
        SignedInStart.idle()
        waitFor { page.supportFragmentManager.findFragmentByTag(MenuCartActivity.DESSERT_SHEET_TAG) == null }
        assertNull(page.supportFragmentManager.findFragmentByTag(MenuCartActivity.DESSERT_SHEET_TAG))
        waitFor { text(bar, R.id.item_count) == "3 items" }
        assertEquals("₹507", text(bar, R.id.total_price))
    }

    @Test
    fun aDessertTakenOutAgainLeavesTheSheetEmpty() {
        val sheet = openDessertSheet(SignedInStart.open("zomato://order/12345", ResMenuCartActivity::class.java))
        val view = sheet.requireView()
        val list = view.findViewById<RecyclerView>(R.id.recycler_view)

        // One brownie in, then out again as the row's minus takes it: the sheet counts none.
        tapIn(list, "Brownie", "ADD")
        waitFor { view.findViewById<View>(R.id.layout_bt_menu).visibility == View.VISIBLE }
        val brownie = sheet.adapter!!.items.first { (it as MenuItemData).name == "Brownie" } as MenuItemData
        sheet.viewModel!!.removeItem(brownie)
        SignedInStart.idle()
        assertEquals(View.GONE, view.findViewById<View>(R.id.layout_bt_menu).visibility)
    }
}
