package com.application.zomato.tabbed.home

import android.Manifest
import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.actions.SignedInStart
import app.login2.AllowedLoginsHolder
import app.resources3.PrefsHelper
import com.application.zomato.R
import com.application.zomato.activities.Splash
import com.application.zomato.app.ZomatoApp
import com.application.zomato.location.search.ConsumerLocationSearchActivity
import com.application.zomato.location.ZomatoLocationManager
import com.application.zomato.tabbed.bottomnavigationbar.BottomNavigationBar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.ApiStubServer
import java.io.File
import java.time.Duration

/** Set location first: a signed-in start with no location and no right to detect one. */
@RunWith(RobolectricTestRunner::class)
class HomeLocationGateTest {
    private val server = ApiStubServer(File("stubs/api"))

    @Before
    fun start() {
        System.setProperty("app.api.url", server.start())
    }

    @After
    fun stop() = server.stop()

    private fun idleUntil(condition: () -> Boolean) {
        for (i in 0 until 250) {
            if (condition()) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    }

    private fun openHome(): HomeActivity = openHomeController().get()

    private fun openHomeController(): ActivityController<HomeActivity> {
        PrefsHelper.putInt("uid", 42)
        AllowedLoginsHolder.allowedLogins = null
        val splash = Robolectric.buildActivity(Splash::class.java).setup().get()
        idleUntil { AllowedLoginsHolder.allowedLogins != null }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(splash.isFinishing)
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, next.component?.className)
        return Robolectric.buildActivity(HomeActivity::class.java, next).setup()
    }

    private fun shows(view: View, text: String): Boolean = when (view) {
        is TextView -> text.contentEquals(view.text)
        is ViewGroup -> (0 until view.childCount).any { shows(view.getChildAt(it), text) }
        else -> false
    }

    private fun views(view: View, id: Int): List<View> =
        (if (view.id == id) listOf(view) else emptyList()) +
            ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it), id) } } ?: emptyList())

    @Test
    fun theGateOffersSearchThenDetectsTheDeviceLocationAndTheHomeLoadsForIt() {
        val home = openHome()
        idleUntil { home.findViewById<View>(R.id.use_location_button) != null }
        val gate = home.findViewById<View>(R.id.home_location_container)
        assertEquals(View.VISIBLE, gate.visibility)
        assertTrue(shows(gate, "Use current location"))
        assertTrue(shows(gate, "Search location manually"))
        // The gate opens the manual search straight away, for this source.
        val search = shadowOf(home).nextStartedActivity
        assertEquals(ConsumerLocationSearchActivity::class.java.name, search.component?.className)
        // No home data is asked for while no location is known.
        assertTrue(server.requests.none { it.path!!.startsWith("/v2/tabbed/home") })

        // The user allows location: the device has a fix, and "use current location" is tapped.
        val app = RuntimeEnvironment.getApplication()
        val listeners = ZomatoApp.getInstance().locationListener.listeners
        if (!listeners.contains(ZomatoLocationManager)) listeners.add(ZomatoLocationManager)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locationManager).setLocationEnabled(true)
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        home.findViewById<View>(R.id.use_location_button).performClick()
        val fix = Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 22.55
            longitude = 88.35
            accuracy = 12f
            time = System.currentTimeMillis()
        }
        shadowOf(locationManager).simulateLocation(fix)

        // The fix is looked up on the server (stubs/api/v2/tabbed/location.json) ...
        idleUntil { server.requests.any { it.path!!.startsWith("/v2/tabbed/location?lat=22.55") } }
        assertTrue(server.requests.any { it.path!!.startsWith("/v2/tabbed/location?lat=22.55") })
        // ... the gate goes, and the home loads its tabs for that place.
        val tabs = home.findViewById<ViewGroup>(R.id.bottom_navigation_bar)
        idleUntil { tabs.childCount > 0 }
        assertEquals(View.GONE, gate.visibility)
        assertTrue(server.requests.any { it.path!!.startsWith("/v2/tabbed/home") })
        assertEquals("Delivery", (tabs.getChildAt(0) as BottomNavigationBar.TabView).textView.text.toString())

        // Location header on the tab page: the place's name, and the chat action with its dot while
        // chats are unread.
        idleUntil { shows(home.window.decorView, "Park Street") }
        assertTrue(shows(home.window.decorView, "Park Street"))
        val chats = LocalBroadcastManager.getInstance(home)
        chats.sendBroadcast(Intent("zomato_chat_broadcast_count").putExtra("chat_count", 2))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(views(home.window.decorView, R.id.chat_highlight).any { it.isShown })
        chats.sendBroadcast(Intent("zomato_chat_broadcast_count").putExtra("chat_count", 0))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(views(home.window.decorView, R.id.chat_highlight).none { it.isShown })
    }

    @Test
    fun theGateOpensTheSearchOnceAndNotAgainWhenTheHomeIsRecreated() {
        val controller = openHomeController()
        idleUntil { controller.get().findViewById<View>(R.id.use_location_button) != null }
        assertEquals(ConsumerLocationSearchActivity::class.java.name, shadowOf(controller.get()).nextStartedActivity.component?.className)

        // A rotation rebuilds the home with its gate; the gate keeps offering both ways.
        controller.recreate()
        val home = controller.get()
        idleUntil { home.findViewById<View>(R.id.use_location_button) != null }
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val started = generateSequence { app.nextStartedActivity }.toList()
        assertTrue(started.toString(), started.none { it.component?.className == ConsumerLocationSearchActivity::class.java.name })
        assertTrue(shows(home.findViewById(R.id.home_location_container), "Search location manually"))
    }

    @Test
    fun aPlaceTypedInTheLocationBarAndConfirmedOnItsPinBecomesTheHomesPlace() {
        // A signed-in start on a located device: the home opens on its place (stubs/api/v2/tabbed/home.json).
        SignedInStart.signIn()
        val home = SignedInStart.home()
        idleUntil { views(home.window.decorView, R.id.location_title).any { it.isShown } }
        // The location bar opens the search; a place is typed, picked and confirmed on its pin.
        var bar: View = views(home.window.decorView, R.id.location_title).first { it.isShown }
        while (!bar.hasOnClickListeners()) bar = bar.parent as View
        bar.performClick()
        val toSearch = shadowOf(home).nextStartedActivityForResult
        val search = Robolectric.buildActivity(ConsumerLocationSearchActivity::class.java, toSearch.intent).setup().get()
        search.findViewById<com.zomato.ui.atomiclib.molecules.VSearchBar>(R.id.search_bar).setText("Park")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        idleUntil { shows(search.window.decorView, "Park Street Area, Kolkata") }
        SignedInStart.tap(search, "Park Street")
        val confirm = { search.supportFragmentManager.fragments.lastOrNull { it is com.library.zomato.ordering.order.address.v2.views.ConfirmLocationFragment }?.view?.findViewById<View>(R.id.button_save_address) }
        idleUntil { confirm()?.isShown == true && confirm()!!.isEnabled }
        // The pin's place is looked up (stubs/api/v2/tabbed/location.json); its answer comes on the network's
        // thread, so the page is given a moment to take it in before the confirm.
        idleUntil { server.requests.any { it.path!!.startsWith("/v2/tabbed/location?lat=22.5526") } }
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        val before = server.requests.size
        confirm()!!.performClick()
        idleUntil { search.isFinishing }
        // The pin's place (stubs/api/v2/tabbed/location.json) is the app's place, and the home is fetched for it.
        val fetched = { server.requests.drop(before).any { it.path!!.startsWith("/v2/tabbed/home") && it.path!!.contains("Salt%20Lake") } }
        idleUntil(fetched)
        assertTrue(fetched())
    }
}
