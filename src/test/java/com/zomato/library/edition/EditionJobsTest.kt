package com.zomato.library.edition

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.payments.upi.web.PaymentWebViewActivity
import app.base.features.editions.EditionRouter
import com.application.zomato.phoneverification.view.OTPVerificationActivity
import app.edition.cardsuccess.CardSuccessRepository
import com.zomato.library.edition.cardsuccess.EditionCardSuccessFragment
import com.zomato.library.edition.dashboard.views.EditionDashboardActivity
import com.zomato.library.edition.reward.EditionRewardFragment
import com.zomato.library.edition.misc.views.EditionOnboardingSheet
import com.application.zomato.tabbed.home.HomeActivity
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

    private fun tap(activity: Activity, text: String) =
        (views(activity.window.decorView).firstOrNull { it is TextView && it.isShown && it.text.toString() == text }
            ?: throw AssertionError("no $text in ${shown(activity)}")).performClick()

    private fun until(condition: () -> Boolean) {
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(25)
        }
    }

    /**
     * The phone check [page] started on the app's OTP screen, of [type], answered with the code the
     * user types; its result goes back to [page] as the OTP screen gives it.
     */
    private fun passOtp(page: Activity, type: Int) {
        until { shadowOf(page).peekNextStartedActivityForResult() != null }
        val otp = shadowOf(page).nextStartedActivityForResult
        assertEquals(OTPVerificationActivity::class.java.name, otp.intent.component!!.className)
        assertEquals(type, otp.intent.getIntExtra("VERIFICATION_TYPE_KEY", 0))
        assertEquals(9779, otp.requestCode)
        val screen = Robolectric.buildActivity(OTPVerificationActivity::class.java, otp.intent).setup().get()
        (views(screen.window.decorView).first { it is EditText } as EditText).setText("123456")
        until { screen.isFinishing }
        shadowOf(page).receiveResult(otp.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
    }

    @Test
    fun onboardingShowsTheCardsPitch() {
        val onboarding = open("zomato://edition/onboarding?type=premium", "Earn on every order", "2% back on food, paid as points", "Apply now")
        // Its FAQ button opens the onboarding sheet, which shows the FAQ answer's text rows.
        tap(onboarding, "Know more")
        fun sheetTexts() = (onboarding as FragmentActivity).supportFragmentManager.fragments
            .flatMap { it.childFragmentManager.fragments }.filterIsInstance<EditionOnboardingSheet>()
            .flatMap { sheet -> sheet.view?.let { texts(it) } ?: emptyList() }
        until { sheetTexts().contains("Step 1 of 2") }
        assertTrue(sheetTexts().toString(), sheetTexts().containsAll(listOf("FAQ", "Step 1 of 2")))
        // A failed page answer: the pitch is not shown, the retry overlay is.
        assertTrue(shown(openFailing("zomato://edition/onboarding?type=premium")).none { it.contains("Apply now") })
    }

    @Test
    fun dashboardShowsTheCardAndItsTransactions() {
        // Each transaction with its amount; the right tag where the answer gives one.
        val dashboard = open("zomato://edition/lifecycle", "Recent transactions", "Pizza Place", "₹ 420", "Noodle Bar", "₹ 260", "Refunded")
        // The answer's section of a type the app doesn't know is left out of the list.
        assertTrue(shown(dashboard).none { it.contains("Retired offer") })
    }

    @Test
    fun cardTrackingShowsTheDeliverySteps() {
        val tracking = open("zomato://edition/card_tracking", "Card dispatched", "Out for delivery")
        // An item of a type the app doesn't know is skipped by the generic list.
        assertTrue(shown(tracking).none { it.contains("Retired offer") })
        // Activating the card: the activation check on the OTP screen, then the answer's next
        // action opens the dashboard over the home.
        tap(tracking, "Activate card")
        passOtp(tracking, 5)
        val next = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.toList() +
            generateSequence { shadowOf(tracking).nextStartedActivity }.toList()
        assertTrue(next.toString(), next.any { it.component?.className == EditionDashboardActivity::class.java.name && it.getBooleanExtra("activate_card", false) })
        assertTrue(tracking.isFinishing)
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
    fun transactionsLinkShowsTheTypesList() {
        open("zomato://edition/transactions?type=cashback", "Transactions", "Pizza Place", "Noodle Bar")
    }

    @Test
    fun transactionsRetryAsksAgainForTheLinksType() {
        // The list of one type fails to load; its Retry asks for that type's list again.
        val failed = openFailing("zomato://edition/transactions?type=cashback")
        tap(failed, "Retry")
        // The failed load's request, then the retry's.
        fun asked() = stub.requests.filter { it.requestUrl!!.encodedPath.endsWith("/rewards/history") }
        until { asked().size >= 2 }
        assertEquals(2, asked().size)
        assertTrue(asked().last().body.clone().readUtf8().contains("\"transaction_type\":\"cashback\""))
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
        // Opened from its link with no checked OTP: the page shows its error, not the controls,
        // and asks for the card settings check (type 6) on the app's OTP screen.
        val settings = open("zomato://edition/card_settings", "#E2102")
        assertTrue(shown(settings).none { it.contains("Online payments") })
        passOtp(settings, 6)
        // The checked OTP's answer is the page the settings screen shows.
        waitFor(settings, "Online payments", "International use")
        assertTrue(!settings.isFinishing)
    }

    @Test
    fun payBillHandsThePaymentToThePaymentFlow() {
        // The bill's amount choices, and the user's default payment method the payment kit answers with.
        val bill = open("zomato://edition/pay_bill", "Total due", "₹ 680", "Minimum due", "₹ 200", "HDFC Credit Card")
        tap(bill, "Minimum due")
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
        val order = stub.requests.first { it.path!!.endsWith("gw/edition/v1/billpay/order") }.body.readUtf8()
        assertTrue(order, order.contains("200.0") && !order.contains("680"))
        assertTrue(stub.requests.any { it.path!!.contains("make_payment") })

        // The bank page, left unpaid: its result comes back to the bill, which then polls the order's status.
        val bankPage = shadowOf(bill).nextStartedActivityForResult
        assertEquals(PaymentWebViewActivity::class.java.name, bankPage.intent.component!!.className)
        val host = Robolectric.buildActivity(PaymentWebViewActivity::class.java, bankPage.intent).setup().get()
        host.onBackPressed()
        shadowOf(bill).receiveResult(bankPage.intent, shadowOf(host).resultCode, shadowOf(host).resultIntent)
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (stub.requests.any { it.path!!.endsWith("billpay/status") }) break
            Thread.sleep(25)
        }
        assertTrue(stub.requests.first { it.path!!.endsWith("billpay/status") }.body.readUtf8().contains("bill_1"))
    }

    @Test
    fun payBillsOwnAmountThatIsNoNumberCountsAsNone() {
        val bill = open("zomato://edition/pay_bill", "Minimum due", "Other amount")
        tap(bill, "Other amount")
        shadowOf(Looper.getMainLooper()).idle()
        val row = views(bill.window.decorView).last { it is app.radiobutton.type2.RadioButtonType2View && "Other amount" in texts(it) }
        // A lone decimal point typed as the amount: the bill's amount is none (0), and the page stays.
        (views(row).first { it is EditText } as EditText).setText(".")
        shadowOf(Looper.getMainLooper()).idle()
        val checkout = texts(bill.findViewById(com.zomato.ui.lib.R.id.cv_checkout_container))
        assertTrue(checkout.toString(), "0" in checkout)
    }

    @Test
    fun rewardsShowPointsAndRedeemShowsItsOffers() {
        open("zomato://edition/rewards", "1,240 points", "+40 points", "+25 points")
        open("zomato://edition/redeem", "Redeem 500 points for ₹ 50", "Redeem 1000 points for ₹ 100")
        // The offers' failed answer: the retry overlay, no offers.
        assertTrue(shown(openFailing("zomato://edition/redeem")).none { it.contains("Redeem 500 points") })
    }

    @Test
    fun rewardsMonthLoaderStandsOverTheSwitcherRow() {
        val months = ApiStubServer(File("stubs/api/editionmonthstest"))
        months.start()
        try {
            val rewards = open("zomato://edition/rewards", "Earned this month", "December 2026") as FragmentActivity
            val page = rewards.supportFragmentManager.fragments.filterIsInstance<EditionRewardFragment>().single()
            // The switcher is the third row; a tap loads the next month under the month loader.
            val switcher = views(rewards.window.decorView).first { it is TextView && it.text.toString() == "December 2026" }.parent as View
            switcher.performClick()
            assertEquals(switcher.top.toFloat(), page.monthLayout!!.y)
        } finally {
            months.stop()
        }
    }

    @Test
    fun cardIssuedPageAskedAgainStopsTheEarlierPoll() {
        val issuing = ApiStubServer(File("stubs/api/editionpollingtest"))
        issuing.start()
        try {
            val page = open("zomato://edition/card_success", "Issuing your card") as FragmentActivity
            val screen = page.supportFragmentManager.fragments.filterIsInstance<EditionCardSuccessFragment>().single()
            val first = (screen.viewModel.repository3 as CardSuccessRepository).poller!!
            // The page asked for again (a refresh) while the card is still being issued.
            screen.viewModel.getPageDetails()
            assertFalse(first.isPolling())
        } finally {
            issuing.stop()
        }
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
