package com.library.zomato.ordering.menucart.views

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.actions.SignedInStart
import com.application.zomato.location.search.ConsumerLocationSearchActivity
import app.ordering.shared.core.promos.view.adapter.PromoAdapter
import app.actions.SignedInStart.find
import app.actions.SignedInStart.tapIn
import app.actions.SignedInStart.waitFor
import com.application.zomato.newRestaurant.view.ResMenuCartActivity
import com.library.zomato.ordering.R
import com.library.zomato.ordering.newpromos.view.PromoActivity
import com.library.zomato.ordering.personaldetails.PersonalDetailsActivity
import com.application.zomato.phoneverification.view.OTPVerificationActivity
import com.application.zomato.phoneverification.view.PhoneVerificationActivity
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.library.zomato.ordering.order.address.v2.views.ConfirmLocationFragment
import com.library.zomato.ordering.order.address.v2.views.LocationMapFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsActivity
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsActivityTest
import stubs.ApiStubServer
import java.io.File

/**
 * The cart page's own rows: a tip chosen on the tip row is sent in the next cart request; the apply
 * coupon row opens the promos page, whose chosen code the cart request carries; the payment
 * container on the cart button changes the method the order is paid with; the address row shows
 * the cart's address and its "Change" opens the address search, whose saved address tapped becomes the cart's;
 * a cart that asks for a phone opens the personal details page, whose number, once verified, the cart takes.
 */
@RunWith(RobolectricTestRunner::class)
class CartActionsTest {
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

    /** The cart answers of [folder] from now on. */
    private fun cartAnswersFrom(folder: String) = ApiStubServer(File("stubs/api/cartactionstest/$folder")).also { it.start(); later.add(it) }

    private fun cartRequests() = server.requests.filter { it.requestUrl?.encodedPath == "/v2/order/new_cart.json" }

    private fun lastCartRequest(after: Int) = android.net.Uri.decode(cartRequests().drop(after).last().body.clone().readUtf8())

    /** The cart page over the menu with one paneer bowl and two gulab jamuns, priced by [folder]'s answer (or the default one). */
    private fun openCart(folder: String?): Pair<ResMenuCartActivity, CartFragment> {
        val page = CartStart.menuWithDishes("zomato://order/12345", 2)
        folder?.let { cartAnswersFrom(it) }
        val cart = CartStart.viewCart(page)
        waitFor { cart.getMainAdapter().items.size > 2 && shown(cart.getRecyclerView(), "₹499.35") != null }
        assertNotNull(shown(cart.getRecyclerView(), "₹499.35"))
        return page to cart
    }

    /** The view of [rows] that reads [text], with the whole list laid out (a phone's width, any height). */
    private fun shown(rows: RecyclerView, text: String): View? {
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY))
        rows.layout(0, 0, 1080, 6000)
        return find(rows, text)
    }

    @Test
    fun aTipChosenOnTheTipRowIsBilledAndTakenOffAgain() {
        val tipAnswers = cartAnswersFrom("tip").also { it.stop() }
        val (_, cart) = openCart("tip")
        val rows = cart.getRecyclerView()
        waitFor { shown(rows, "Tip your delivery partner") != null }
        assertTrue(listOf("₹20", "₹40", "₹60").all { shown(rows, it) != null })

        // ₹40 on the tip row: the next cart request carries the tip, and its bill shows it.
        cartAnswersFrom("tipped")
        val before = cartRequests().size
        tapIn(rows, "Tip your delivery partner", "₹40")
        waitFor { shown(rows, "₹539.35") != null }
        val sent = lastCartRequest(before)
        assertTrue(sent, sent.contains("\"type\":\"tip\"") && sent.contains("\"total_cost\":40"))
        assertNotNull(shown(rows, "Delivery partner tip"))

        // The tip given, tapped again, is taken off: the request has no tip and the bill is the one before.
        tipAnswers.start()
        val again = cartRequests().size
        tapIn(rows, "Tip your delivery partner", "₹40")
        waitFor { shown(rows, "₹499.35") != null }
        assertFalse(lastCartRequest(again).contains("\"type\":\"tip\""))
        assertNotNull(shown(rows, "₹499.35"))
    }

    @Test
    fun theCouponChosenOnThePromosPageIsAppliedToTheCart() {
        val (page, cart) = openCart("promo")
        val rows = cart.getRecyclerView()
        waitFor { shown(rows, "Apply coupon") != null }
        later.forEach { it.stop() }

        // The apply-coupon row opens the promos page for this restaurant.
        tapIn(rows, "Apply coupon", "Apply coupon")
        val promosIntent = shadowOf(page).nextStartedActivityForResult
        assertEquals(PromoActivity::class.java.name, promosIntent.intent.component!!.className)
        assertEquals(12345, promosIntent.intent.getIntExtra("PROMO_INIT_RES_ID", 0))
        val promos = Robolectric.buildActivity(PromoActivity::class.java, promosIntent.intent).setup().get()
        val list = promos.findViewById<RecyclerView>(R.id.promo_recycler_view)
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }

        // A code the bill can't use is refused with the server's reason, and the page stays.
        promo(list, "WEEKEND").apply.performClick()
        assertEquals("This code works on weekends only", promos.promoEditText.binding.errorTextView.text.toString())
        assertFalse(promos.isFinishing)

        // FLAT75 goes back to the cart: the next cart request carries it and the bill shows the saving.
        promo(list, "FLAT75").apply.performClick()
        assertTrue(promos.isFinishing)
        cartAnswersFrom("promoapplied")
        val before = cartRequests().size
        shadowOf(page).receiveResult(promosIntent.intent, shadowOf(promos).resultCode, shadowOf(promos).resultIntent)
        waitFor { shown(rows, "₹424.35") != null }
        assertTrue(lastCartRequest(before).contains("voucher_code=FLAT75"))
        assertNotNull(shown(rows, "'FLAT75' applied"))
        assertNotNull(shown(rows, "You save ₹75 on this order"))
    }

    @Test
    fun thePaymentContainerChangesTheMethodTheOrderIsPaidWith() {
        val (page, cart) = openCart(null)
        val sheet = cart.dialog!!.window!!.decorView
        val button = sheet.findViewById<TextView>(R.id.place_order_text)
        waitFor { button.text.isNotEmpty() }

        // First the saved card, through the button's "Add payment method".
        sheet.findViewById<View>(R.id.checkout_button_bg).performClick()
        choose(page, "Personal")
        waitFor { button.text.toString() == "Place order" }
        assertEquals("Personal", sheet.findViewById<TextView>(R.id.payment_title).text.toString())

        // The payment container opens the methods again; the expired card can't be chosen, cash can.
        sheet.findViewById<View>(R.id.payment_container).performClick()
        choose(page, "Old office card", "Cash")
        waitFor { sheet.findViewById<TextView>(R.id.payment_title).text.toString() == "Cash" }
        assertEquals("Cash", sheet.findViewById<TextView>(R.id.payment_title).text.toString())

        // Place order: the order goes out with cash (the countdown sheet places it when it ends).
        sheet.findViewById<View>(R.id.checkout_button_bg).performClick()
        val looper = shadowOf(android.os.Looper.getMainLooper())
        for (i in 0 until 4000) {
            if (server.requests.any { it.requestUrl?.encodedPath == "/v2/order/makeonlineorder.json" }) break
            if (!looper.isIdle) looper.runOneTask() else { looper.idleFor(java.time.Duration.ofMillis(100)); Thread.sleep(5) }
        }
        val order = android.net.Uri.decode(server.requests.last { it.requestUrl?.encodedPath == "/v2/order/makeonlineorder.json" }.body.clone().readUtf8())
        assertTrue(order, order.contains("res_id=12345") && order.contains("payment_method_name=Cash"))
    }

    @Test
    fun theAddressSearchOpenedFromTheAddressRowChangesTheCartsAddress() {
        val (page, cart) = openCart("address")
        val sheet = cart.dialog!!.window!!.decorView
        val row = sheet.findViewById<View>(R.id.cart_location)
        waitFor { find(row, "12 Park Street") != null }
        assertNotNull(find(row, "Delivering to Home"))
        later.forEach { it.stop() }
        val addresses = cartAnswersFrom("addresses")

        // "Change" opens the address search for a result, listing the saved addresses.
        find(row, "Change")!!.let { var v = it; while (!v.hasOnClickListeners()) v = v.parent as View; v.performClick() }
        SignedInStart.idle()
        val toSearch = shadowOf(page).nextStartedActivityForResult
        assertEquals(ConsumerLocationSearchActivity::class.java.name, toSearch.intent.component!!.className)
        val search = Robolectric.buildActivity(ConsumerLocationSearchActivity::class.java, toSearch.intent).setup().get()
        val root = search.window.decorView
        waitFor { find(root, "4th Floor, Tower B") != null }
        addresses.stop()

        // The restaurant delivers to the work address, listed first; a tap on the home address, which
        // it does not deliver to, hands nothing back and the search stays open.
        var list: View = find(root, "4th Floor, Tower B")!!
        while (list !is RecyclerView) list = list.parent as View
        var home: View = shown(list, "Flat 12, Lake View Apartments")!!
        while (home.parent !== list) home = home.parent as View
        assertNotNull(find(home, "Does not deliver to"))
        tapIn(list, "Flat 12, Lake View Apartments", "Flat 12, Lake View Apartments")
        assertFalse(search.isFinishing)

        // The work address tapped: the search closes with it, and the cart is priced for it.
        SignedInStart.tap(search, "4th Floor, Tower B")
        assertTrue(search.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(search).resultCode)
        cartAnswersFrom("addresschanged")
        val before = cartRequests().size
        shadowOf(page).receiveResult(toSearch.intent, shadowOf(search).resultCode, shadowOf(search).resultIntent)
        waitFor { find(row, "4th Floor, Tower B") != null }
        assertNotNull(find(row, "Delivering to Work"))
        val sent = lastCartRequest(before)
        assertTrue(sent, sent.contains("address_id=302"))
    }

    @Test
    fun aNewCartWithNoAddressOpensTheAddressSearchFromItsButton() {
        val (page, cart) = openCart("noaddress")
        val sheet = cart.dialog!!.window!!.decorView
        waitFor { find(sheet, "Add the address at the next step") != null }
        assertNotNull(find(sheet, "Add the address at the next step"))
        later.forEach { it.stop() }

        // The button's step: the address search opens for a result.
        sheet.findViewById<View>(R.id.checkout_button_bg).performClick()
        SignedInStart.idle()
        val toSearch = shadowOf(page).nextStartedActivityForResult
        assertEquals(ConsumerLocationSearchActivity::class.java.name, toSearch.intent.component!!.className)
        // It opens on one pin page: one map under one confirm sheet.
        val search = Robolectric.buildActivity(ConsumerLocationSearchActivity::class.java, toSearch.intent).setup().get()
        waitFor { search.supportFragmentManager.fragments.any { it is ConfirmLocationFragment } }
        assertEquals(1, search.supportFragmentManager.fragments.count { it is LocationMapFragment })
        assertEquals(1, search.supportFragmentManager.fragments.count { it is ConfirmLocationFragment })
    }

    @Test
    fun aCartThatAsksForAPhoneTakesTheNumberOnceItIsVerified() {
        val (page, cart) = openCart("phone")
        val sheet = cart.dialog!!.window!!.decorView
        val button = sheet.findViewById<TextView>(R.id.place_order_text)
        waitFor { button.text.toString() == "Enter your phone number" }
        assertEquals("Enter your phone number", button.text.toString())
        later.forEach { it.stop() }

        // The button's step: the personal details page; a new number saved there is verified first.
        sheet.findViewById<View>(R.id.checkout_button_bg).performClick()
        SignedInStart.idle()
        val toDetails = shadowOf(page).nextStartedActivityForResult
        val details = Robolectric.buildActivity(PersonalDetailsActivity::class.java, toDetails.intent).setup().get()
        val fields = ArrayList<EditText>().also { collect(details.window.decorView, it) }
        // The phone field is hinted, with the country's code before it.
        assertEquals("Phone number", fields[1].hint.toString())
        assertNotNull(find(details.window.decorView, "+91"))
        fields[0].setText("Meher Rathore")
        fields[1].setText("9414055667")
        SignedInStart.tap(details, "Done")
        val toVerify = shadowOf(details).nextStartedActivityForResult
        val verify = Robolectric.buildActivity(PhoneVerificationActivity::class.java, toVerify.intent).setup().get()
        assertEquals("9414055667", verify.findViewById<EditText>(com.application.zomato.R.id.phone_number).text.toString())
        SignedInStart.tap(verify, "Send OTP")
        var toOtp: Intent? = null
        waitFor { SignedInStart.started(OTPVerificationActivity::class.java)?.also { toOtp = it } != null }
        val otp = Robolectric.buildActivity(OTPVerificationActivity::class.java, toOtp).setup().get()
        RuntimeEnvironment.getApplication().sendBroadcast(Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
            .putExtra(SmsRetriever.EXTRA_STATUS, Status(CommonStatusCodes.SUCCESS))
            .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "<#> 482913 is your OTP. FA+9qCX9VSu"))
        waitFor { otp.isFinishing }
        shadowOf(verify).receiveResult(toOtp, shadowOf(otp).resultCode, shadowOf(otp).resultIntent)
        shadowOf(details).receiveResult(toVerify.intent, shadowOf(verify).resultCode, shadowOf(verify).resultIntent)
        assertTrue(details.isFinishing)

        // Verified: the cart is priced again with the number, and its button goes to the next step.
        cartAnswersFrom("phoneverified")
        val before = cartRequests().size
        shadowOf(page).receiveResult(toDetails.intent, shadowOf(details).resultCode, shadowOf(details).resultIntent)
        waitFor { cartRequests().size > before && button.text.toString() == "Add payment method" }
        assertTrue(lastCartRequest(before).contains("phone=9414055667"))
        assertEquals("Add payment method", button.text.toString())
    }

    private fun collect(view: View, out: MutableList<EditText>) {
        if (view is EditText) out.add(view)
        if (view is android.view.ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), out)
    }

    /** The promos page's row of [code], laid out at phone size. */
    private fun promo(list: RecyclerView, code: String): PromoAdapter.PromoHolder {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 6000)
        return (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it) }
            .filterIsInstance<PromoAdapter.PromoHolder>().first { it.code.text.toString() == code }
    }

    /** On the methods page the cart opened, taps each of [titles] in turn; the page's result goes back to the cart. */
    private fun choose(page: ResMenuCartActivity, vararg titles: String) {
        SignedInStart.idle()
        val methodsIntent = shadowOf(page).nextStartedActivityForResult
        assertEquals(PaymentOptionsActivity::class.java.name, methodsIntent.intent.component!!.className)
        val methods = Robolectric.buildActivity(PaymentOptionsActivity::class.java, methodsIntent.intent).setup().get()
        val options = methods.findViewById<RecyclerView>(R.id.payment_options_list)
        waitFor { (options.adapter?.itemCount ?: 0) > 0 }
        for (title in titles) {
            if (methods.isFinishing) break
            PaymentOptionsActivityTest.row(options, title).rightIcon.performClick()
        }
        assertEquals(Activity.RESULT_OK, shadowOf(methods).resultCode)
        shadowOf(page).receiveResult(methodsIntent.intent, shadowOf(methods).resultCode, shadowOf(methods).resultIntent)
    }
}
