package com.application.zomato.settings

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.resources3.PrefsHelper
import com.application.zomato.routers.DeepLinkRouter
import com.application.zomato.settings.activities.SettingsActivity
import com.application.zomato.user.telvoTia.view.TelvoTiaActivity
import com.google.android.material.tabs.TabLayout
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

/** The settings' phone-number-sharing row opens the tabbed permissions page with the tabs the API sends. */
@RunWith(RobolectricTestRunner::class)
class PhoneSharingPageTest {

    private val server = ApiStubServer(File("stubs/api"))

    @Before
    fun start() {
        System.setProperty("app.api.url", server.start())
        PrefsHelper.putString("access_token", "token")
        // The link router sends a device without a location to pick one first.
        val location = com.library.zomato.ordering.location.model.ZomatoLocation().apply {
            entityLatitude = 22.55
            entityLongitude = 88.35
        }
        val json = app.http.GsonHelper.getGson().toJsonTree(location).asJsonObject
        json.addProperty("city_id", 2)
        PrefsHelper.putString("cached_zomato_location", json.toString())
        PrefsHelper.putInt("uid", 42)
    }

    @After
    fun stop() {
        server.stop()
        PrefsHelper.putString("access_token", "")
        PrefsHelper.putInt("uid", 0)
    }

    @Test
    fun sharingRowOpensTabsWithTheirRowsAndAnEmptyTabsMessage() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("zomato://settings")).setPackage(RuntimeEnvironment.getApplication().packageName)
        Robolectric.buildActivity(DeepLinkRouter::class.java, link).setup()
        val settings = Robolectric.buildActivity(SettingsActivity::class.java, started(SettingsActivity::class.java)).setup().get()
        waitFor { find(settings.window.decorView, "Phone number sharing") != null }
        var row: View? = find(settings.window.decorView, "Phone number sharing")
        while (row != null && !row.hasOnClickListeners()) row = row.parent as? View
        row!!.performClick()

        val intent = started(TelvoTiaActivity::class.java)
        assertNotNull(intent)
        val page = Robolectric.buildActivity(TelvoTiaActivity::class.java, intent).setup().get()
        val root = page.window.decorView
        waitFor { find(root, "Curry House") != null }
        assertTrue(server.requests.any { it.path!!.startsWith("/v2/user/user_permission_screen.json") })
        assertNotNull(find(root, "Phone number sharing"))
        assertNotNull(find(root, "Biryani Blues"))
        assertNotNull(find(root, "Stop sharing with all"))

        val tabs = page.findViewById<TabLayout>(com.application.zomato.R.id.tabsLayout)
        assertEquals(2, tabs.tabCount)
        tabs.getTabAt(1)!!.select()
        waitFor { find(root, "No delivery partner has your number") != null }
        assertNotNull(find(root, "No delivery partner has your number"))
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

    private fun find(view: View, text: String): View? {
        if (view is TextView && text.contentEquals(view.text) && view.isShown) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), text)?.let { return it }
        return null
    }

    private fun waitFor(condition: () -> Boolean) {
        for (i in 0 until 400) {
            if (condition()) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(25)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }
}
