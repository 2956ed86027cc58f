package com.library.zomato.ordering.menucart.views

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.actions.SignedInStart
import app.actions.SignedInStart.find
import app.actions.SignedInStart.tapIn
import app.actions.SignedInStart.waitFor
import com.application.zomato.newRestaurant.view.ResMenuCartActivity
import com.application.zomato.pro.planPage.v1.view.RalteVioFragment
import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.gold.views.GoldPlanBottomSheetFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.ApiStubServer
import java.io.File

/**
 * Gold upsell in cart: the menu of restaurant 12348 and its cart answer (stubs/api/cartgoldtest)
 * carry the membership states. The cart page's membership strip offers Gold; its tap opens the
 * plan sheet with the app's plan page, whose button puts the plan in the cart: the strip then shows
 * the answer's line for a cart with the plan added, and the cart's next request carries the plan.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class CartGoldUpsellTest {

    @get:Rule
    val folder = TemporaryFolder()
    private lateinit var server: ApiStubServer

    @Before
    fun start() {
        val answers = folder.newFolder("api")
        File("stubs/api").copyRecursively(answers)
        File("stubs/api/cartgoldtest").copyRecursively(answers, overwrite = true)
        server = ApiStubServer(answers)
        server.start()
        SignedInStart.signInAt(12.97, 77.59, 4, placeId = "p1")
    }

    @After
    fun stop() = server.stop()

    private fun cartBodies() = server.requests.filter { it.requestUrl?.encodedPath == "/v2/order/new_cart.json" }
        .map { android.net.Uri.decode(it.body.clone().readUtf8()) }

    /** The order a cart request sends (its misc lines also stand under their type). */
    private fun order(body: String) = org.json.JSONObject(body.substringAfter("&order="))

    @Test
    fun theCartsGoldStripOpensThePlanSheetAndThePlanChosenIsBilledWithTheCart() {
        val page = CartStart.menuWithDishes("zomato://order/12348", 1)
        val cart = CartStart.viewCart(page)
        val sheet = cart.dialog!!.window!!.decorView
        val strip = sheet.findViewById<View>(R.id.cart_gold_strip)
        val stripText = sheet.findViewById<TextView>(R.id.cart_gold_strip_text)

        // The cart answer's membership state (ADD_MEMBERSHIP) offers Gold on the strip.
        waitFor { strip.visibility == View.VISIBLE && find(cart.getRecyclerView(), "Paneer Rice Bowl") != null }
        assertEquals("Join Gold and get 10% off this order", stripText.text.toString())
        assertEquals("Join Gold", sheet.findViewById<TextView>(R.id.cart_gold_strip_button).text.toString())

        // The strip's tap opens the plan sheet with the app's plan page.
        val plan = openPlanSheet(page, strip)
        assertTrue(texts(plan.requireView()).contains("Extra 10% off"))
        assertEquals("Add Gold to cart", plan.ctaButton!!.text.toString())
        val before = cartBodies()
        assertFalse(order(before.last()).has("membership"))

        // The plan's button puts the plan in the shared cart: the strip shows the added state's line,
        // and the cart, priced again, sends the plan (id 7, ₹149) as a membership line of the order.
        plan.ctaButton!!.performClick()
        val added = "Gold membership added: add items worth ₹199 to unlock 10% off"
        waitFor { stripText.text.toString() == added && cartBodies().size > before.size }
        assertEquals(added, stripText.text.toString())
        val line = order(cartBodies().last()).getJSONArray("membership").getJSONObject(0)
        assertEquals("7", line.getString("item_id"))
        assertEquals(149.0, line.getDouble("total_cost"), 0.0)
    }

    /** Taps the strip and waits for the plan sheet's page to show its plan button. */
    private fun openPlanSheet(page: ResMenuCartActivity, strip: View): RalteVioFragment {
        strip.performClick()
        var plan: RalteVioFragment? = null
        waitFor {
            val plans = page.supportFragmentManager.findFragmentByTag(MenuCartActivity.GOLD_PLAN_TAG) as? GoldPlanBottomSheetFragment
            plan = plans?.childFragmentManager?.findFragmentByTag("plan_page") as? RalteVioFragment
            plan?.ctaButton?.text?.isNotEmpty() == true
        }
        return plan!!
    }

    private fun texts(root: View): List<String> {
        val out = ArrayList<String>()
        fun collect(v: View) {
            if (v.visibility != View.VISIBLE) return
            if (v is TextView && v.text.isNotEmpty()) out.add(v.text.toString())
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i))
        }
        collect(root)
        return out
    }
}
