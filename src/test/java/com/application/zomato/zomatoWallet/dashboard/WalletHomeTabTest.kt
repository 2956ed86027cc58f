package com.application.zomato.zomatoWallet.dashboard

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.actions.SignedInStart
import app.actions.SignedInStart.waitFor
import com.application.zomato.R
import com.application.zomato.tabbed.home.HomeActivity
import com.application.zomato.zomatoWallet.dashboard.view.EvlaVikDashboardFragment
import com.application.zomato.zomatoWallet.transactionBottomSheet.view.EvlaVikTransactionBottomSheetFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.ApiStubServer
import java.io.File

/**
 * The wallet dashboard as the home's money tab (stubs/api/wallettabtest: a home answer with a
 * PAGE_WALLET_DASHBOARD tab) shows the wallet home's balance and transactions
 * (stubs/api/gw/payments/zomato_money/home.POST.json); tapping a transaction opens its detail sheet
 * with what the transaction answer (…/zomato_money/transaction.POST.json) holds for it. A row
 * whose click action is a refresh of the wallet pages makes the dashboard ask for its answer again
 * and show the new one.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp")
class WalletHomeTabTest {

    @get:Rule
    val folder = TemporaryFolder()
    private lateinit var server: ApiStubServer
    private lateinit var answers: File

    @Before
    fun start() {
        answers = folder.newFolder("api")
        File("stubs/api").copyRecursively(answers)
        File("stubs/api/wallettabtest").copyRecursively(answers, overwrite = true)
        server = ApiStubServer(answers)
        server.start()
        SignedInStart.signIn()
    }

    @After
    fun stop() = server.stop()

    @Test
    fun moneyTabShowsBalanceAndATransactionsDetailSheet() {
        val home = openMoneyTab()
        waitFor { find(home.window.decorView, "Paid at Curry House") != null }
        val texts = texts(home.window.decorView)
        assertTrue(texts.toString(), texts.contains("₹250"))
        assertTrue(texts.toString(), texts.contains("Added money"))

        var row = find(home.window.decorView, "Paid at Curry House")
        while (row != null && !row.hasOnClickListeners()) row = row.parent as? View
        row!!.performClick()
        val dashboard = home.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }
            .filterIsInstance<EvlaVikDashboardFragment>().first()
        var sheet: EvlaVikTransactionBottomSheetFragment? = null
        waitFor {
            sheet = dashboard.childFragmentManager.findFragmentByTag("EvlaVikTransactionBottomSheetFragment") as? EvlaVikTransactionBottomSheetFragment
            sheet?.view?.let { find(it, "13 Dec, 21:05 · Transaction t2") } != null
        }
        assertNotNull(sheet?.view?.let { find(it, "13 Dec, 21:05 · Transaction t2") })
        val asked = server.requests.last { it.requestUrl?.encodedPath == "/gw/payments/zomato_money/transaction" }.body.readUtf8()
        assertTrue(asked, asked.contains("transaction_id"))
        assertEquals(true, sheet!!.dialog?.isShowing)
    }

    @Test
    fun refreshRowReloadsTheDashboardWithTheServersNewAnswer() {
        // This test's own wallet home answer (stubs/api/walletrefreshtest/first) has a row whose
        // click action refreshes the wallet pages.
        File("stubs/api/walletrefreshtest/first").copyRecursively(answers, overwrite = true)
        val home = openMoneyTab()
        waitFor { find(home.window.decorView, "Check for new payments") != null }
        assertNotNull(find(home.window.decorView, "₹250"))
        val homeAsked = { server.requests.count { it.requestUrl?.encodedPath == "/gw/payments/zomato_money/home" } }
        val before = homeAsked()

        // Meanwhile the balance changed on the server: the next answer holds a refund.
        File("stubs/api/walletrefreshtest/second").copyRecursively(answers, overwrite = true)
        var row = find(home.window.decorView, "Check for new payments")
        while (row != null && !row.hasOnClickListeners()) row = row.parent as? View
        row!!.performClick()
        waitFor { find(home.window.decorView, "Refund from Curry House") != null }

        // Asked again (a dashboard left open by another test of this run may ask too).
        assertTrue(homeAsked() > before)
        val texts = texts(home.window.decorView)
        assertTrue(texts.toString(), texts.contains("₹400"))
        assertTrue(texts.toString(), texts.contains("Refund from Curry House"))
        assertTrue(texts.toString(), !texts.contains("₹250") && !texts.contains("Check for new payments"))
    }

    /** Home (signed in, at a device fix), its answer read, then its money tab opened. */
    private fun openMoneyTab(): HomeActivity {
        val app = RuntimeEnvironment.getApplication()
        SignedInStart.deviceFix()
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(app, HomeActivity::class.java)).setup().get()
        val tabs = home.findViewById<ViewGroup>(R.id.bottom_navigation_bar)
        waitFor { tabs.childCount == 4 }
        tabs.getChildAt(2).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return home
    }

    private fun find(view: View, text: String): View? {
        if (view is TextView && text.contentEquals(view.text) && view.isShown) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), text)?.let { return it }
        return null
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> if (view.isShown) listOf(view.text.toString()) else emptyList()
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
