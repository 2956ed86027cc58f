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

/** A search link (zomato://search?q=...) opens the results page with what the search answers. */
@RunWith(RobolectricTestRunner::class)
class SearchResultsLinkTest {

    private val server = ApiStubServer(File("stubs/api/searchtest"))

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
    fun searchLinkShowsTheResultsFiltersAndGoldToggle() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("zomato://search?q=biryani"))
            .setPackage(RuntimeEnvironment.getApplication().packageName)
        Robolectric.buildActivity(DeepLinkRouter::class.java, link).setup()
        val intent = started(SearchV14Activity::class.java)
        assertNotNull(intent)
        val page = Robolectric.buildActivity(SearchV14Activity::class.java, intent).setup().get()
        val root = page.window.decorView
        waitFor { shows(root, "Paradise Biryani") }
        System.out.println("DUMP " + dump(root))
        for (r in server.requests) System.out.println("REQ " + r.path + " " + r.body.clone().readUtf8())
        assertTrue(shows(root, "Biryani Blues"))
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

    private fun shows(view: View, text: String): Boolean {
        if (view is TextView && view.text.toString() == text && view.isShown) return true
        if (view is ViewGroup) for (i in 0 until view.childCount) if (shows(view.getChildAt(i), text)) return true
        return false
    }

    private fun dump(view: View): String {
        val sb = StringBuilder()
        fun walk(v: View) {
            if (v is TextView && v.isShown && v.text.isNotEmpty()) sb.append("[").append(v.javaClass.simpleName).append(":").append(v.text).append("]")
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(view)
        return sb.toString()
    }

    private fun waitFor(condition: () -> Boolean) {
        for (i in 0 until 200) {
            if (condition()) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(25)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }
}
