package com.library.zomato.ordering.order.ordersummary

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.http.GsonHelper
import app.resources3.PrefsHelper
import com.application.zomato.routers.DeepLinkRouter
import com.library.zomato.ordering.R
import com.library.zomato.ordering.location.model.ZomatoLocation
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
 * The order summary link (zomato://order_summary/TAB_ID) opens the summary of that order: the
 * dishes of the tab the API stand-in answers, and the reorder button.
 */
@RunWith(RobolectricTestRunner::class)
class OrderSummaryLinkTest {

    private val server = ApiStubServer(File("stubs/api"))

    @Before
    fun start() {
        server.start()
        val location = ZomatoLocation().apply {
            entityLatitude = 12.93
            entityLongitude = 77.62
        }
        val json = GsonHelper.getGson().toJsonTree(location).asJsonObject
        json.addProperty("city_id", 4)
        PrefsHelper.putString("cached_zomato_location", json.toString())
        PrefsHelper.putString("access_token", "token")
        PrefsHelper.putInt("uid", 42)
    }

    @After
    fun stop() = server.stop()

    @Test
    fun summaryListsTheOrdersDishesAndOffersReorder() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("zomato://order_summary/12345"))
            .setPackage(RuntimeEnvironment.getApplication().packageName)
        Robolectric.buildActivity(DeepLinkRouter::class.java, link).setup()
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(OrderSummaryActivity::class.java.name, intent.component?.className)
        assertEquals("12345", intent.getStringExtra("tabId"))

        val page = Robolectric.buildActivity(OrderSummaryActivity::class.java, intent).setup().get()
        val root = page.window.decorView
        waitFor { shows(root, "Paneer Wrap") }
        assertTrue(shows(root, "Paneer Wrap"))
        assertTrue(shows(root, "Lime Soda"))
        assertTrue(server.requests.any { it.path!!.contains("12345") })
        val reorder = root.findViewById<TextView>(R.id.order_summary_reorder_button)
        assertNotNull(reorder)
        assertEquals(View.VISIBLE, reorder.visibility)
    }

    private fun shows(view: View, text: String): Boolean {
        if (view is TextView && view.text.toString() == text && view.isShown) return true
        if (view is ViewGroup) for (i in 0 until view.childCount) if (shows(view.getChildAt(i), text)) return true
        return false
    }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }
}
