package com.library.zomato.ordering.menucart.views

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.actions.SignedInStart
import app.actions.SignedInStart.find
import app.actions.SignedInStart.waitFor
import app.ui.utils.getSpacingHeight
import com.application.zomato.R
import com.application.zomato.newRestaurant.view.ResMenuCartActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.ApiStubServer
import java.io.File

/**
 * The order link (zomato://order/{id}) opens the restaurant page on its menu tab; the menu page
 * shows the categories and dishes of the menu answer, and adding a dish shows the cart bar with
 * the count and the total, its row the count; a tap on the bar opens the cart page.
 */
@RunWith(RobolectricTestRunner::class)
class MenuPageTest {
    private val server = ApiStubServer(File("stubs/api"))

    @Before
    fun start() {
        server.start()
        SignedInStart.signInAt(12.97, 77.59, 4, placeId = "p1")
    }

    @After
    fun stop() = server.stop()

    @Test
    fun orderLinkShowsTheMenuAndAnAddedDishInTheCartBar() {
        val page = SignedInStart.open("zomato://order/12345", ResMenuCartActivity::class.java)
        val list = page.findViewById<RecyclerView>(R.id.res_menu_list)
        waitFor { find(list, "Paneer Rice Bowl") != null }
        SignedInStart.idle()

        // The menu answer's restaurant, its two categories and their dishes with prices.
        assertTrue(server.requests.any { it.requestUrl?.encodedPath == "/v2/order/menu.json/12345" })
        assertNotNull(find(list, "Mains"))
        assertNotNull(find(list, "Bowls"))
        assertNotNull(find(list, "Paneer Rice Bowl"))
        assertNotNull(find(list, "₹249"))
        // The search bar spans the page; a dish row's stepper reads "ADD" with a "+" button a finger wide, no out-of-stock tag under it.
        assertEquals(list.width, page.findViewById<View>(R.id.search_bar).width)
        var row = find(list, "Paneer Rice Bowl")!!
        while (row.parent !== list) row = row.parent as View
        val plus = (row.findViewById<android.view.ViewGroup>(R.id.dish_stepper)).getChildAt(2)
        assertTrue(plus.width >= 24 * page.resources.displayMetrics.density)
        assertEquals(View.GONE, row.findViewById<View>(R.id.out_of_stock_tag).visibility)
        list.scrollToPosition(4)
        SignedInStart.idle()
        assertNotNull(find(list, "Chicken Rice Bowl"))
        list.scrollToPosition(5)
        SignedInStart.idle()
        assertNotNull(find(list, "Desserts"))
        list.scrollToPosition(7)
        SignedInStart.idle()
        assertNotNull(find(list, "Brownie"))
        list.scrollToPosition(0)
        SignedInStart.idle()

        // No cart bar before a dish is added; adding the paneer bowl shows one item at its price.
        val bar = page.findViewById<View>(R.id.bt_menu)
        assertEquals(View.GONE, bar.visibility)
        SignedInStart.tap(page, "ADD")
        waitFor { bar.visibility == View.VISIBLE }
        assertEquals("₹249", bar.findViewById<TextView>(R.id.total_price).text.toString())
        // The dish's row counts it, and the cart bar lies whole on the screen.
        fun stepper() = generateSequence(find(list, "Paneer Rice Bowl")) { if (it.parent === list) null else it.parent as View }.last().findViewById<View>(R.id.dish_stepper)
        waitFor { find(stepper(), "1") != null }
        assertNotNull(find(stepper(), "1"))
        val shown = android.graphics.Rect()
        assertTrue(bar.getGlobalVisibleRect(shown) && shown.height() == bar.height)

        // A tap on the cart bar opens the cart page over the menu.
        SignedInStart.tap(page, "View cart")
        waitFor { page.supportFragmentManager.findFragmentByTag(MenuCartActivity.CART_FRAGMENT_TAG) != null }
        assertNotNull(page.supportFragmentManager.findFragmentByTag(MenuCartActivity.CART_FRAGMENT_TAG))
    }

    @Test
    fun theHeroRailsCardsAreAsTallAsItsTallestCard() {
        // The same menu with a hero rail of three dishes over its bowls.
        val answers = java.nio.file.Files.createTempDirectory("api").toFile()
        File("stubs/api").copyRecursively(answers)
        val menu = File(answers, "v2/order/menu.json/12345.POST.json")
        menu.writeText(menu.readText().replace("\"id\": \"menu_tab_o2_id\",",
            "\"id\": \"menu_tab_o2_id\", \"hero_rail\": {\"menu_id\": \"m1\", \"category_id\": \"c1\", \"item_ids\": [\"i101\", \"i102\", \"i201\"]},"))
        val railAnswers = ApiStubServer(answers).also { it.start() }
        try {
            val page = SignedInStart.open("zomato://order/12345", ResMenuCartActivity::class.java)
            val list = page.findViewById<RecyclerView>(R.id.res_menu_list)
            waitFor { list.findViewById<android.view.ViewGroup>(R.id.scroll_container)?.childCount == 3 }
            val cards = list.findViewById<android.view.ViewGroup>(R.id.scroll_container)
            // Each card gets the tallest card's height (its content, a femto gap and micro spacing
            // above and below), however many cards the rail holds.
            val micro = page.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
            val femto = page.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
            val tallest = (0 until cards.childCount).maxOf { i ->
                cards.getChildAt(i).findViewById<View>(R.id.containerView).getSpacingHeight(page, femto)
            }
            for (i in 0 until cards.childCount) {
                assertEquals(micro + tallest + micro, cards.getChildAt(i).findViewById<View>(R.id.containerView).layoutParams.height)
            }
        } finally {
            railAnswers.stop()
            answers.deleteRecursively()
        }
    }

    @Test
    fun aDishServedAsNotVisibleShowsOutOfStockWithNoStepper() {
        // Restaurant 12348's brownie comes without is_visible: it is out of stock.
        val page = SignedInStart.open("zomato://order/12348", ResMenuCartActivity::class.java)
        val list = page.findViewById<RecyclerView>(R.id.res_menu_list)
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        SignedInStart.idle()
        var row = find(list, "Brownie")!!
        while (row.parent !== list) row = row.parent as View
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.out_of_stock_tag).visibility)
        assertEquals(View.GONE, row.findViewById<View>(R.id.dish_stepper).visibility)
    }
}
