package com.library.zomato.ordering.menucart.views

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.actions.SignedInStart
import app.actions.SignedInStart.find
import app.actions.SignedInStart.tapIn
import app.actions.SignedInStart.waitFor
import com.application.zomato.newRestaurant.view.ResMenuCartActivity
import com.library.zomato.ordering.R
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
 * A box combo (the order link 12349's Bowl Box: any 2 of 3 bowls). Its first add goes through the
 * dish's customisation sheet; "+" then offers the repeat sheet, whose "I'll choose" hands the box
 * on to the box sheet: bowls are picked one by one, the add button shows only once the box is
 * full, a third bowl is refused with the box's own message, and adding puts the second box in
 * the cart.
 */
@RunWith(RobolectricTestRunner::class)
class MenuBoxComboTest {
    private val server = ApiStubServer(File("stubs/api"))

    @Before
    fun start() {
        server.start()
        SignedInStart.signInAt(12.97, 77.59, 4, placeId = "p1")
    }

    @After
    fun stop() = server.stop()

    @Test
    fun aBoxIsFilledBowlByBowlInTheBoxSheet() {
        val page = SignedInStart.open("zomato://order/12349", ResMenuCartActivity::class.java)
        val list = page.findViewById<RecyclerView>(R.id.res_menu_list)
        waitFor { find(list, "Bowl Box") != null }
        SignedInStart.idle()

        // The first box: its bowls are picked in the dish's customisation sheet.
        tapIn(list, "Bowl Box", "ADD")
        val first = sheet(page, MenuCartActivity.CUSTOMIZATION_TAG)
        startingWith(first, "Paneer Tikka Bowl")!!.performClick()
        SignedInStart.idle()
        startingWith(first, "Chole Bowl")!!.performClick()
        SignedInStart.idle()
        first.findViewById<TextView>(R.id.button).performClick()
        val bar = page.findViewById<View>(R.id.bt_menu)
        waitFor { bar.visibility == View.VISIBLE }
        assertEquals("₹299", bar.findViewById<TextView>(R.id.total_price).text.toString())
        assertEquals("1 item", bar.findViewById<TextView>(R.id.item_count).text.toString())

        // "+" on the box in the cart, then "I'll choose": the box sheet opens.
        waitFor { page.supportFragmentManager.findFragmentByTag(MenuCartActivity.CUSTOMIZATION_TAG) == null }
        tapIn(list, "Bowl Box", "+")
        val repeat = sheet(page, RepeatCustomisationFragment.TAG)
        find(repeat, "I'll choose")!!.performClick()
        val box = sheet(page, MenuCartActivity.CUSTOMIZATION_TAG)
        assertTrue(page.supportFragmentManager.findFragmentByTag(MenuCartActivity.CUSTOMIZATION_TAG) is BoxMenuCustomizationFragment)
        assertNotNull(find(box, "Build your Bowl Box"))
        val count = box.findViewById<TextView>(R.id.item_count)
        val addBar = box.findViewById<View>(R.id.button_container)
        assertEquals("Add 2 items to your box", count.text.toString())
        assertEquals("₹299", box.findViewById<TextView>(R.id.total_price).text.toString())
        val bowls = box.findViewById<RecyclerView>(R.id.recycler_view)

        // One bowl only: the box is not full, so there is no add button yet.
        row(bowls, 2)
        tapIn(bowls, "Rajma Bowl", "ADD")
        waitFor { count.text.toString() == "1 of 2 items selected" }
        assertEquals("1 of 2 items selected", count.text.toString())
        assertEquals(View.GONE, addBar.visibility)

        // The second bowl fills it: the add button shows.
        row(bowls, 3)
        tapIn(bowls, "Chole Bowl", "ADD")
        waitFor { addBar.visibility == View.VISIBLE }
        assertEquals("2 of 2 items selected", count.text.toString())

        // A third bowl is refused with the box's message; the box keeps its two.
        row(bowls, 1)
        tapIn(bowls, "Paneer Tikka Bowl", "ADD")
        val message = box.findViewById<TextView>(R.id.proOfferView)
        waitFor { message.text.toString() == "Your box holds only 2 bowls" }
        assertEquals("Your box holds only 2 bowls", message.text.toString())
        assertEquals("2 of 2 items selected", count.text.toString())

        // Adding puts the second box in the cart.
        box.findViewById<TextView>(R.id.button).performClick()
        waitFor { bar.findViewById<TextView>(R.id.total_price).text.toString() == "₹598" }
        assertEquals("₹598", bar.findViewById<TextView>(R.id.total_price).text.toString())
        assertEquals("2 items", bar.findViewById<TextView>(R.id.item_count).text.toString())
    }

    /** Scrolls [list] to its row [position]. */
    private fun row(list: RecyclerView, position: Int) {
        list.scrollToPosition(position)
        SignedInStart.idle()
    }

    /** The shown text view whose text starts with [text] (an option and its price), or null. */
    private fun startingWith(view: View, text: String): View? {
        if (view is TextView && view.text.startsWith(text) && view.isShown) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) startingWith(view.getChildAt(i), text)?.let { return it }
        return null
    }

    /** The decor view of the sheet shown under [tag], once it is there. */
    private fun sheet(page: ResMenuCartActivity, tag: String): View {
        waitFor { (page.supportFragmentManager.findFragmentByTag(tag) as? DialogFragment)?.dialog != null }
        SignedInStart.idle()
        return (page.supportFragmentManager.findFragmentByTag(tag) as DialogFragment).dialog!!.window!!.decorView
    }
}
