/*
 * Opens the wallet dashboard directly with the extras the payment options pass. It then lays the
 * window out and collects its texts again and again until a transaction row appears. Last it
 * checks the balance, two category tabs and a transaction with its amount.
 */
package com.application.zomato.zomatoWallet.dashboard

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.actions.SignedInStart.waitFor
import com.application.zomato.zomatoWallet.dashboard.view.EvlaVikDashboardActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.Serializable

/**
 * The wallet dashboard, opened as the payment options open it for the app's own wallet, shows
 * the balance and the selected category's transactions that the wallet home answer
 * (stubs/api/gw/payments/zomato_money/home.POST.json) holds, with a tab per category.
 */
@RunWith(RobolectricTestRunner::class)
class WalletDashboardTest {

    @Test
    fun dashboardShowsBalanceCategoriesAndTransactions() {
        val intent = Intent(RuntimeEnvironment.getApplication(), EvlaVikDashboardActivity::class.java)
            .putExtra("init_model", null as Serializable?)
            .putExtra("source", "manage_payments")
        val page = Robolectric.buildActivity(EvlaVikDashboardActivity::class.java, intent).setup().get()
        val root = page.window.decorView
        var texts = emptyList<String>()
        waitFor {
            // Each poll forces a measure and layout at a fixed 1080×1920 size, so the lists create
            // rows for data that has arrived.
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 1920)
            texts = texts(root)
            texts.contains("Added money")
        }
        assertTrue(texts.toString(), texts.contains("₹250"))
        assertTrue(texts.toString(), texts.contains("All"))
        assertTrue(texts.toString(), texts.contains("Refunds"))
        assertTrue(texts.toString(), texts.contains("Paid at Curry House"))
        // contains compares whole texts, so this needs a view reading exactly "- ₹250", apart from
        // the "₹250" balance.
        assertTrue(texts.toString(), texts.contains("- ₹250"))
    }

    /**
     * Walks depth-first in child order and keeps hidden text views too, so a check can pass on
     * text that is not on screen.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
