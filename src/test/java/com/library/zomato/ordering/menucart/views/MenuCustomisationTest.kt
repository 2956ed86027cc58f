package com.library.zomato.ordering.menucart.views

import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.actions.SignedInStart
import app.actions.SignedInStart.find
import app.actions.SignedInStart.waitFor
import com.application.zomato.R
import com.application.zomato.newRestaurant.view.ResMenuCartActivity
import com.library.zomato.ordering.menucart.repo.AddButtonMessageData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.ApiStubServer
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

/**
 * A dish with choices (the order link's menu: Chicken Rice Bowl, a size to choose and add-ons)
 * opens its customisation sheet from the menu page; adding without the required size is refused
 * and the sheet stays, and a size and an add-on put the dish in the cart at their price.
 */
@RunWith(RobolectricTestRunner::class)
class MenuCustomisationTest {
    private val server = ApiStubServer(File("stubs/api"))

    @Before
    fun start() {
        server.start()
        SignedInStart.signInAt(12.97, 77.59, 4, placeId = "p1")
    }

    @After
    fun stop() = server.stop()

    /** Taps ADD on the menu's Chicken Rice Bowl and returns the customisation sheet it opens. */
    private fun openRiceBowlSheet(page: ResMenuCartActivity): Fragment {
        val list = page.findViewById<RecyclerView>(R.id.res_menu_list)
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        list.scrollToPosition(4)
        waitFor { find(list, "Chicken Rice Bowl") != null }
        var row: View = find(list, "Chicken Rice Bowl")!!
        while (row.parent !== list) row = row.parent as View
        var add = find(row, "ADD")!!
        while (!add.hasOnClickListeners()) add = add.parent as View
        add.performClick()
        waitFor { page.supportFragmentManager.findFragmentByTag(MenuCartActivity.CUSTOMIZATION_TAG) != null }
        return page.supportFragmentManager.findFragmentByTag(MenuCartActivity.CUSTOMIZATION_TAG)!!
    }

    @Test
    fun requiredSizeFirstThenTheChosenDishGoesInTheCart() {
        val page = SignedInStart.open("zomato://order/12345", ResMenuCartActivity::class.java)
        val sheet = openRiceBowlSheet(page) as DialogFragment
        val sheetView = sheet.dialog!!.window!!.decorView
        SignedInStart.idle()

        // The dish, its size group (one of two) and its add-ons, priced from the dish's own price.
        assertNotNull(find(sheetView, "Chicken Rice Bowl"))
        assertNotNull(find(sheetView, "Choose a size"))
        assertNotNull(find(sheetView, "Regular"))
        assertNotNull(find(sheetView, "Select up to 2 options"))
        val button = sheetView.findViewById<TextView>(R.id.button)
        assertEquals("₹289", button.text.toString())

        // No size chosen: nothing goes in the cart and the sheet stays open.
        val bar = page.findViewById<View>(R.id.bt_menu)
        button.performClick()
        SignedInStart.idle()
        assertNotNull(page.supportFragmentManager.findFragmentByTag(MenuCartActivity.CUSTOMIZATION_TAG))
        assertEquals(View.GONE, bar.visibility)

        find(sheetView, "Large  ₹60")!!.performClick()
        SignedInStart.idle()
        assertEquals("₹349", button.text.toString())
        val options = sheetView.findViewById<RecyclerView>(R.id.recycler_view)
        options.scrollToPosition(options.adapter!!.itemCount - 1)
        SignedInStart.idle()
        find(sheetView, "Extra cheese  ₹30")!!.performClick()
        SignedInStart.idle()
        assertEquals("₹379", button.text.toString())

        button.performClick()
        waitFor { bar.visibility == View.VISIBLE }
        assertNull(page.supportFragmentManager.findFragmentByTag(MenuCartActivity.CUSTOMIZATION_TAG))
        assertEquals("1 item", bar.findViewById<TextView>(R.id.item_count).text.toString())
        assertEquals("₹379", bar.findViewById<TextView>(R.id.total_price).text.toString())
    }

    @Test
    fun theAddButtonsMessageCanBeWrittenAndReadBack() {
        val page = SignedInStart.open("zomato://order/12345", ResMenuCartActivity::class.java)
        val sheet = openRiceBowlSheet(page) as MenuCustomizationFragment
        SignedInStart.idle()

        // The button's message, as a Serializable extra takes it: written out and read back whole.
        val message = sheet.viewModel!!.getAddButtonMessageLiveData().value!!
        val bytes = ByteArrayOutputStream()
        ObjectOutputStream(bytes).use { it.writeObject(message) }
        val read = ObjectInputStream(ByteArrayInputStream(bytes.toByteArray())).use { it.readObject() } as AddButtonMessageData
        assertEquals("₹289", read.message.toString())
    }
}
