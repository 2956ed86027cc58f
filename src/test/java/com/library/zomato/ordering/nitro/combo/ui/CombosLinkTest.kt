package com.library.zomato.ordering.nitro.combo.ui

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.actions.SignedInStart
import app.actions.SignedInStart.waitFor
import app.combo.viewholder.MenuItemViewHolder
import com.application.zomato.routers.DeepLinkRouter
import com.library.zomato.ordering.R
import com.library.zomato.ordering.nitro.cart.OrderCartActivity
import com.library.zomato.ordering.nitro.menu.MenuSingleton
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.ApiStubServer
import java.io.File
import java.time.Duration

/**
 * The combos link (zomato://o2combos?...) opened through the app's link router reaches the combos
 * page, which lists each restaurant's combos from the API; tapped combos go into that
 * restaurant's cart, and the cart bar opens the order cart.
 */
@RunWith(RobolectricTestRunner::class)
class CombosLinkTest {

    private val server = ApiStubServer(File("stubs/api"))

    @Before
    fun start() {
        server.start()
        SignedInStart.signInAt(28.6, 77.2, 1)
        MenuSingleton.instance.resetMenu()
    }

    @After
    fun stop() {
        server.stop()
        MenuSingleton.instance.resetMenu()
    }

    @Test
    fun combosLinkListsTheCombosAndFillsTheCartOfOneRestaurant() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("zomato://o2combos?meal=lunch"))
        link.setPackage(RuntimeEnvironment.getApplication().packageName)
        Robolectric.buildActivity(DeepLinkRouter::class.java, link).setup()
        val target = started(CombosActivity::class.java)
        assertNotNull(target)

        val page = Robolectric.buildActivity(CombosActivity::class.java, target).setup().get()
        waitFor { page.adapter.itemCount > 0 }
        val list = page.findViewById<RecyclerView>(R.id.rv_combo)

        // Two restaurants, each a title row and its two combos.
        assertEquals(6, page.adapter.itemCount)
        val header = page.findViewById<View>(R.id.header_container)
        assertEquals("Meals for one", header.findViewById<TextView>(R.id.title).text.toString())
        assertEquals("Tandoor Corner", (row(list, 0).itemView as TextView).text.toString())
        val paneer = row(list, 1) as MenuItemViewHolder
        assertTrue(paneer.titleView.text.toString().endsWith("Paneer Thali"))
        assertEquals("₹249", paneer.priceView.text.toString())
        assertEquals(View.VISIBLE, paneer.topTag.visibility)
        // The discounted price is the one shown.
        assertEquals("₹269", (row(list, 2) as MenuItemViewHolder).priceView.text.toString())
        // The link's own parameters went with the request.
        val request = server.requests.first { it.requestUrl?.encodedPath == "/v2/order/combos.json" }
        assertEquals("lunch", request.requestUrl!!.queryParameter("meal"))
        assertEquals(View.GONE, page.findViewById<View>(R.id.bt_menu).visibility)

        // A combo the restaurant can't make now is dimmed, and a tap on it adds nothing.
        val eggBox = row(list, 5) as MenuItemViewHolder
        assertEquals(0.4f, eggBox.titleView.alpha, 0.01f)
        eggBox.mealsParent.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(0, page.presenter!!.getCartCount())

        // Two taps on one combo: two of it in its restaurant's cart.
        paneer.mealsParent.performClick()
        // The first combo opens its restaurant's menu, then goes in after a short delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        paneer.mealsParent.performClick()
        assertEquals(3101, MenuSingleton.instance.restaurantId)
        assertEquals(2, page.presenter!!.getCartCount())
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.bt_menu).visibility)
        assertEquals("2 items", page.findViewById<TextView>(R.id.item_count).text.toString())
        assertEquals("₹498", page.findViewById<TextView>(R.id.total_price).text.toString())
        // The card counts its combo in the cart.
        assertEquals(2, (row(list, 1) as MenuItemViewHolder).stepper.count)

        // A combo of another restaurant asks before the cart is given up; keeping it changes nothing.
        (row(list, 4) as MenuItemViewHolder).mealsParent.performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        assertEquals(3101, MenuSingleton.instance.restaurantId)
        assertEquals(2, page.presenter!!.getCartCount())

        // The cart bar opens the order cart of the restaurant's combos.
        page.findViewById<View>(R.id.checkout_button_bg).performClick()
        val cart = started(OrderCartActivity::class.java)
        assertNotNull(cart)
        assertEquals(3101, cart!!.getIntExtra("res_id", 0))
    }

    /** The row at [position], with the whole list laid out (taller than the test's screen). */
    private fun row(list: RecyclerView, position: Int): RecyclerView.ViewHolder {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 6000)
        return list.findViewHolderForAdapterPosition(position)!!
    }

    private fun started(target: Class<*>): Intent? {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var found: Intent? = null
        var next = app.nextStartedActivity
        while (next != null) {
            if (next.component?.className == target.name) found = next
            next = app.nextStartedActivity
        }
        return found
    }
}
