package com.library.zomato.ordering.searchv14.jobs

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.http.GsonHelper
import app.resources3.PrefsHelper
import com.application.zomato.routers.DeepLinkRouter
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.searchv14.SearchV14Activity
import com.library.zomato.ordering.searchv14.SearchV14BottomSheetFragment
import org.junit.After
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
 * A search results pill whose action is "open_search_results_bottomsheet" opens the results sheet:
 * the action's header over the results its post body asks for.
 */
@RunWith(RobolectricTestRunner::class)
class SearchResultsSheetTest {

    private val server = ApiStubServer(File("stubs/api/searchsheettest"))

    @Before
    fun start() {
        server.start()
        val location = ZomatoLocation().apply {
            entityLatitude = 22.55
            entityLongitude = 88.35
        }
        val json = GsonHelper.getGson().toJsonTree(location).asJsonObject
        json.addProperty("city_id", 2)
        PrefsHelper.putString("cached_zomato_location", json.toString())
        PrefsHelper.putString("access_token", "token")
        PrefsHelper.putInt("uid", 42)
    }

    @After
    fun stop() = server.stop()

    @Test
    fun schedulePillOpensTheSheetWithItsHeaderAndResults() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("zomato://search?q=biryani"))
            .setPackage(RuntimeEnvironment.getApplication().packageName)
        Robolectric.buildActivity(DeepLinkRouter::class.java, link).setup()
        val intent = started(SearchV14Activity::class.java)
        assertNotNull(intent)
        val page = Robolectric.buildActivity(SearchV14Activity::class.java, intent).setup().get()
        waitFor { shows(page.window.decorView, "Schedule for later") }

        val before = bodies().size
        clickable(find(page.window.decorView, "Schedule for later")!!).performClick()
        var sheet: SearchV14BottomSheetFragment? = null
        waitFor {
            sheet = page.supportFragmentManager.findFragmentByTag("SearchV14BottomSheetFragment") as? SearchV14BottomSheetFragment
            sheet?.dialog?.window?.decorView?.let { shows(it, "Paradise Biryani") } == true
        }
        val sheetRoot = sheet!!.dialog!!.window!!.decorView
        assertTrue(shows(sheetRoot, "Restaurants that deliver tomorrow"))
        assertTrue(shows(sheetRoot, "Pick one to schedule your order"))
        assertTrue(shows(sheetRoot, "Biryani Blues"))
        // The sheet's own search asked with the action's post body.
        assertTrue(bodies().size > before)
        assertTrue(bodies().last().contains("\"delivery_slot\":\"tomorrow_lunch\""))
    }

    private fun bodies(): List<String> = server.requests
        .filter { it.path!!.endsWith("/gateway/search/v1/get_search_results") }
        .map { it.body.clone().readUtf8() }

    private fun find(view: View, text: String): View? {
        if (view is TextView && view.text.toString() == text && view.isShown) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), text)?.let { return it }
        return null
    }

    private fun clickable(view: View): View {
        var v: View = view
        while (!v.hasOnClickListeners() && v.parent is View) v = v.parent as View
        return v
    }

    private fun started(target: Class<*>): Intent? {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var found: Intent? = null
        var next = app.nextStartedActivity
        while (next != null) {
            if (next.component?.className == target.name) found = next
            next = app.nextStartedActivity
        }
        return found
    }

    private fun shows(view: View, text: String): Boolean = find(view, text) != null

    private fun waitFor(condition: () -> Boolean) {
        for (i in 0 until 200) {
            if (condition()) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(25)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }
}
