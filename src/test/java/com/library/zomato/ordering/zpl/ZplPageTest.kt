package com.library.zomato.ordering.zpl

import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import androidx.lifecycle.Observer
import app.actions.SignedInStart
import app.events.Event
import app.events.EventBus
import app.order.lib.core.utils.RefreshCrystalEvent
import app.http.GsonHelper
import app.resources3.PrefsHelper
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.application.zomato.routers.DeepLinkRouter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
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

/** The league web page: reached by its app link, it turns the page's "action" requests into app calls. */
@RunWith(RobolectricTestRunner::class)
class ZplPageTest {
    private val server = ApiStubServer(File("stubs/api"))
    private lateinit var base: String

    @Before
    fun start() {
        base = server.start()
        System.setProperty("app.api.url", base)
        // A user who has used the app: the router needs a known location (the cached one) for its links.
        val location = ZomatoLocation().apply { entityLatitude = 22.55; entityLongitude = 88.35 }
        PrefsHelper.putString("cached_zomato_location",
            GsonHelper.getGson().toJsonTree(location).asJsonObject.apply { addProperty("city_id", 2) }.toString())
        SignedInStart.signIn()
    }

    @After
    fun stop() = server.stop()

    /** The page the link opens, as the router hands it over (the last intent of its stack). */
    private fun openByLink(pageUrl: String): Intent? {
        val link = Uri.parse("zomato://zpl").buildUpon().appendQueryParameter("url", pageUrl)
            .appendQueryParameter("header_title", "League").build()
        val intent = Intent(Intent.ACTION_VIEW, link).setPackage(RuntimeEnvironment.getApplication().packageName)
        Robolectric.buildActivity(DeepLinkRouter::class.java, intent).setup()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var page: Intent? = null
        while (true) {
            val next = app.nextStartedActivity ?: break
            if (next.component?.className == ZPLWebViewActivity::class.java.name) page = next
        }
        return page
    }

    @Test
    fun eachActionOfThePageReachesTheApp() {
        val pageUrl = base + "zpl/home"
        val intent = openByLink(pageUrl)
        assertNotNull(intent)
        val page = Robolectric.buildActivity(ZPLWebViewActivity::class.java, intent).setup().get()
        assertEquals("League", page.title.toString())
        // The page's bar shows its title over the page.
        assertEquals("League", page.getZToolBar()!!.titleString.toString())
        assertTrue(page.getZToolBar()!!.isShown)
        val web: WebView = page.webView!!
        assertEquals(pageUrl, shadowOf(web).lastLoadedUrl)
        val client = shadowOf(web).webViewClient

        // A link of the page that asks for no action loads in the page.
        assertFalse(client.shouldOverrideUrlLoading(web, base + "zpl/rules"))

        // share: the text goes to the system share sheet.
        assertTrue(client.shouldOverrideUrlLoading(web, "$pageUrl?action=zpl_share&share_content=Join%20my%20team"))
        val chooser = shadowOf(page).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals("Join my team", chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))

        // redirect: the page loads the other page; without a redirect url nothing loads.
        assertTrue(client.shouldOverrideUrlLoading(web, "$pageUrl?action=zpl_redirect"))
        assertEquals(pageUrl, shadowOf(web).lastLoadedUrl)
        assertTrue(client.shouldOverrideUrlLoading(web, "$pageUrl?action=zpl_redirect&redirect_url=${Uri.encode(base + "zpl/team")}"))
        assertEquals(base + "zpl/team", shadowOf(web).lastLoadedUrl)

        // crystal refresh: the order tracking page is told to reload.
        val refreshes = ArrayList<Event>()
        val listener = Observer<Event> { refreshes.add(it) }
        EventBus.subscribe(RefreshCrystalEvent, listener)
        assertTrue(client.shouldOverrideUrlLoading(web, "$pageUrl?action=zpl_crystal_refresh"))
        EventBus.unsubscribe(RefreshCrystalEvent, listener)
        assertEquals(1, refreshes.size)

        // navigate: the link goes to the app's router and the page stays open.
        assertTrue(client.shouldOverrideUrlLoading(web, "$pageUrl?action=zpl_navigate&deeplink_url=${Uri.encode("zomato://rewards")}"))
        val navigated = shadowOf(page).nextStartedActivity
        assertEquals(DeepLinkRouter::class.java.name, navigated.component?.className)
        assertEquals("zomato://rewards", navigated.getStringExtra("uri"))
        assertFalse(page.isFinishing)

        // an unknown action is swallowed and changes nothing.
        assertTrue(client.shouldOverrideUrlLoading(web, "$pageUrl?action=dance"))
        assertNull(shadowOf(page).nextStartedActivity)
        assertFalse(page.isFinishing)

        // subscribed: the home is asked to reload, the link is opened and the page closes.
        // (The page stands in for the home that listens, and takes the one refresh.)
        var homeRefreshes = 0
        // Homes that earlier tests opened still observe the app-wide event: only this page listens here.
        val live = ZPLActionLiveData.get()
        val observers = androidx.lifecycle.LiveData::class.java.getDeclaredField("mObservers").apply { isAccessible = true }
        (observers.get(live) as Iterable<*>).map { (it as Map.Entry<*, *>).key as androidx.lifecycle.Observer<in Void?> }
            .forEach { live.removeObserver(it) }
        live.observe(page) { homeRefreshes++ }
        assertTrue(client.shouldOverrideUrlLoading(web, "$pageUrl?action=zpl_subscribed&deeplink_url=${Uri.encode("zomato://leaderboard")}"))
        shadowOf(android.os.Looper.getMainLooper()).idle()
        ZPLActionLiveData.get().removeObservers(page)
        assertEquals(1, homeRefreshes)
        val toRouter = shadowOf(page).nextStartedActivity
        assertEquals(DeepLinkRouter::class.java.name, toRouter.component?.className)
        assertEquals("zomato://leaderboard", toRouter.getStringExtra("uri"))
        assertTrue(page.isFinishing)

        // go back: a second page closes itself.
        val other = Robolectric.buildActivity(ZPLWebViewActivity::class.java, intent).setup().get()
        assertTrue(shadowOf(other.webView!!).webViewClient.shouldOverrideUrlLoading(other.webView!!, "$pageUrl?action=go_back"))
        assertTrue(other.isFinishing)

        // The bar's back icon closes the page too.
        val third = Robolectric.buildActivity(ZPLWebViewActivity::class.java, intent).setup().get()
        third.getZToolBar()!!.leftIcon.performClick()
        assertTrue(third.isFinishing)
    }

    @Test
    fun aMailLinkOfThePageIsNotTakenForAnAction() {
        val page = Robolectric.buildActivity(ZPLWebViewActivity::class.java, openByLink(base + "zpl/home")).setup().get()
        val web: WebView = page.webView!!
        assertFalse(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "mailto:league@example.com"))
        assertFalse(page.isFinishing)
    }

    @Test
    fun aPageOutsideTheSiteIsNotOpenedInTheLeaguePage() {
        assertNull(openByLink("https://example.org/zpl"))
    }
}
