package com.library.zomato.ordering.menucart.views

import android.app.Activity
import android.os.SystemClock
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.actions.SignedInStart
import app.actions.SignedInStart.find
import app.actions.SignedInStart.tapIn
import app.actions.SignedInStart.waitFor
import com.application.zomato.newRestaurant.view.ResMenuCartActivity
import com.library.zomato.ordering.R
import com.library.zomato.ordering.data.OrderPlacePopupData
import com.library.zomato.ordering.menucart.rv.data.cart.MakeOrderCancelDialogV2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import app.payments.upi.web.PaymentWebViewActivity
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsActivity
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsActivityTest
import stubs.ApiStubServer
import java.io.File

/**
 * Cart and place order: from the order link's menu, two dishes go in the cart and "View cart" opens
 * the cart page, which lists the dish lines and the bill of the cart answer. Placing the order with
 * no payment method opens the payments kit's methods page first; with the chosen card, Place order
 * shows the countdown sheet, and the order goes out through the payments part once it has run.
 */
@RunWith(RobolectricTestRunner::class)
class CartPageTest {
    private val server = ApiStubServer(File("stubs/api"))

    @Before
    fun start() {
        server.start()
        SignedInStart.signInAt(12.97, 77.59, 4, placeId = "p1")
    }

    @After
    fun stop() = server.stop()

    private fun placed() = server.requests.any { it.requestUrl?.encodedPath == "/v2/order/makeonlineorder.json" }

    @Test
    fun twoDishesFromTheMenuAreBilledAndTheOrderIsPlacedAfterTheCountdown() {
        // One paneer bowl and two gulab jamuns: the cart bar counts three items.
        val page = CartStart.menuWithDishes("zomato://order/12345", 2)
        val bar = page.findViewById<View>(R.id.bt_menu)
        waitFor { bar.visibility == View.VISIBLE }
        assertEquals("3 items", bar.findViewById<TextView>(R.id.item_count).text.toString())
        assertEquals("₹447", bar.findViewById<TextView>(R.id.total_price).text.toString())

        // The cart page lists the dish lines and the bill of the cart answer.
        val cart = CartStart.viewCart(page)
        val sheet = cart.dialog!!.window!!.decorView
        val button = sheet.findViewById<TextView>(R.id.place_order_text)
        waitFor { button.text.isNotEmpty() && cart.getMainAdapter().items.size > 4 }
        val rows = rowTexts(sheet.findViewById(R.id.cart_recycler_view))
        assertTrue(rows.toString(), rows.containsAll(listOf("Paneer Rice Bowl", "Gulab Jamun")))
        assertTrue(rows.toString(), rows.containsAll(listOf("Item total", "₹447", "Delivery fee", "₹30", "Grand total", "₹499.35")))

        // Placing the order with no payment method opens the payments kit's methods page first.
        assertEquals("Add payment method", button.text.toString())
        sheet.findViewById<View>(R.id.checkout_button_bg).performClick()
        SignedInStart.idle()
        val methodsIntent = shadowOf(page).nextStartedActivityForResult
        assertEquals(PaymentOptionsActivity::class.java.name, methodsIntent.intent.component!!.className)
        val methods = Robolectric.buildActivity(PaymentOptionsActivity::class.java, methodsIntent.intent).setup().get()
        val options = methods.findViewById<RecyclerView>(R.id.payment_options_list)
        waitFor { (options.adapter?.itemCount ?: 0) > 0 }
        PaymentOptionsActivityTest.row(options, "Personal").rightIcon.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(methods).resultCode)
        shadowOf(page).receiveResult(methodsIntent.intent, shadowOf(methods).resultCode, shadowOf(methods).resultIntent)
        waitFor { button.text.toString() == "Place order" }
        assertTrue(rowTexts(sheet.findViewById(R.id.cart_button)).containsAll(listOf("Personal", "Visa ending 1111", "₹499.35")))

        // Place order: the countdown sheet (the answer's order_place_popup), then the order.
        sheet.findViewById<View>(R.id.checkout_button_bg).performClick()
        val looper = shadowOf(android.os.Looper.getMainLooper())
        var countdown: List<String>? = null
        for (i in 0 until 4000) {
            if (placed()) break
            val dialog = page.supportFragmentManager.findFragmentByTag(MakeOrderCancelDialogV2.TAG) as? MakeOrderCancelDialogV2
            if (countdown == null && dialog?.view != null) countdown = rowTexts(dialog.requireView())
            if (!looper.isIdle) looper.runOneTask() else { looper.idleFor(java.time.Duration.ofMillis(100)); Thread.sleep(5) }
        }
        // The countdown sheet showed before the order went out.
        assertTrue(countdown.toString(), countdown != null && countdown!!.containsAll(listOf("Placing your order", "Cancel")))
        // The order goes out through the payments part with the chosen card; the gateway's stand-in leaves it unpaid.
        val order = android.net.Uri.decode(server.requests.last { it.requestUrl?.encodedPath == "/v2/order/makeonlineorder.json" }.body.clone().readUtf8())
        assertTrue(order, order.contains("res_id=12345") && order.contains("\"payment_method_id\":\"101\"") && order.contains("\"amount\":\"499.35\""))

        // The order answer is pending with the bank: the card is paid through the payments kit, whose bank page opens at its address.
        waitFor { shadowOf(page).peekNextStartedActivity()?.component?.className == PaymentWebViewActivity::class.java.name }
        val bank = shadowOf(page).nextStartedActivityForResult
        val web = Robolectric.buildActivity(PaymentWebViewActivity::class.java, bank.intent).setup().get()
        assertEquals("https://bank.example/pay?track=pay_track_77", shadowOf(web.window.decorView.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as android.webkit.WebView).lastLoadedUrl)
    }

    @Test
    fun aCountdownRecreatedWithoutItsOrderClosesAtOnce() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        MakeOrderCancelDialogV2().with(OrderPlacePopupData(), {}).show(host.get().supportFragmentManager, MakeOrderCancelDialogV2.TAG)
        host.get().supportFragmentManager.executePendingTransactions()
        assertNotNull(host.get().supportFragmentManager.findFragmentByTag(MakeOrderCancelDialogV2.TAG))

        // Turned or restored, the page's sheet no longer holds the order it would send: it closes
        // at once, not after running its 5 s countdown to nothing.
        val turned = SystemClock.uptimeMillis()
        host.recreate()
        assertNull(host.get().supportFragmentManager.findFragmentByTag(MakeOrderCancelDialogV2.TAG))
        assertTrue(SystemClock.uptimeMillis() - turned < 5000)
    }

    /** The texts of [root]'s shown rows, laid out at phone width. */
    private fun rowTexts(root: View): List<String> {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.AT_MOST))
        root.layout(0, 0, 1080, root.measuredHeight)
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
