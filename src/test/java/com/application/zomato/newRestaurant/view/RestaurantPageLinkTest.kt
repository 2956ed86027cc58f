package com.application.zomato.newRestaurant.view

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.actions.SignedInStart
import app.actions.SignedInStart.waitFor
import app.analytics.AnalyticsTracker
import app.http.GsonHelper
import app.resources3.PrefsHelper
import com.application.zomato.R
import com.application.zomato.routers.DeepLinkRouter
import com.google.android.material.tabs.TabLayout
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.nitro.menu.customisation.AppBarStateChangeListener
import com.zomato.library.mediakit.photos.photos.view.SelectMediaActivity
import org.junit.After
import org.junit.Assert.assertEquals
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
import java.time.Duration

/**
 * The restaurant link (zomato://restaurant/{id}) opened through the app's link router reaches the
 * restaurant page, which shows the restaurant the master API answers for that id: its name, photo
 * count, tabs and top snippets (info, offers, reviews, photos).
 */
@RunWith(RobolectricTestRunner::class)
class RestaurantPageLinkTest {

    private val server = ApiStubServer(File("stubs/api"))

    @Before
    fun start() {
        server.start()
        val location = ZomatoLocation().apply {
            entityLatitude = 12.97
            entityLongitude = 77.59
        }
        val json = GsonHelper.getGson().toJsonTree(location).asJsonObject
        json.addProperty("city_id", 4)
        PrefsHelper.putString("cached_zomato_location", json.toString())
    }

    @After
    fun stop() {
        server.stop()
    }

    @Test
    fun restaurantLinkShowsTheRestaurantItsAnswerDescribes() {
        val page = open("zomato://restaurant/1234")
        waitFor { (page.adapter?.itemCount ?: 0) > 0 }
        // The header's state, set once the rows are in, is laid out on the next frame.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

        assertEquals("Biryani Blues", page.findViewById<TextView>(R.id.res_title).text.toString())
        assertEquals("Biryani, Mughlai - MG Road", page.findViewById<TextView>(R.id.res_subtitle).text.toString())
        assertEquals("12 photos", page.findViewById<TextView>(R.id.res_photos).text.toString())
        // The header is expanded, so the app bar's own title stays hidden.
        assertEquals(AppBarStateChangeListener.State.EXPANDED, page.appBarState)
        assertEquals(View.GONE, page.findViewById<View>(R.id.res_toolbar_title).visibility)
        // Info, offer, reviews and photos rows, in the answer's order.
        assertEquals(4, page.adapter!!.itemCount)
        // The first row's image, which can't load here, keeps its slot: the row's title shows on the first screen.
        val title = page.findViewById<RecyclerView>(R.id.res_snippets).getChildAt(0).findViewById<View>(R.id.title)
        val at = IntArray(2).also { title.getLocationInWindow(it) }
        assertTrue(at[1] + title.height < page.resources.displayMetrics.heightPixels * 2 / 3)
        val tabs = page.findViewById<TabLayout>(R.id.res_tabs)
        assertEquals(3, tabs.tabCount)
        assertEquals("Overview", tabs.getTabAt(tabs.selectedTabPosition)!!.text.toString())
        // The page asked for restaurant 1234's info tab.
        val request = server.requests.first { it.requestUrl?.encodedPath == "/v2/restaurant_orp/1234" }
        assertTrue(request.body.readUtf8().contains("tabId=info"))

        // The menu tab swaps the snippets for the menu's own page.
        tabs.getTabAt(1)!!.select()
        assertEquals(View.GONE, page.findViewById<View>(R.id.res_snippets).visibility)
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.res_menu_container).visibility)
        assertEquals("menu", page.viewModel2!!.getSelectedTabId())
    }

    @Test
    fun reviewsTabSlidesItsContainerOverThePageAndLogsTheSwitch() {
        val page = open("zomato://restaurant/1234")
        waitFor { (page.adapter?.itemCount ?: 0) > 0 }
        val tabs = page.findViewById<TabLayout>(R.id.res_tabs)
        val reviews = page.findViewById<View>(R.id.res_review_container)
        val header = page.findViewById<View>(R.id.res_menu_page)
        assertEquals(View.GONE, reviews.visibility)

        tabs.getTabAt(2)!!.select()
        assertEquals(View.VISIBLE, reviews.visibility)
        assertEquals(View.GONE, header.visibility)
        val event = AnalyticsTracker.pendingEvents().last { it.eventName == "ResPageTabSelected" }
        // Restaurant, the tab the page opened on, the tab left, the tab chosen, how it was reached.
        assertEquals(listOf("1234", "info", "overview", "review", "tab_icon"), listOf(event.var1, event.var2, event.var3, event.var4, event.var5))

        // Selecting the reviews tab again keeps the open container as it is.
        tabs.getTabAt(2)!!.select()
        assertEquals(View.VISIBLE, reviews.visibility)

        // Leaving for the menu slides the container out (hidden once its animation ends) and shows the menu's header.
        tabs.getTabAt(1)!!.select()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        waitFor { reviews.visibility == View.GONE }
        assertEquals(View.GONE, reviews.visibility)
        assertEquals(View.VISIBLE, header.visibility)
        val back = AnalyticsTracker.pendingEvents().last { it.eventName == "ResPageTabSelected" }
        assertEquals(listOf("review", "menu"), listOf(back.var3, back.var4))
    }

    @Test
    fun addPhotoLinkOpensThePhotoPickerForTheRestaurantOnceItIsShown() {
        SignedInStart.signIn()
        val page = open("zomato://restaurant/1234/addphoto")
        waitFor { (page.adapter?.itemCount ?: 0) > 0 }
        var next: Intent? = null
        waitFor { next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity; next != null }

        assertEquals(SelectMediaActivity::class.java.name, next!!.component!!.className)
        assertEquals(1234, next!!.getIntExtra("res_id", 0))
        assertEquals("Biryani Blues", next!!.getStringExtra("res_name"))
        // The link's action runs once, not again with a later answer.
        page.handlePendingAction()
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }

    @Test
    fun addPhotoLinkAsksASignedOutUserToSignInFirst() {
        SignedInStart.signOut()
        val page = open("zomato://restaurant/1234/addphoto")
        waitFor { (page.adapter?.itemCount ?: 0) > 0 }
        var next: Intent? = null
        waitFor { next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity; next != null }

        assertEquals("com.application.zomato.login.ZomatoActivity", next!!.component!!.className)
        assertEquals("ResMenuCartActivity", next!!.getStringExtra("source_key"))
    }

    @Test
    fun unknownRestaurantShowsTheErrorWithRetry() {
        val page = open("zomato://restaurant/999")
        waitFor { page.findViewById<View>(R.id.res_error).visibility == View.VISIBLE }

        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.res_error).visibility)
        assertEquals(0, page.adapter!!.itemCount)
        assertEquals("", page.findViewById<TextView>(R.id.res_title).text.toString())
    }

    private fun open(uri: String): ResMenuCartActivity {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
        link.setPackage(RuntimeEnvironment.getApplication().packageName)
        Robolectric.buildActivity(DeepLinkRouter::class.java, link).setup()
        val target = started(ResMenuCartActivity::class.java)
        assertNotNull(target)
        return Robolectric.buildActivity(ResMenuCartActivity::class.java, target).setup().get()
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
}
