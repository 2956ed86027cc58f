/*
 * Checks that the signed-in home draws what its stubbed answers say, and also covers one list
 * animation case. Each test gets a fresh stub server whose address goes into the app.api.url
 * property before any page is built. The home's controller is kept in home so it can be torn down
 * before the server stops. openHome prepares a granted, located device and builds HomeActivity;
 * locate feeds the GPS provider a position; waitFor idles the main looper until a condition holds.
 * The animation test builds a bare activity with a one-row UniversalAdapter and drives
 * BaseAnimControllerImpl directly, without the home.
 */
package com.library.zomato.ordering.home

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.location.tracking.LocationChangeListener
import app.resources3.PrefsHelper
import com.application.zomato.app.ZomatoApp
import com.application.zomato.location.ZomatoLocationManager
import com.application.zomato.tabbed.home.HomeActivity
import com.library.zomato.ordering.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.V2RestaurantCardDataType3
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.ZV2RestaurantCartType3
import f.b.a.b.a.a.r.bind.RvRenderer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.ApiStubServer
import java.io.File

/**
 * The signed-in home shows what its server data says: the feed's restaurant cards
 * (v2_res_snippet_type_3 rows of stubs/api/gateway/search/v1/get_search_results.POST.json) through
 * the page's renderer list, and the home reply's location prompt (stubs/api/v2/tabbed/home.json)
 * as the app's alert dialog.
 */
@RunWith(RobolectricTestRunner::class)
class HomePageServerSnippetsTest {
    private lateinit var server: ApiStubServer
    /**
     * Null in the animation test, which never opens the home; teardown then skips the lifecycle
     * calls.
     */
    private var home: org.robolectric.android.controller.ActivityController<HomeActivity>? = null

    @Before
    fun startServer() {
        server = ApiStubServer(File("stubs/api"))
        // start returns the server's address, which is set as the app.api.url property before any
        // activity is built.
        System.setProperty("app.api.url", server.start())
    }

    @After
    fun stopServer() {
        // The home goes through pause, stop and destroy in lifecycle order before the server it
        // talks to stops.
        home?.pause()?.stop()?.destroy()
        server.stop()
    }

    private fun waitFor(done: () -> Boolean) {
        // At most 250 rounds of idling plus 20 ms of sleep, about five seconds; on timeout it
        // returns without failing, so callers assert afterwards.
        for (i in 0 until 250) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun locate(latitude: Double, longitude: Double) {
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // The fix carries a 12 m accuracy and the current time; the device's GPS provider reports
        // it.
        shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            this.latitude = latitude; this.longitude = longitude; accuracy = 12f; time = System.currentTimeMillis()
        })
    }

    /** A signed-in user on a located device (as SplashRoutingTest's signed-in start) opens the home. */
    private fun openHome(): HomeActivity {
        PrefsHelper.putInt("uid", 42)
        val app = RuntimeEnvironment.getApplication()
        val listeners: MutableList<LocationChangeListener> = ZomatoApp.getInstance().locationListener.listeners
        // The listener list belongs to the app instance and may already hold ZomatoLocationManager
        // from an earlier test; the check keeps it from being added twice.
        if (!listeners.contains(ZomatoLocationManager)) listeners.add(ZomatoLocationManager)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val manager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Location is switched on and the GPS provider enabled before the first fix, so the fix is
        // delivered through an enabled provider.
        shadowOf(manager).setLocationEnabled(true)
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        locate(22.55, 88.35)
        // The controller is stored in home before setup, so teardown reaches it even if a later
        // step fails.
        return Robolectric.buildActivity(HomeActivity::class.java, Intent(app, HomeActivity::class.java)).also { home = it }.setup().get()
    }

    @Test
    fun itemAnimationsStillSwitchAfterTheListLeftTheScreenBeforeItsCheckRan() {
        val activity = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        // An anonymous row type; the renderer is keyed on its class, so the adapter maps the row
        // to that renderer.
        val row = object : UniversalRvData {}
        val adapter = UniversalAdapter(listOf(object : RvRenderer<UniversalRvData, RecyclerView.ViewHolder>(row.javaClass) {
            override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
                object : RecyclerView.ViewHolder(View(parent.context).apply { layoutParams = RecyclerView.LayoutParams(-1, 100) }) {}
        }))
        adapter.items.add(row)
        // With no item animator, layout passes apply at once while the looper idles.
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity); itemAnimator = null }
        list.adapter = adapter
        activity.setContentView(list)
        shadowOf(Looper.getMainLooper()).idle()
        val controller = BaseAnimControllerImpl()
        // A scroll queues the check, and the list leaves the screen before it runs.
        controller.handleAnimations(list, null, adapter, null)
        (list.parent as ViewGroup).removeView(list)
        // Idling runs the queued check while the list is detached from the window.
        shadowOf(Looper.getMainLooper()).idle()
        // Back on screen, the next scroll's check runs: no row is in the band, so the playing one stops.
        activity.setContentView(list)
        shadowOf(Looper.getMainLooper()).idle()
        // Marks row 0 as the one playing; after the check finds no row in the band,
        // currentPosition must drop from 0 to -1.
        controller.currentPosition = 0
        controller.handleAnimations(list, null, adapter, null)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(-1, controller.currentPosition)
    }

    @Test
    fun homeFeedShowsTheServersRestaurantCards() {
        val home = openHome()
        var list: RecyclerView? = null
        // The items are read afresh on each call, keeping only restaurant cards; the result is
        // empty until the list exists.
        val cards = { (list?.adapter as? UniversalAdapter)?.items.orEmpty().filterIsInstance<V2RestaurantCardDataType3>() }
        waitFor {
            // The list is looked up again on each round, since it exists only once the home has
            // inflated it.
            list = home.findViewById(R.id.homeRecyclerView)
            cards().size == 2
        }
        // waitFor never fails on timeout, so this assertion is what fails when the two cards never
        // arrive.
        assertEquals(2, cards().size)
        val rv = list!!
        val items = (rv.adapter as UniversalAdapter).items

        val expected = listOf(Triple("Biryani Blues", "Biryani, Mughlai", "4.3"), Triple("Pasta Street", "Italian, Pizza", "3.9"))
        for ((name, cuisine, rating) in expected) {
            // Cards are found by title, so the check does not depend on the feed's row order.
            val position = items.indexOfFirst { (it as? V2RestaurantCardDataType3)?.title?.text == name }
            rv.scrollToPosition(position)
            // Scrolling and idling lay out the row; findViewHolderForAdapterPosition returns null
            // for rows that are not laid out.
            shadowOf(Looper.getMainLooper()).idle()
            val card = rv.findViewHolderForAdapterPosition(position)?.itemView as? ZV2RestaurantCartType3
            assertNotNull("$name is drawn as a restaurant card", card)
            assertEquals(name, card!!.findViewById<TextView>(R.id.title).text.toString())
            assertEquals(cuisine, card.findViewById<TextView>(R.id.subtitle).text.toString())
            val ratingView = card.findViewById<RatingSnippetItem>(R.id.ratingSnippet)
            assertEquals(View.VISIBLE, ratingView.visibility)
            // The rating text is read from the snippet's first child.
            assertEquals(rating, (ratingView.getChildAt(0) as TextView).text.toString())
            // No photo URL: the image shows the server's placeholder colour.
            val placeholder = card.findViewById<ZRoundedImageView>(R.id.image).drawable as GradientDrawable
            assertEquals(ContextCompat.getColor(home, R.color.sushi_red_100), placeholder.color!!.defaultColor)
        }
    }

    @Test
    fun homesLocationPromptShowsAsAlertOnReloadAndItsButtonOpensLocationSearch() {
        val home = openHome()
        val tabs = home.findViewById<android.view.ViewGroup>(com.application.zomato.R.id.bottom_navigation_bar)
        // Waiting for three tabs means the home has built its bottom bar before the location is
        // requested again.
        waitFor { tabs.childCount == 3 }
        // A first launch holds the reply's prompt back; the location is fetched again (the app's refresh)
        // and the device has moved: the reloaded home shows it.
        locate(22.60, 88.40)
        // The fix moves from 22.55, 88.35 to 22.60, 88.40 before the request, so the reload sees a
        // changed position.
        home.requestLocation(true)
        // Homes that earlier tests opened may still hear the app's location: take this home's dialog.
        val ofHome = { d: Dialog -> generateSequence(d.context) { (it as? android.content.ContextWrapper)?.baseContext }.any { it === home } }
        // The latest showing dialog of this home, or null until it appears.
        val shown = { ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && ofHome(it) } }
        waitFor { shown() != null }
        val dialog: Dialog = shown()!!
        assertTrue(dialog.isShowing)
        val text = { id: Int -> dialog.findViewById<TextView>(id).text.toString() }
        assertEquals("Is this your delivery location?", text(R.id.popup_title))
        assertEquals("You seem to be away from Park Street", text(R.id.popup_message))
        assertEquals("Change location", text(R.id.positive_button))
        assertEquals("Not now", text(R.id.negative_button))
        // The prompt shows only two buttons, so the neutral one must be gone.
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.neutral_button).visibility)

        // Its positive button reaches the prompt's listener: the dialog closes and the location search opens.
        dialog.findViewById<View>(R.id.positive_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isShowing)
        // The start is taken from this home's own list of started activities, and the class name
        // is matched by its ending.
        val next = shadowOf(home).nextStartedActivity
        assertNotNull(next)
        assertTrue(next.component!!.className.endsWith("LocationSearchActivity"))
    }
}
