/*
 * Runs each order cart test against a local stub API server that answers from files and records
 * every request, so tests can check both what the screens show and what the app sent. Every test
 * starts the server and signs in first, then resets OrderCartJobs and stops the server afterwards.
 * A test drives one activity at a time with Robolectric. It takes the intent one screen started,
 * builds the next activity from it, and hands that screen's result back with returnResult. Payment
 * tests get a second server from placeOrder, which must be stopped even when an assertion fails.
 */
package com.library.zomato.ordering.nitro.cart

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import app.actions.SignedInStart
import com.application.zomato.location.search.ConsumerLocationSearchActivity
import com.library.zomato.ordering.order.address.v2.views.ConfirmLocationFragment
import com.library.zomato.ordering.order.address.v2.views.LocationMapFragment
import com.library.zomato.ordering.R
import com.library.zomato.ordering.nitro.cart.OrderCartJobs.openCart
import com.library.zomato.ordering.nitro.cart.OrderCartJobs.pickAddressAndPayment
import com.library.zomato.ordering.nitro.cart.OrderCartJobs.placeOrder
import com.library.zomato.ordering.nitro.cart.OrderCartJobs.returnResult
import com.library.zomato.ordering.nitro.cart.OrderCartJobs.texts
import com.library.zomato.ordering.nitro.cart.OrderCartJobs.waitFor
import com.library.zomato.ordering.nitro.cart.OrderCartJobs.waitForStart
import com.zomato.library.payments.nativeotp.view.NativeOTPActivity
import com.zomato.library.payments.verification.view.UPIVerificationActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import payments.zomato.atoms.PaymentsButtonWithLoader
import payments.zomato.paymentkit.paymentszomato.model.AlertBoxData
import payments.zomato.paymentkit.promoforward.views.AlertBoxFragment
import payments.zomato.paymentkit.tokenisation.ButtonData
import payments.zomato.paymentkit.tokenisation.CardTokenisationActivity
import payments.zomato.paymentkit.tokenisation.TokenisationInitData
import payments.zomato.paymentkit.tokenisation.TokenisationOptInBottomSheetActivity
import payments.zomato.paymentkit.tokenisation.TokenisationOptInBottomSheetFragment
import stubs.ApiStubServer
import java.io.File

/**
 * The legacy order cart, reached as a user does: the combos link, two combos tapped, the cart bar.
 * The cart lists the dishes and the bill the API prices, and places the order; a card order is
 * paid on the bank's code page and then offers to keep the card, a UPI collect order waits on the
 * verification page.
 */
@RunWith(RobolectricTestRunner::class)
class OrderCartTest {

    /**
     * Later assertions read server.requests, the recorded calls, to check paths and bodies the app
     * sent.
     */
    private val server = ApiStubServer(File("stubs/api"))

    @Before
    fun start() {
        // The server comes up before sign-in, and stop() tears down in the reverse order.
        server.start()
        OrderCartJobs.signIn()
    }

    @After
    fun stop() {
        server.stop()
        // As an @After method this runs whether the test passed or failed, so OrderCartJobs state
        // never carries into the next test.
        OrderCartJobs.reset()
    }

    @Test
    fun theCombosCartListsItsDishesAndTheBill() {
        val cart = openCart()
        val texts = texts(cart)
        // Each assertion passes the whole text list as its message, so a failure prints everything
        // that was on screen.
        assertTrue(texts.toString(), texts.contains("Tandoor Corner"))
        assertTrue(texts.toString(), texts.contains("Paneer Thali"))
        // Label and amount are checked only as present somewhere in the cart, not as sitting in
        // the same row.
        assertTrue(texts.toString(), texts.contains("Grand total") && texts.contains("₹552.90"))
        assertTrue(texts.toString(), texts.contains("Delivery charge") && texts.contains("₹30"))
        // One row a dish: its name, stepper and line total side by side; the bill keeps the page's side margins.
        val list = cart.cartLayout.recyclerView
        val name = SignedInStart.find(list, "Paneer Thali")!!
        var row: View = name
        // Climbs from the name's view to the RecyclerView's direct child, which is the dish's row.
        while (row.parent !== list) row = row.parent as View
        // Offsets are summed up to the row, so both tops are in row coordinates; a stepper whose
        // top is above the name's bottom shares the name's line.
        assertTrue(top(row.findViewById(R.id.stepper), row) < top(name, row) + name.height)
        // The line total may start up to two stepper heights below the name's top and still count
        // as beside it.
        assertTrue(top(row.findViewById(R.id.item_total_price), row) < top(name, row) + 2 * row.findViewById<View>(R.id.stepper).height)
        // The 16 dp margin is converted to pixels by density; at density 3.0 the label must start
        // at least 48 px from the list's left edge.
        assertTrue(left(SignedInStart.find(list, "Grand total")!!, list) >= 16 * cart.resources.displayMetrics.density)
        // Signed in with a verified phone but no address yet: the button says the address comes next.
        val button = cart.cartLayout.cartButton
        assertEquals("Place order", button.binding.placeOrderLayout.titleView.text.toString())
        assertEquals("Add the address at the next step", button.binding.placeOrderLayout.subtitleView.text.toString())
        assertEquals("Select address", button.binding.addressText.text.toString())
        // The order priced was the cart's: two of combo 301.
        val body = server.requests.last { it.requestUrl?.encodedPath == "/v2/order/calculate_cart.json" }.body.readUtf8()
        // The body is URL-decoded before the JSON fragments are searched, so encoded quotes and
        // colons still match.
        assertTrue(body, Uri.decode(body).contains("\"item_id\":\"301\"") && Uri.decode(body).contains("\"quantity\":2"))
    }

    @Test
    fun theAddressStepOpensOnePinPage() {
        val cart = openCart()
        cart.findViewById<View>(R.id.cart_place_order).performClick()
        // The search activity is built from the exact intent the cart started for a result, as the
        // system would deliver it.
        val search = Robolectric.buildActivity(ConsumerLocationSearchActivity::class.java, shadowOf(cart).nextStartedActivityForResult.intent).setup().get()
        // waitFor polls until the confirm fragment exists; only then do the counts show that each
        // fragment was added exactly once.
        waitFor { search.supportFragmentManager.fragments.any { it is ConfirmLocationFragment } }
        assertEquals(1, search.supportFragmentManager.fragments.count { it is LocationMapFragment })
        assertEquals(1, search.supportFragmentManager.fragments.count { it is ConfirmLocationFragment })
    }

    @Test
    fun aCardOrderIsPaidOnTheBankCodePageAndOffersToKeepTheCard() {
        val cart = openCart()
        pickAddressAndPayment(cart, "Personal")
        // The bank asks for a code and takes it: this test's own answers (the stand-in's own refuse).
        val (otp, started) = placeOrder(cart, "stubs/api/ordercartotp", NativeOTPActivity::class.java)
        try {
            // The order call went to the second server, so it is read from otp.requests rather
            // than server.requests.
            val placed = Uri.decode(otp.requests.last { it.requestUrl?.encodedPath == "/v2/order/makeonlineorder.json" }.body.readUtf8())
            assertTrue(placed, placed.contains("payment_method_type=card") && placed.contains("address_id=77"))
            val page = Robolectric.buildActivity(NativeOTPActivity::class.java, started).setup().get()
            assertEquals("Enter the code your bank sent to your phone", page.findViewById<TextView>(R.id.renamedCyleLorMessage).text.toString())
            assertEquals("₹552.90", page.findViewById<TextView>(R.id.cyleLorAmount).text.toString())
            assertEquals("Secured by your bank", page.findViewById<TextView>(R.id.renamedCyleLorBankMessage).text.toString())
            val field = page.findViewById<EditText>(R.id.renamedCyleLorField)
            // A two-digit code must leave submit disabled; the six-digit code below is the one
            // sent.
            field.setText("12")
            assertFalse(page.submitButton!!.isEnabled)
            field.setText("123456")
            page.submitButton!!.performClick()
            waitFor { page.isFinishing }
            val sent = otp.requests.last { it.requestUrl?.encodedPath == "/v2/payments/native_otp_submit" }.body.readUtf8()
            assertTrue(sent, sent.contains("track_id=trk_otp_1") && sent.contains("otp=123456"))

            // Paid: the cart offers to keep the card as a token, then tracks the order.
            returnResult(cart, started, page)
            val optIn = waitForStart(TokenisationOptInBottomSheetActivity::class.java)
            assertEquals("5601", (optIn.getSerializableExtra("init_model") as TokenisationInitData).orderId)
            // A paid order closes the cart once it has started the keep-card sheet.
            assertTrue(cart.isFinishing)
            // From here the sheet's calls reach only the main server.
            otp.stop()
            val sheetPage = Robolectric.buildActivity(TokenisationOptInBottomSheetActivity::class.java, optIn).setup().get()
            val sheet = sheetPage.supportFragmentManager.findFragmentByTag("FullPageOptInBottomSheetFragment") as TokenisationOptInBottomSheetFragment
            // Both conditions are needed: requireView throws until the view exists, and the button
            // may still be hidden once it does.
            waitFor { sheet.view != null && sheet.requireView().findViewById<View>(payments.zomato.paymentkit.R.id.bottomButton1).visibility == View.VISIBLE }
            val root = sheet.requireView()
            assertEquals("Save your card securely", root.findViewById<TextView>(payments.zomato.paymentkit.R.id.title).text.toString())
            root.findViewById<PaymentsButtonWithLoader>(payments.zomato.paymentkit.R.id.bottomButton1).button.performClick()
            // Tapping the first button shows its outcome as an AlertBoxFragment under that tag,
            // looked up once it appears.
            waitFor { sheetPage.supportFragmentManager.findFragmentByTag("AlertBoxFragment") != null }
            val box = sheetPage.supportFragmentManager.findFragmentByTag("AlertBoxFragment") as AlertBoxFragment
            waitFor { box.view != null }
            assertEquals("Card secured", box.requireView().findViewById<TextView>(payments.zomato.paymentkit.R.id.title).text.toString())
        } finally {
            otp.stop()
        }
    }

    @Test
    fun aCardOrderLeftOnTheBankPageStaysUnpaid() {
        val cart = openCart()
        pickAddressAndPayment(cart, "Personal")
        // The stand-in's own order answer sends the gateway's page.
        cart.findViewById<View>(R.id.cart_place_order).performClick()
        // No second server here, so the main server's order answer leads the cart to start the
        // webview page.
        val started = waitForStart(PaymentWebviewActivity::class.java)
        val page = Robolectric.buildActivity(PaymentWebviewActivity::class.java, started).setup().get()
        // The WebView is read as the first child of the content frame.
        val web = page.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as WebView
        assertEquals("https://pay.example/checkout", shadowOf(web).lastLoadedUrl)

        // Left before the bank answers: the cart keeps the order unpaid and can place it again.
        page.onBackPressed()
        // After the back press the page's result is still delivered, just as a return from the
        // bank would be.
        returnResult(cart, started, page)
        assertFalse(cart.isFinishing)
        assertEquals("Transaction cancelled", ShadowToast.getTextOfLatestToast())
        assertEquals("Place order", cart.cartLayout.cartButton.binding.placeOrderLayout.titleView.text.toString())
        // started returns null when no activity of that class was started, which is the check
        // here.
        assertEquals(null, SignedInStart.started(TokenisationOptInBottomSheetActivity::class.java))
    }

    @Test
    fun aUpiCollectOrderNotReceivedStaysUnpaidInTheCart() {
        val cart = openCart()
        pickAddressAndPayment(cart, "asha@upi", "stubs/api/ordercartupi")
        val (upi, started) = placeOrder(cart, "stubs/api/ordercartupi", UPIVerificationActivity::class.java)
        // The gateway stand-in's own status answer: not received.
        upi.stop()
        val page = Robolectric.buildActivity(UPIVerificationActivity::class.java, started).setup().get()
        assertEquals("Waiting for you to approve the payment in your UPI app",
            page.findViewById<TextView>(com.zomato.library.payments.R.id.verification_loading_msg).text.toString())
        // The verification page closes by itself after the status answer, and only then is its
        // result returned.
        waitFor { page.isFinishing }
        returnResult(cart, started, page)
        assertFalse(cart.isFinishing)
        assertEquals(View.VISIBLE, cart.findViewById<View>(R.id.gateway_failure).visibility)
        assertEquals("Payment not received", cart.findViewById<TextView>(R.id.gateway_failure_description).text.toString())
        val asked = server.requests.last { it.requestUrl?.encodedPath == "/v2/sdk/verify_payment_status" }
        val askedBody = asked.body.readUtf8()
        assertTrue(askedBody, askedBody.contains("track_id=trk_upi_1"))
    }

    @Test
    fun theKeepCardPageTurnedStillOpensTheSavedCardsPageFromItsAlert() {
        // The sheet is opened directly from an intent with a TokenisationInitData, with no cart
        // before it.
        val optIn = Intent(RuntimeEnvironment.getApplication(), TokenisationOptInBottomSheetActivity::class.java)
            .putExtra("init_model", TokenisationInitData("food", "1", "5601", "cart"))
        val controller = Robolectric.buildActivity(TokenisationOptInBottomSheetActivity::class.java, optIn).setup()
        // The answer's alert offers the saved cards page; the phone is turned before its other button is tapped.
        AlertBoxFragment.newInstance(AlertBoxData(title = "Card not saved", negativeButtonData = ButtonData(title = "Not now", color = "#CB202D"),
            positiveButtonData = ButtonData(title = "Secure cards", action = "open_tokenization_screen", color = "#CB202D")))
            .show(controller.get().supportFragmentManager, "AlertBoxFragment")
        waitFor { controller.get().supportFragmentManager.findFragmentByTag("AlertBoxFragment")?.view != null }
        // recreate() mimics a rotation; the alert is restored by its tag on the new activity, so
        // it is looked up again there.
        val page = controller.recreate().get()
        val box = page.supportFragmentManager.findFragmentByTag("AlertBoxFragment") as AlertBoxFragment
        waitFor { box.view != null }
        // The test expects this tap on the restored alert to start CardTokenisationActivity with
        // the same order id.
        box.requireView().findViewById<View>(payments.zomato.paymentkit.R.id.negative_button).performClick()
        val opened = shadowOf(page).nextStartedActivity
        assertEquals(CardTokenisationActivity::class.java.name, opened?.component?.className)
        assertEquals("5601", (opened.getSerializableExtra("init_data") as TokenisationInitData).orderId)
    }

    /**
     * Adds each view's top while walking up the parents until the ancestor is reached; a view at
     * top 10 in a layout at top 20 within the row gives 30. The ancestor must really enclose the
     * view, or the cast fails at the root.
     */
    private fun top(view: View, ancestor: View): Int = if (view === ancestor) 0 else view.top + top(view.parent as View, ancestor)

    /**
     * Same walk as top, summing left offsets instead.
     */
    private fun left(view: View, ancestor: View): Int = if (view === ancestor) 0 else view.left + left(view.parent as View, ancestor)
}
