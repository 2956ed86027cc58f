package com.library.zomato.ordering.nitro.cart

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.actions.SignedInStart
import app.combo.viewholder.MenuItemViewHolder
import app.order.debounce.DebounceHelper
import app.payments.verification.viewmodel.VerificationViewModel
import app.resources3.PrefsHelper
import com.application.zomato.routers.DeepLinkRouter
import com.library.zomato.ordering.R
import com.library.zomato.ordering.data.UserAddress
import com.library.zomato.ordering.nitro.combo.ui.CombosActivity
import com.library.zomato.ordering.nitro.menu.MenuSingleton
import com.library.zomato.ordering.order.address.v2.AddressResultModel
import com.zomato.library.payments.nativeotp.view.NativeOTPActivity
import com.zomato.library.payments.verification.data.InitModel
import com.zomato.library.payments.verification.view.UPIVerificationActivity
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.paymentkit.tokenisation.TokenisationInitData
import payments.zomato.paymentkit.tokenisation.TokenisationOptInBottomSheetActivity
import payments.zomato.paymentkit.upicollect.dto.model.ZUPICollect
import stubs.ApiStubServer
import java.io.File
import java.time.Duration

/**
 * The legacy order cart, reached as a user does: the combos link, two combos tapped, the cart bar.
 * The cart lists the dishes and the bill the API prices, and places the order; a card order is
 * paid on the bank's code page, a UPI collect order on the verification page.
 */
@RunWith(RobolectricTestRunner::class)
class OrderCartTest {

    private val server = ApiStubServer(File("stubs/api"))
    private val app get() = shadowOf(RuntimeEnvironment.getApplication())

    @Before
    fun start() {
        server.start()
        SignedInStart.signInAt(28.6, 77.2, 1)
        PrefsHelper.putString("phone", "9876543210")
        PrefsHelper.putBoolean("is_phone_verified", true)
        PrefsHelper.putString("delivery_alias", "Asha")
        MenuSingleton.instance.resetMenu()
    }

    @After
    fun stop() {
        server.stop()
        MenuSingleton.instance.resetMenu()
        MenuSingleton.instance.selectedAddress = null
        MenuSingleton.instance.menuListeners.clear()
        DebounceHelper.listener = null
    }

    @Test
    fun theCombosCartListsItsDishesAndTheBill() {
        val cart = openCart()
        val texts = texts(cart)
        assertTrue(texts.toString(), texts.contains("Tandoor Corner"))
        assertTrue(texts.toString(), texts.contains("Paneer Thali"))
        assertTrue(texts.toString(), texts.contains("Grand total") && texts.contains("₹552.90"))
        assertTrue(texts.toString(), texts.contains("Delivery charge") && texts.contains("₹30"))
        // Signed in with a verified phone but no address yet: the button says the address comes next.
        val button = cart.cartLayout.cartButton
        assertEquals("Place order", button.binding.placeOrderLayout.titleView.text.toString())
        assertEquals("Add the address at the next step", button.binding.placeOrderLayout.subtitleView.text.toString())
        // The order priced was the cart's: two of combo 301.
        val body = server.requests.last { it.requestUrl?.encodedPath == "/v2/order/calculate_cart.json" }.body.readUtf8()
        assertTrue(body, Uri.decode(body).contains("\"item_id\":\"301\"") && Uri.decode(body).contains("\"quantity\":2"))
    }

    @Test
    fun aCardOrderIsPaidOnTheBankCodePageAndOffersToKeepTheCard() {
        val cart = openCart()
        pickAddressAndPayment(cart, Intent().putExtra("saved_card", ZCard().apply {
            cardId = 5; cardName = "Visa"; lastFourDigits = "4242"; description = "Visa ending 4242"
        }))
        // The bank asks for a code: this test's own answer (the stand-in's own sends the bank's page).
        val otp = ApiStubServer(File("stubs/api/ordercartotp"))
        otp.start()
        try {
            cart.findViewById<View>(R.id.cart_place_order).performClick()
            val page = waitForStart(NativeOTPActivity::class.java)
            val init = page.getBundleExtra("init_bundle")!!
            assertEquals("trk_otp_1", init.getString("track_id"))
            assertEquals("Enter the code your bank sent to your phone", init.getString("native_otp_message"))
            val placed = Uri.decode(otp.requests.last { it.requestUrl?.encodedPath == "/v2/order/makeonlineorder.json" }.body.readUtf8())
            assertTrue(placed, placed.contains("payment_method_type=card") && placed.contains("address_id=77"))

            // The code page's answer: paid.
            cart.onActivityResult(106, Activity.RESULT_OK, Intent().putExtra("payment_status", true).putExtra("track_id", "trk_otp_1"))
            val optIn = started(TokenisationOptInBottomSheetActivity::class.java)
            assertNotNull(optIn)
            assertEquals("5601", (optIn!!.getSerializableExtra("init_model") as TokenisationInitData).orderId)
            assertTrue(cart.isFinishing)
        } finally {
            otp.stop()
        }
    }

    @Test
    fun aUpiCollectOrderWaitsOnTheVerificationPage() {
        val cart = openCart()
        pickAddressAndPayment(cart, Intent().putExtra("upi_collect", ZUPICollect().apply { name = "asha@upi"; vpaID = 9 }))
        val upi = ApiStubServer(File("stubs/api/ordercartupi"))
        upi.start()
        try {
            cart.findViewById<View>(R.id.cart_place_order).performClick()
            val page = waitForStart(UPIVerificationActivity::class.java)
            assertEquals("trk_upi_1", (page.getSerializableExtra("init_model") as InitModel).trackId)

            // The verification page's answer: not received.
            cart.onActivityResult(105, Activity.RESULT_OK, Intent().putExtra("comm_model",
                VerificationViewModel.CommModel("trk_upi_1", 1, "The payment was declined")))
            assertTrue(!cart.isFinishing)
            assertEquals(View.VISIBLE, cart.findViewById<View>(R.id.gateway_failure).visibility)
            assertEquals("The payment was declined", cart.findViewById<TextView>(R.id.gateway_failure_description).text.toString())

            // Received: the order is tracked, no card to keep.
            cart.onActivityResult(105, Activity.RESULT_OK, Intent().putExtra("comm_model",
                VerificationViewModel.CommModel("trk_upi_1", 0, "Payment received")))
            assertNull(started(TokenisationOptInBottomSheetActivity::class.java))
            assertTrue(cart.isFinishing)
        } finally {
            upi.stop()
        }
    }

    /** The combos link, two of the first combo, then the cart bar; the cart once it is priced. */
    private fun openCart(): OrderCartActivity {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("zomato://o2combos?meal=lunch"))
        link.setPackage(RuntimeEnvironment.getApplication().packageName)
        Robolectric.buildActivity(DeepLinkRouter::class.java, link).setup()
        val combos = Robolectric.buildActivity(CombosActivity::class.java, started(CombosActivity::class.java)).setup().get()
        waitFor { combos.adapter.itemCount > 0 }
        val list = combos.findViewById<RecyclerView>(R.id.rv_combo)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 6000)
        val paneer = list.findViewHolderForAdapterPosition(1) as MenuItemViewHolder
        paneer.mealsParent.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        paneer.mealsParent.performClick()
        combos.findViewById<View>(R.id.checkout_button_bg).performClick()
        val cart = Robolectric.buildActivity(OrderCartActivity::class.java, started(OrderCartActivity::class.java)).setup().get()
        waitFor { texts(cart).contains("Grand total") }
        return cart
    }

    /** An address and a payment method, as the address page and the payment methods page return them. */
    private fun pickAddressAndPayment(cart: OrderCartActivity, payment: Intent) {
        val address = UserAddress().apply { id = 77; addressText = "12 Park Street"; isRestaurantDelivers = true }
        cart.onActivityResult(100, Activity.RESULT_OK, Intent().putExtra("extra_user_address", AddressResultModel(userAddress = address)))
        cart.onActivityResult(1709, Activity.RESULT_OK, payment)
        waitFor { cart.cartLayout.cartButton.binding.placeOrderLayout.subtitleView.text.toString() == "Total ₹552.90" }
        assertEquals("Place order", cart.cartLayout.cartButton.binding.placeOrderLayout.titleView.text.toString())
        assertEquals("12 Park Street", cart.cartLayout.cartButton.binding.addressText.text.toString())
    }

    private fun texts(cart: OrderCartActivity): List<String> {
        val list = cart.cartLayout.recyclerView
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 6000)
        val out = ArrayList<String>()
        fun collect(v: View) {
            if (v is TextView && v.visibility == View.VISIBLE) out.add(v.text.toString())
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i))
        }
        collect(list)
        return out
    }

    private fun waitForStart(target: Class<*>): Intent {
        var found: Intent? = null
        waitFor { found = found ?: started(target); found != null }
        return found!!
    }

    private fun started(target: Class<*>): Intent? {
        var found: Intent? = null
        var next = app.nextStartedActivity
        while (next != null) {
            if (next.component?.className == target.name) found = next
            next = app.nextStartedActivity
        }
        return found
    }

    private fun waitFor(condition: () -> Boolean) {
        for (i in 0 until 200) {
            if (condition()) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(25)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }
}
