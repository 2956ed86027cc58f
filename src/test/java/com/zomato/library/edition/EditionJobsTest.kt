package com.zomato.library.edition

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.base.features.editions.EditionRouter
import app.edition.deeplink.EditionDeeplinkRouter
import com.application.zomato.phoneverification.view.OTPVerificationActivity
import com.application.zomato.phoneverification.view.PhoneVerificationActivity
import com.zomato.library.edition.cardsettings.EditionCardSettingsActivity
import kotlinx.coroutines.runBlocking
import com.application.zomato.tabbed.home.HomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.ApiStubServer
import java.io.File

/**
 * The card product's pages as the app reaches them: an edition link (host "edition") is handed by
 * the app's deeplink router to EditionRouter, which resolves it through the card product's routing
 * table; the page then loads from the API stand-in (stubs/api/gw/edition/v1) and shows it.
 */
@RunWith(RobolectricTestRunner::class)
class EditionJobsTest {

    private lateinit var stub: ApiStubServer

    @Before
    fun startServer() {
        stub = ApiStubServer(File("stubs/api"))
        System.setProperty("app.api.url", stub.start())
    }

    @After
    fun stopServer() = stub.stop()

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun shown(activity: Activity): List<String> {
        val root = activity.window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 4000)
        return texts(root)
    }

    private fun waitFor(activity: Activity, vararg expected: String) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            val now = shown(activity)
            if (expected.all { e -> now.any { it.contains(e) } }) return
            Thread.sleep(25)
        }
        throw AssertionError("timed out waiting for ${expected.toList()}; shown: ${shown(activity)}")
    }

    /** The screens an edition link opens, as the app's deeplink router gets them from EditionRouter. */
    private fun route(link: String): Array<Intent> =
        EditionRouter.getIntent(RuntimeEnvironment.getApplication(), Uri.parse(link))!!

    /** Opens the page a link leads to (the last of its screens) and waits until it shows [expected]. */
    @Suppress("UNCHECKED_CAST")
    private fun open(link: String, vararg expected: String): Activity {
        val target = route(link).last()
        val type = Class.forName(target.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(type, target).setup().get()
        waitFor(activity, *expected)
        return activity
    }

    /** Opens a link while every API call fails (a stand-in with no answers): the page shows its retry overlay. */
    private fun openFailing(link: String): Activity {
        val broken = ApiStubServer(File("stubs/none"))
        broken.start()
        try {
            return open(link, "Something went wrong", "Retry")
        } finally {
            broken.stop()
        }
    }

    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    @Test
    fun onboardingShowsTheCardsPitch() {
        open("zomato://edition/onboarding?type=premium", "Earn on every order", "2% back on food, paid as points", "Apply now")
        // A failed page answer: the pitch is not shown, the retry overlay is.
        assertTrue(shown(openFailing("zomato://edition/onboarding?type=premium")).none { it.contains("Apply now") })
    }

    @Test
    fun dashboardShowsTheCardAndItsTransactions() {
        val dashboard = open("zomato://edition/lifecycle", "Recent transactions", "Pizza Place", "Noodle Bar")
        // The answer's section of a type the app doesn't know is left out of the list.
        assertTrue(shown(dashboard).none { it.contains("Retired offer") })
    }

    @Test
    fun cardTrackingShowsTheDeliverySteps() {
        val tracking = open("zomato://edition/card_tracking", "Card dispatched", "Out for delivery")
        // An item of a type the app doesn't know is skipped by the generic list.
        assertTrue(shown(tracking).none { it.contains("Retired offer") })
    }

    @Test
    fun transactionDetailShowsTheTransaction() {
        open("zomato://edition/transaction_detail?payload=r1", "Reference 0012 3456")
        // A failed answer shows the retry overlay; its Retry, with the answers back, loads the transaction.
        val failed = openFailing("zomato://edition/transaction_detail?payload=r1")
        views(failed.window.decorView).first { it is TextView && it.isShown && it.text.toString() == "Retry" }.performClick()
        waitFor(failed, "Reference 0012 3456")
    }

    @Test
    fun kycOptionsAndScheduleFormShowTheirChoices() {
        open("zomato://edition/form?type=kyc", "Video KYC", "Visit at home")
        open("zomato://edition/form?type=schedule", "Book appointment")
        // The schedule form's failed answer: the retry overlay, no slots.
        assertTrue(shown(openFailing("zomato://edition/form?type=schedule")).none { it.contains("Book appointment") })
    }

    @Test
    fun cardSettingsShowTheControlsOnlyAfterTheOtp() {
        // Opened from its link with no checked OTP: the page shows its error, not the controls.
        val settings = open("zomato://edition/card_settings", "#E2102")
        assertTrue(shown(settings).none { it.contains("Online payments") })

        // The card's check runs on the app's OTP screen, as a card settings check (type 6).
        EditionDeeplinkRouter.navigator!!.startPhoneVerification(
            settings, 9779, "", 11, 1, "+91", 6, "EditionSettings", "ref-11", "Enter the OTP", "Card settings", null, true
        )
        val otp = shadowOf(settings).nextStartedActivityForResult
        assertEquals(OTPVerificationActivity::class.java.name, otp.intent.component!!.className)
        assertEquals(6, otp.intent.getIntExtra("VERIFICATION_TYPE_KEY", 0))
        assertEquals(9779, otp.requestCode)

        // The OTP screen checks the code with the card controls repository; the page it answers
        // is what the settings screen shows.
        val answer = runBlocking {
            PhoneVerificationActivity.createRepository(6).verifyCode("123456", "app", "", "1", "ref-11", null)
        }
        val target = route("zomato://edition/card_settings").last().putExtra("OTP_VERIFIED_RESPONSE", answer!!.data.toString())
        val page = Robolectric.buildActivity(EditionCardSettingsActivity::class.java, target).setup().get()
        waitFor(page, "Online payments", "International use")
    }

    @Test
    fun payBillHandsThePaymentToThePaymentFlow() {
        // The bill's amount choices, and the user's default payment method the payment kit answers with.
        val bill = open("zomato://edition/pay_bill", "Total due", "₹ 680", "Minimum due", "₹ 200", "HDFC Credit Card")
        // A failed order answer: the bill says so in a toast and the payment flow is not opened.
        val broken = ApiStubServer(File("stubs/none")).also { it.start() }
        bill.findViewById<View>(com.zomato.ui.lib.R.id.cv_checkout_container).performClick()
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (ShadowToast.getTextOfLatestToast() != null) break
            Thread.sleep(25)
        }
        broken.stop()
        assertEquals("Something went wrong. Please try again.", ShadowToast.getTextOfLatestToast())
        assertTrue(shadowOf(bill).peekNextStartedActivityForResult() == null)
        bill.findViewById<View>(com.zomato.ui.lib.R.id.cv_checkout_container).performClick()
        // The order is placed for the chosen amount and the payment goes to the payment flow,
        // whose gateway answers unpaid (pending, its bank page to visit).
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (shadowOf(bill).peekNextStartedActivityForResult() != null) break
            Thread.sleep(25)
        }
        val order = stub.requests.first { it.path!!.endsWith("gw/edition/v1/billpay/order") }
        assertTrue(order.body.readUtf8().contains("680"))
        assertTrue(stub.requests.any { it.path!!.contains("make_payment") })

        // The bank page's result comes back to the bill, which then polls the order's status.
        val bankPage = shadowOf(bill).nextStartedActivityForResult
        shadowOf(bill).receiveResult(bankPage.intent, Activity.RESULT_OK, Intent().putExtra("status", "success"))
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (stub.requests.any { it.path!!.endsWith("billpay/status") }) break
            Thread.sleep(25)
        }
        assertTrue(stub.requests.first { it.path!!.endsWith("billpay/status") }.body.readUtf8().contains("bill_1"))
    }

    @Test
    fun rewardsShowPointsAndRedeemShowsItsOffers() {
        open("zomato://edition/rewards", "1,240 points", "+40 points", "+25 points")
        open("zomato://edition/redeem", "Redeem 500 points for ₹ 50", "Redeem 1000 points for ₹ 100")
        // The offers' failed answer: the retry overlay, no offers.
        assertTrue(shown(openFailing("zomato://edition/redeem")).none { it.contains("Redeem 500 points") })
    }

    @Test
    fun statusPollersOpenOverTheHomeAndShowTheChecks() {
        assertEquals(HomeActivity::class.java.name, route("zomato://edition/kyc_status")[0].component!!.className)
        open("zomato://edition/kyc_status", "PAN verified", "Address check in progress")
        open("zomato://edition/polling?type=credit_limit", "Credit limit approved")
        // A failed poll stops on the retry overlay.
        assertTrue(shown(openFailing("zomato://edition/polling?type=credit_limit")).none { it.contains("Credit limit approved") })
    }
}
