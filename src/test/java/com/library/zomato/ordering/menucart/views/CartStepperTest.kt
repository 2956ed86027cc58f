package com.library.zomato.ordering.menucart.views

import android.app.AlertDialog
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.actions.SignedInStart
import app.actions.SignedInStart.find
import app.actions.SignedInStart.tapIn
import app.actions.SignedInStart.waitFor
import com.application.zomato.newRestaurant.view.ResMenuCartActivity
import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.rv.data.cart.CartSpecialInstructionsData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import stubs.ApiStubServer
import java.io.File

/**
 * The cart page's dish lines and cooking instructions: + on a dish line adds one more of it and the
 * cart is billed again (the count and the bill's totals change); - on a dish's last one drops its
 * line; the instructions row opens the instructions box and shows what was saved.
 */
@RunWith(RobolectricTestRunner::class)
class CartStepperTest {
    private val server = ApiStubServer(File("stubs/api"))
    private val later = ArrayList<ApiStubServer>()

    @Before
    fun start() {
        server.start()
        SignedInStart.signInAt(12.97, 77.59, 4, placeId = "p1")
    }

    @After
    fun stop() {
        later.forEach { it.stop() }
        server.stop()
    }

    /** The row of [list] that shows [text]. */
    private fun row(list: RecyclerView, text: String): View? {
        var row: View = find(list, text) ?: return null
        while (row.parent !== list) row = row.parent as View
        return row
    }

    /** The cart answers of [folder] from now on (the bill after the change). */
    private fun billedBy(folder: String) {
        later.add(ApiStubServer(File("stubs/api/cartsteppertest/$folder")).also { it.start() })
    }

    private fun cartRequests() = server.requests.filter { it.requestUrl?.encodedPath == "/v2/order/new_cart.json" }

    /** The cart page over the menu with one paneer bowl and two gulab jamuns. */
    private fun openCart(): Pair<ResMenuCartActivity, CartFragment> {
        val page = CartStart.menuWithDishes("zomato://order/12345", 2)
        val cart = CartStart.viewCart(page)
        waitFor { cart.getMainAdapter().items.size > 4 && find(cart.getRecyclerView(), "₹499.35") != null }
        return page to cart
    }

    @Test
    fun plusAddsOneMoreAndTheBillChangesMinusOnTheLastOneDropsTheLine() {
        val (_, cart) = openCart()
        val rows = cart.getRecyclerView()
        val jamun = row(rows, "Gulab Jamun")!!
        assertEquals("2", (find(jamun, "+")!!.parent as ViewGroupAlias).let { stepperCount(it) })

        // + on the gulab jamun line: three of them, and the cart is billed again with three.
        billedBy("plus")
        val before = cartRequests().size
        tapIn(rows, "Gulab Jamun", "+")
        waitFor { find(rows, "₹603.30") != null }
        val sent = android.net.Uri.decode(cartRequests().drop(before).last().body.clone().readUtf8())
        assertTrue(sent, sent.contains("\"item_id\":\"i201\"") && sent.contains("\"quantity\":3"))
        assertEquals("3", stepperCount(find(row(rows, "Gulab Jamun")!!, "+")!!.parent as ViewGroupAlias))
        assertTrue(find(rows, "₹546") != null)

        // - on the only paneer bowl: its line goes, and the bill is the jamuns' alone.
        billedBy("minus")
        tapIn(rows, "Paneer Rice Bowl", "\u2212")
        waitFor { find(rows, "₹341.85") != null }
        assertNull(find(rows, "Paneer Rice Bowl"))
        assertTrue(find(rows, "Gulab Jamun") != null && find(rows, "₹297") != null)
    }

    @Test
    fun cookingInstructionsAreWrittenInTheirBoxAndShownOnTheRow() {
        val (_, cart) = openCart()
        val rows = cart.getRecyclerView()
        rows.scrollToPosition(cart.getMainAdapter().items.indexOfFirst { it is CartSpecialInstructionsData })
        SignedInStart.idle()
        tapIn(rows, "Add cooking instructions", "Add cooking instructions")
        val box = ShadowDialog.getLatestDialog() as AlertDialog
        val input = findEdit(box.window!!.decorView)!!
        input.setText("Less spicy, no onions please")
        box.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        SignedInStart.idle()
        waitFor { find(rows, "Less spicy, no onions please") != null }
        assertNull(find(rows, "Add cooking instructions"))
    }

    private fun findEdit(v: View): EditText? {
        if (v is EditText) return v
        if (v is android.view.ViewGroup) for (i in 0 until v.childCount) findEdit(v.getChildAt(i))?.let { return it }
        return null
    }

    /** The count a stepper shows (its middle label). */
    private fun stepperCount(stepper: ViewGroupAlias): String = (stepper.getChildAt(1) as TextView).text.toString()
}

private typealias ViewGroupAlias = android.view.ViewGroup
