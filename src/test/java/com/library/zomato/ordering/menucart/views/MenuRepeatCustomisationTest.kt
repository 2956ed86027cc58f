package com.library.zomato.ordering.menucart.views

import android.view.View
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
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.ApiStubServer
import java.io.File

/**
 * "+" on a dish with choices that the cart already holds (the order link's Chicken Rice Bowl, large
 * with extra cheese) offers its last choices again: "Repeat last" adds one more of the same line,
 * "I'll choose" opens the dish's customisation sheet, where leaving out the size is refused.
 */
@RunWith(RobolectricTestRunner::class)
class MenuRepeatCustomisationTest {
    private val server = ApiStubServer(File("stubs/api"))

    @Before
    fun start() {
        server.start()
        SignedInStart.signInAt(12.97, 77.59, 4, placeId = "p1")
    }

    @After
    fun stop() = server.stop()

    @Test
    fun plusOnACustomisedDishRepeatsItsLastChoicesOrOpensTheSheet() {
        val page = SignedInStart.open("zomato://order/12345", ResMenuCartActivity::class.java)
        val list = page.findViewById<RecyclerView>(R.id.res_menu_list)
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        list.scrollToPosition(4)
        waitFor { find(list, "Chicken Rice Bowl") != null }
        tapIn(list, "Chicken Rice Bowl", "ADD")
        val customisation = sheet(page, MenuCartActivity.CUSTOMIZATION_TAG)
        find(customisation, "Large  ₹60")!!.performClick()
        SignedInStart.idle()
        val options = customisation.findViewById<RecyclerView>(R.id.recycler_view)
        options.scrollToPosition(options.adapter!!.itemCount - 1)
        SignedInStart.idle()
        find(customisation, "Extra cheese  ₹30")!!.performClick()
        SignedInStart.idle()
        customisation.findViewById<TextView>(R.id.button).performClick()
        val bar = page.findViewById<View>(R.id.bt_menu)
        waitFor { bar.visibility == View.VISIBLE }
        assertEquals("₹379", bar.findViewById<TextView>(R.id.total_price).text.toString())

        // "+" on the dish: the repeat sheet shows its cart line, not the customisation sheet.
        tapIn(list, "Chicken Rice Bowl", "+")
        var repeat = sheet(page, RepeatCustomisationFragment.TAG)
        assertNull(page.supportFragmentManager.findFragmentByTag(MenuCartActivity.CUSTOMIZATION_TAG))
        assertNotNull(find(repeat, "Repeat last used customisation?"))
        assertNotNull(find(repeat, "Chicken Rice Bowl"))

        // "Repeat last": two of the same line, at the same price each.
        find(repeat, "Repeat last")!!.performClick()
        waitFor { bar.findViewById<TextView>(R.id.total_price).text.toString() == "₹758" }
        assertEquals("₹758", bar.findViewById<TextView>(R.id.total_price).text.toString())
        assertEquals("2 items", bar.findViewById<TextView>(R.id.item_count).text.toString())
        assertNull(page.supportFragmentManager.findFragmentByTag(RepeatCustomisationFragment.TAG))

        // "I'll choose": the customisation sheet opens afresh; without a size nothing is added.
        tapIn(list, "Chicken Rice Bowl", "+")
        repeat = sheet(page, RepeatCustomisationFragment.TAG)
        find(repeat, "I'll choose")!!.performClick()
        val fresh = sheet(page, MenuCartActivity.CUSTOMIZATION_TAG)
        assertNull(page.supportFragmentManager.findFragmentByTag(RepeatCustomisationFragment.TAG))
        fresh.findViewById<TextView>(R.id.button).performClick()
        SignedInStart.idle()
        assertNotNull(page.supportFragmentManager.findFragmentByTag(MenuCartActivity.CUSTOMIZATION_TAG))
        assertEquals("₹758", bar.findViewById<TextView>(R.id.total_price).text.toString())
    }

    /** The decor view of the sheet shown under [tag], once it is there. */
    private fun sheet(page: ResMenuCartActivity, tag: String): View {
        waitFor { (page.supportFragmentManager.findFragmentByTag(tag) as? DialogFragment)?.dialog != null }
        SignedInStart.idle()
        return (page.supportFragmentManager.findFragmentByTag(tag) as DialogFragment).dialog!!.window!!.decorView
    }
}
