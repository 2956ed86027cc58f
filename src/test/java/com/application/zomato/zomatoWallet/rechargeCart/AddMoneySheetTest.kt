/*
 * Follows a pay link through the router to the newer pay cart and taps Pay. It catches the sheet's
 * launch with its amounts, then hosts the sheet itself to read its header, pills and minimum
 * check. Every launch is read from the application's shadow, and each activity is built by hand
 * from the intent that was caught. The server answers only from this test's own answer folder.
 */
package com.application.zomato.zomatoWallet.rechargeCart

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.actions.SignedInStart
import app.actions.SignedInStart.waitFor
import app.resources3.PrefsHelper
import app.wallet.cart.ui2.EvlaVikCartInputView
import com.application.zomato.R
import com.application.zomato.lorneVioV3.LorneVioV3CartActivity
import com.application.zomato.lorneVioV3.LorneVioV3CartFragment
import com.application.zomato.routers.DeepLinkRouter
import com.application.zomato.zomatoWallet.rechargeCart.bottomSheet.EvlaVikCartBottomSheetActivity
import com.application.zomato.zomatoWallet.rechargeCart.bottomSheet.EvlaVikCartBottomSheetFragment
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.molecules.ZTextInputField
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
import stubs.ApiStubServer
import java.io.File

/**
 * The add-money sheet, reached as the payments part opens it: the pay cart's default method (this
 * test's own answers, stubs/api/ppisheettest) is the app's ppi wallet with ₹120 for a ₹500 bill,
 * so paying opens the sheet for the ₹380 short. The sheet asks for the page with the bill's total,
 * shows the page's title and amounts and refuses an amount under its minimum; no order is placed
 * and nothing is paid.
 */
@RunWith(RobolectricTestRunner::class)
class AddMoneySheetTest {

    private val server = ApiStubServer(File("stubs/api/ppisheettest"))

    @Before
    fun start() {
        server.start()
        SignedInStart.signInAt(28.6, 77.2, 1)
        // Set before routing; with it at 1 the link here opens the newer cart activity, and stop
        // puts it back to 0.
        PrefsHelper.putInt("zomato_pay_latest_cart", 1)
    }

    @After
    fun stop() {
        server.stop()
        PrefsHelper.putInt("zomato_pay_latest_cart", 0)
    }

    @Test
    fun shortWalletOpensTheSheetWithTheShortfall() {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("zomato://pay/restaurant?res_id=321&source=qr"))
        link.setPackage(RuntimeEnvironment.getApplication().packageName)
        Robolectric.buildActivity(DeepLinkRouter::class.java, link).setup()
        // Drains launches until the cart turns up; first throws if the router started none, which
        // fails the test.
        val cartIntent = generateSequence { app.nextStartedActivity }
            .first { it.component?.className == LorneVioV3CartActivity::class.java.name }
        // Robolectric only records launched activities, so the cart is built from the intent that
        // was caught.
        val cart = Robolectric.buildActivity(LorneVioV3CartActivity::class.java, cartIntent).setup().get()
        val fragment = cart.supportFragmentManager.findFragmentByTag("ZomatoPayV3CartFragment") as LorneVioV3CartFragment
        val button = fragment.binding.genericCartButton
        // Waits for the label before tapping, so the tap lands on a button that has its data.
        waitFor { button.findViewById<android.widget.TextView>(R.id.tv_action_text).text.toString() == "Pay" }
        button.findViewById<View>(R.id.cv_checkout_container).performClick()

        var sheetIntent: Intent? = null
        // Each poll drains every launch recorded so far and keeps the sheet's intent if one is
        // among them; the others are thrown away.
        waitFor {
            generateSequence { app.nextStartedActivity }
                .firstOrNull { it.component?.className == EvlaVikCartBottomSheetActivity::class.java.name }
                ?.let { sheetIntent = it }
            sheetIntent != null
        }
        assertNotNull(sheetIntent)
        // The shortfall: a 500 bill total minus 120 in the wallet gives 380.
        assertEquals(380.0, sheetIntent!!.getDoubleExtra("recharge_amount", 0.0), 0.001)
        assertEquals(500.0, sheetIntent!!.getDoubleExtra("grand_total", 0.0), 0.001)

        val host = Robolectric.buildActivity(EvlaVikCartBottomSheetActivity::class.java, sheetIntent).setup().get()
        // Idling lets the activity's fragment transaction run before the sheet is looked up by its
        // tag.
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = host.supportFragmentManager
            .findFragmentByTag(EvlaVikCartBottomSheetActivity.RECHARGE_CART_BOTTOM_SHEET_TAG) as EvlaVikCartBottomSheetFragment
        val list = sheet.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        waitFor { list.childCount > 0 }
        assertEquals("Add ₹380 more to pay ₹500",
            sheet.requireView().findViewById<ZTextView>(R.id.headerTitle).text.toString())
        val input = list.getChildAt(0) as EvlaVikCartInputView
        // Three suggested amounts here, where the plain amount page has two.
        assertEquals(3, input.pillsContainer.childCount)
        val request = server.requests.first { it.requestUrl?.encodedPath?.endsWith("/prepaid_wallet/recharge") == true }
        // The body is JSON with the total as the string "500.0", matching the sheet's grand_total
        // extra.
        assertTrue(request.body.readUtf8().contains("\"grand_total\":\"500.0\""))

        val field = input.findViewById<ZTextInputField>(R.id.text_input_field)
        field.editText.setText("₹50")
        shadowOf(Looper.getMainLooper()).idle()
        // Here the minimum equals the ₹380 shortfall, so ₹50 is refused.
        assertEquals("Add at least ₹380", field.editText.error?.toString())
        // The bill stays unpaid: no order was placed and no payment made.
        assertTrue(server.requests.none { it.requestUrl?.encodedPath?.contains("make_") == true })
    }
}
