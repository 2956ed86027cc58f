package com.library.zomato.ordering.menucart.views

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.actions.SignedInStart
import app.actions.SignedInStart.find
import app.actions.SignedInStart.tapIn
import app.actions.SignedInStart.waitFor
import com.application.zomato.R
import com.application.zomato.newRestaurant.view.ResMenuCartActivity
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
import org.robolectric.annotation.Config
import stubs.ApiStubServer
import java.io.File
import java.time.Duration

/**
 * A tap on a menu tab shows that tab's dishes; a tap back on the first shows its dishes again.
 * ADD on a dish of either tab shows its count on its row and the cart bar's count and total.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class MenuTabsTest {
    private val server = ApiStubServer(File("stubs/api"))

    @Before
    fun start() {
        server.start()
        SignedInStart.signInAt(12.97, 77.59, 4, placeId = "p1")
    }

    @After
    fun stop() = server.stop()

    @Test
    fun tappedTabShowsItsDishes() {
        val page = SignedInStart.open("zomato://order/12347", ResMenuCartActivity::class.java)
        val root = page.window.decorView
        waitFor { onScreen(root, "Butter Chicken") }
        assertNotNull("Butter Chicken not found in the Food tab", tabView(page, "food")?.let { find(it, "Butter Chicken") })
        assertTrue(onScreen(root, "Dal Makhani"))
        assertFalse(onScreen(root, "Mango Shake"))

        tapTab(root, "Drinks")
        waitFor { onScreen(root, "Mango Shake") }
        assertNotNull(tabView(page, "drinks")?.let { find(it, "Mango Shake") })
        assertTrue(onScreen(root, "Mango Shake"))
        assertTrue(onScreen(root, "Fresh Lime Soda"))
        assertFalse(onScreen(root, "Butter Chicken"))
        // A tap on the tab already shown keeps its page.
        tapTab(root, "Drinks")
        assertTrue(onScreen(root, "Cold Coffee"))
        assertFalse(onScreen(root, "Dal Makhani"))

        tapTab(root, "Food")
        waitFor { onScreen(root, "Butter Chicken") }
        assertTrue(onScreen(root, "Butter Chicken"))
        assertFalse(onScreen(root, "Mango Shake"))
    }

    @Test
    fun addedDishesShowTheirCountsAndTheCartBarTheirSum() {
        val page = SignedInStart.open("zomato://order/12347", ResMenuCartActivity::class.java)
        val root = page.window.decorView
        waitFor { onScreen(root, "Butter Chicken") }
        tapTab(root, "Drinks")
        waitFor { onScreen(root, "Mango Shake") }
        val drinks = tabView(page, "drinks")!!.findViewById<RecyclerView>(R.id.recyclerView)
        val bar = page.findViewById<View>(R.id.bt_menu)
        assertEquals(View.GONE, bar.visibility)

        // ADD on a drink: its row shows a stepper at 1, the cart bar one item at its price.
        tapIn(drinks, "Mango Shake", "ADD")
        waitFor { bar.visibility == View.VISIBLE && count(drinks, "Mango Shake") == "1" }
        assertEquals("1", count(drinks, "Mango Shake"))
        assertEquals("ADD", count(drinks, "Cold Coffee"))
        assertEquals("1 item", bar.findViewById<TextView>(R.id.item_count).text.toString())
        assertEquals("₹129", bar.findViewById<TextView>(R.id.total_price).text.toString())

        // A dish of the Food tab joins it: two items, the sum of both prices.
        tapTab(root, "Food")
        waitFor { onScreen(root, "Dal Makhani") }
        val food = tabView(page, "food")!!.findViewById<RecyclerView>(R.id.recyclerView)
        tapIn(food, "Dal Makhani", "ADD")
        waitFor { bar.findViewById<TextView>(R.id.item_count).text.toString() == "2 items" }
        assertEquals("1", count(food, "Dal Makhani"))
        assertEquals("2 items", bar.findViewById<TextView>(R.id.item_count).text.toString())
        assertEquals("₹328", bar.findViewById<TextView>(R.id.total_price).text.toString())
    }

    /** What the stepper of the row of [list] that shows [dish] reads: "ADD" or its count. */
    private fun count(list: RecyclerView, dish: String): String? {
        var row: View = find(list, dish) ?: return null
        while (row.parent !== list) row = row.parent as View
        if (find(row, "ADD") != null) return "ADD"
        val plus = find(row, "+") ?: return null
        return ((plus.parent as ViewGroup).getChildAt(1) as TextView).text.toString()
    }

    /** Taps the tab that reads [title] (a tab takes the tap itself: it has no click listener). */
    private fun tapTab(root: View, title: String) {
        var tab = find(root, title)
        while (tab != null && !tab.isClickable) tab = tab.parent as? View
        tab!!.performClick()
        // The pager slides to the tab's page frame by frame as it is drawn; Robolectric draws no frames itself.
        val frame = Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888))
        for (i in 0 until 60) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            root.draw(frame)
        }
    }

    /** Whether a shown text view that reads [text] lies (at least in part) on the screen. */
    private fun onScreen(view: View, text: String): Boolean {
        if (view is TextView && text.contentEquals(view.text) && view.isShown) return view.getGlobalVisibleRect(Rect())
        return view is ViewGroup && (0 until view.childCount).any { onScreen(view.getChildAt(it), text) }
    }

    /** The page of the menu tab [tabId] in the menu page's tab pager. */
    private fun tabView(page: FragmentActivity, tabId: String): View? =
        SignedInStart.allFragments(page.supportFragmentManager.fragments)
            .filterIsInstance<MenuTabFragment>()
            .firstOrNull { (it.arguments?.getSerializable("INIT_MODEL") as? MenuTabFragment.InitModel)?.menuTabId == tabId }
            ?.view
}
