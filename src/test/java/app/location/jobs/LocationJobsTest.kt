package app.location.jobs

import android.Manifest
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.actions.SignedInStart
import app.consumer.main.home.location.LocationKit
import com.application.zomato.activities.MigratorActivity
import com.application.zomato.app.ZomatoApp
import com.application.zomato.location.ZomatoLocationManager
import com.application.zomato.location.search.ConsumerLocationSearchActivity
import com.application.zomato.login.ZomatoActivity
import com.application.zomato.routers.DeepLinkRouter
import com.library.zomato.ordering.order.address.ui.UserAddressesActivity
import com.library.zomato.ordering.order.address.v2.views.ConfirmLocationFragment
import com.library.zomato.ordering.order.address.v2.views.LocationMapFragment
import com.zomato.ui.atomiclib.molecules.VSearchBar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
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
 * A link opened before the app has a location goes through the location screen first: the device
 * fix (looked up on the server) or the location search gives the app its location, then the link
 * opens.
 */
@RunWith(RobolectricTestRunner::class)
class LocationJobsTest {

    private val server = ApiStubServer(File("stubs/api"))
    private val link = "zomato://r/31337?requires_login=1"

    @Before
    fun start() {
        server.start()
        // Robolectric makes a new application per test while the location manager stays: it
        // hears this application's location rounds, as in a fresh process.
        val listeners = ZomatoApp.getInstance().locationListener.listeners
        if (!listeners.contains(ZomatoLocationManager)) listeners.add(ZomatoLocationManager)
    }

    @After
    fun stop() = server.stop()

    @Test
    fun deviceFixBecomesTheAppLocationAndTheLinkThenOpens() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locationManager).setLocationEnabled(true)
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(locationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 22.57
            longitude = 88.43
            accuracy = 10f
            time = System.currentTimeMillis()
        })

        Robolectric.buildActivity(DeepLinkRouter::class.java, viewLink(link)).setup()
        val toMigrator = started(MigratorActivity::class.java)
        assertNotNull(toMigrator)

        val migrator = Robolectric.buildActivity(MigratorActivity::class.java, toMigrator).setup().get()
        waitFor { migrator.isFinishing }
        // The fix went to the server, whose answer is now the app's location.
        assertTrue(server.requests.any { it.path!!.startsWith("/v2/tabbed/location?lat=22.57&lon=88.43") })
        // The place the server named is the one the home is then fetched for; the home's answer
        // (stubs/api/v2/tabbed/home.json) is the location the app keeps.
        waitFor { server.requests.any { it.path!!.startsWith("/v2/tabbed/home?entity_name=Salt%20Lake%20Sector%20V") } }
        assertTrue(server.requests.any { it.path!!.startsWith("/v2/tabbed/home?entity_name=Salt%20Lake%20Sector%20V") })
        waitFor { LocationKit.getCurrentLocation()?.entityName == "Park Street" }
        assertEquals("Park Street", LocationKit.getCurrentLocation()?.entityName)

        // The link goes back to the router, which now opens it: it asks a signed-out user to log in.
        val back = started(DeepLinkRouter::class.java)
        assertEquals(link, back?.data?.toString())
        Robolectric.buildActivity(DeepLinkRouter::class.java, back).setup()
        assertNotNull(started(ZomatoActivity::class.java))
    }

    @Test
    fun withoutPermissionTheLocationSearchPicksASavedAddressAndTheLinkOpens() {
        Robolectric.buildActivity(DeepLinkRouter::class.java, viewLink(link)).setup()
        val migrator = Robolectric.buildActivity(MigratorActivity::class.java, started(MigratorActivity::class.java)).setup().get()
        // No permission to ask the device: the app's location search opens for a result.
        val toSearch = shadowOf(migrator).nextStartedActivityForResult
        assertEquals(ConsumerLocationSearchActivity::class.java.name, toSearch.intent.component?.className)

        val search = Robolectric.buildActivity(ConsumerLocationSearchActivity::class.java, toSearch.intent).setup().get()
        val root = search.window.decorView
        waitFor { find(root, "Flat 12, Lake View Apartments") != null }
        // The list offers the current location, a new address and the user's saved addresses.
        assertNotNull(find(root, "Add address"))
        // The saved address's title shows in the row's title, in a visible colour.
        val title = find(root, "Flat 12, Lake View Apartments") as TextView
        assertEquals(com.library.zomato.ordering.R.id.location_title, title.id)
        assertNotEquals(0, android.graphics.Color.alpha(title.currentTextColor))
        // Its subtitle stands under it at the same indent.
        assertEquals(title.left, find(root, "Salt Lake Sector V, Kolkata")!!.left)

        // A saved address is picked: the search hands it back to the screen that asked.
        clickable(find(root, "Flat 12, Lake View Apartments")!!).performClick()
        waitFor { search.isFinishing }
        assertTrue(search.isFinishing)
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(search).resultCode)
        shadowOf(migrator).receiveResult(toSearch.intent, shadowOf(search).resultCode, shadowOf(search).resultIntent)
        // It becomes the app's location, and the link opens.
        assertNotNull(LocationKit.getCurrentLocation())
        assertTrue(migrator.isFinishing)
        assertEquals(link, started(DeepLinkRouter::class.java)?.data?.toString())
    }

    @Test
    fun leavingTheLocationSearchWithoutAPickOpensNothing() {
        Robolectric.buildActivity(DeepLinkRouter::class.java, viewLink(link)).setup()
        val migrator = Robolectric.buildActivity(MigratorActivity::class.java, started(MigratorActivity::class.java)).setup().get()
        val toSearch = shadowOf(migrator).nextStartedActivityForResult
        shadowOf(migrator).receiveResult(toSearch.intent, android.app.Activity.RESULT_CANCELED, null)
        assertTrue(migrator.isFinishing)
        assertEquals(null, LocationKit.getCurrentLocation())
        assertEquals(null, started(DeepLinkRouter::class.java))
    }

    @Test
    fun addressBookListsTheSavedAddressesAndANewOneIsSavedFromItsPin() {
        signedInWithLocation()
        Robolectric.buildActivity(DeepLinkRouter::class.java, viewLink("zomato://addressbook")).setup()
        val page = Robolectric.buildActivity(UserAddressesActivity::class.java, started(UserAddressesActivity::class.java)).setup().get()
        val root = page.window.decorView
        waitFor { find(root, "Flat 12, Lake View Apartments") != null }
        assertNotNull(find(root, "Salt Lake Sector V, Kolkata"))
        assertTrue(server.requests.any { it.path!!.startsWith("/v2/order/address/get_user_addresses_with_subzones") })

        // Add address opens the pin page of the current location, whose save uploads the address.
        clickable(find(root, "Add address")!!).performClick()
        waitFor { confirmPage(page) != null }
        assertNotNull(page.supportFragmentManager.findFragmentByTag("LocationMapFragment"))
        // Outside the v3 flow (pref enable_location_v3_flow, which nothing in the app sets) the
        // button reads the place's subtitle in the pin's answer (stubs/api/v2/tabbed/location.json).
        val save = page.findViewById<TextView>(com.library.zomato.ordering.R.id.button_save_address)
        waitFor { save.text.toString() == "Kolkata" }
        assertEquals("Kolkata", save.text.toString())
        page.findViewById<View>(com.library.zomato.ordering.R.id.button_save_address).performClick()
        waitFor { server.requests.any { it.path!!.startsWith("/v2/order/address/upload_user_address.json") } }
        assertTrue(server.requests.any { it.path!!.startsWith("/v2/order/address/upload_user_address.json") })
        // The saved address (stubs/api/v2/order/address/upload_user_address.json.POST.json, id 77)
        // is then the place the home is fetched for.
        waitFor { server.requests.any { it.path!!.contains("address_id=77") } }
        assertTrue(server.requests.any { it.path!!.startsWith("/v2/tabbed/home") && it.path!!.contains("address_id=77") })
        // The home's answer (stubs/api/v2/tabbed/home.json) is then the app's location.
        waitFor { LocationKit.getCurrentLocation()?.entityName == "Park Street" }
        assertEquals("Park Street", LocationKit.getCurrentLocation()?.entityName)
    }

    @Test
    fun addressLinkOpensThePinOnTheMapAndConfirmingSavesIt() {
        signedInWithLocation()
        Robolectric.buildActivity(DeepLinkRouter::class.java,
            viewLink("zomato://address?type=home&address_id=301&predicted_lat=22.57&predicted_lng=88.43&source=push")).setup()
        val intent = started(ConsumerLocationSearchActivity::class.java)
        assertNotNull(intent)
        val page = Robolectric.buildActivity(ConsumerLocationSearchActivity::class.java, intent).setup().get()
        waitFor { confirmPage(page) != null }
        // The pin page: one map (with its POIs) under one confirm sheet, and one look-up of the pin.
        assertEquals(1, page.supportFragmentManager.fragments.count { it is LocationMapFragment })
        assertEquals(1, page.supportFragmentManager.fragments.count { it is ConfirmLocationFragment })
        waitFor { server.requests.any { it.path!!.startsWith("/v2/tabbed/location?lat=22.57") } }
        assertEquals(1, server.requests.count { it.path!!.startsWith("/v2/tabbed/location?") })
        // The pin stands at the map's centre; the sheet's title is above its button; no message
        // pointer is drawn without its message.
        val map = page.findViewById<View>(com.library.zomato.ordering.R.id.map_container)
        val pin = page.findViewById<View>(com.library.zomato.ordering.R.id.pin_map_pin)
        assertEquals(map.width / 2f, pin.x + pin.width / 2f, 1f)
        val confirm = page.findViewById<View>(com.library.zomato.ordering.R.id.button_save_address)
        assertTrue(confirm.isShown && confirm.isEnabled)
        val title = confirmPage(page)!!.requireView().findViewById<View>(com.library.zomato.ordering.R.id.header)
        assertTrue(title.isShown && title.bottom <= confirm.top)
        assertTrue(views(page.window.decorView).none { it is com.zomato.ui.android.tags.ZTriangle && it.isShown })
        // The map is moved: the moved pin is looked up, and the place answered for it is saved.
        (page.supportFragmentManager.findFragmentByTag("LocationMapFragment") as LocationMapFragment).map
            .moveCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLng(com.google.android.gms.maps.model.LatLng(22.58, 88.44)))
        waitFor { server.requests.any { it.path!!.startsWith("/v2/tabbed/location?lat=22.58&lon=88.44") } }
        assertTrue(server.requests.any { it.path!!.startsWith("/v2/tabbed/location?lat=22.58&lon=88.44") && it.path!!.contains("is_map_moved=true") })
        confirm.performClick()
        waitFor { server.requests.any { it.path!!.startsWith("/v2/order/address/upload_user_address.json") } }
        val upload = server.requests.first { it.path!!.startsWith("/v2/order/address/upload_user_address.json") }
        assertTrue(upload.body.clone().readUtf8().contains("22.57"))
        waitFor { LocationKit.getCurrentLocation()?.entityName == "Park Street" }
    }

    @Test
    fun leavingThePinPageClosesItWithItsMap() {
        signedInWithLocation()
        Robolectric.buildActivity(DeepLinkRouter::class.java,
            viewLink("zomato://address?type=home&address_id=301&predicted_lat=22.57&predicted_lng=88.43&source=push")).setup()
        val controller = Robolectric.buildActivity(ConsumerLocationSearchActivity::class.java, started(ConsumerLocationSearchActivity::class.java))
        val page = controller.setup().get()
        waitFor { confirmPage(page) != null && page.supportFragmentManager.findFragmentByTag("LocationMapFragment") != null }
        assertNotNull(page.supportFragmentManager.findFragmentByTag("LocationMapFragment"))
        // The user leaves the page: it stops, then goes away with the map under it.
        controller.pause().stop().destroy()
        assertTrue(page.isDestroyed)
    }

    @Test
    fun aPlaceTypedAndPickedInTheSearchBecomesTheAppLocation() {
        val search = locationSearchOfTheLink()
        val root = search.window.decorView
        // Typing lists the saved address that matches above the places found
        // (stubs/api/v2/tabbed/location_search.json.json), under the "powered by" row.
        search.findViewById<VSearchBar>(com.library.zomato.ordering.R.id.search_bar).setText("Tower")
        waitFor { find(root, "Park Circus") != null }
        assertNotNull(find(root, "4th Floor, Tower B"))
        clickable(find(root, "4th Floor, Tower B")!!).performClick()
        waitFor { search.isFinishing }
        // The search changes the location app-wide: the picked address is the app's location, and
        // the home is fetched for it.
        waitFor { server.requests.any { it.path!!.startsWith("/v2/tabbed/home") && it.path!!.contains("address_id=302") } }
        assertTrue(server.requests.any { it.path!!.startsWith("/v2/tabbed/home") && it.path!!.contains("address_id=302") })
        // The home's answer (stubs/api/v2/tabbed/home.json) is then the app's location.
        waitFor { LocationKit.getCurrentLocation()?.entityName == "Park Street" }
        assertEquals("Park Street", LocationKit.getCurrentLocation()?.entityName)
    }

    @Test
    fun useCurrentLocationInTheSearchOpensThePinOnTheMap() {
        val search = locationSearchOfTheLink()
        // The user then lets the app read the device's location.
        SignedInStart.deviceFix()
        waitFor { find(search.window.decorView, "Use current location") != null }
        clickable(find(search.window.decorView, "Use current location")!!).performClick()
        waitFor { confirmPage(search) != null && search.supportFragmentManager.findFragmentByTag("LocationMapFragment") != null }
        assertNotNull(confirmPage(search))
        assertNotNull(search.supportFragmentManager.findFragmentByTag("LocationMapFragment"))
        // The device's fix is looked up, and the button reads the place found (stubs/api/v2/tabbed/location.json).
        val confirm = search.findViewById<TextView>(com.library.zomato.ordering.R.id.button_save_address)
        waitFor { confirm.text.toString() == "Kolkata" }
        assertTrue(server.requests.any { it.path!!.startsWith("/v2/tabbed/location?lat=22.55&lon=88.35") })
        // The map dragged elsewhere: that point is looked up.
        (search.supportFragmentManager.findFragmentByTag("LocationMapFragment") as LocationMapFragment).map
            .moveCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLng(com.google.android.gms.maps.model.LatLng(22.56, 88.36)))
        waitFor { server.requests.any { it.path!!.startsWith("/v2/tabbed/location?lat=22.56&lon=88.36") } }
        assertTrue(server.requests.any { it.path!!.startsWith("/v2/tabbed/location?lat=22.56&lon=88.36") })
        // Confirmed: the search hands the place back.
        confirm.performClick()
        waitFor { search.isFinishing }
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(search).resultCode)
    }

    /** A link opened before the app has a location: the location search the app opens (a declared screen). */
    private fun locationSearchOfTheLink(): ConsumerLocationSearchActivity {
        Robolectric.buildActivity(DeepLinkRouter::class.java, viewLink(link)).setup()
        val migrator = Robolectric.buildActivity(MigratorActivity::class.java, started(MigratorActivity::class.java)).setup().get()
        val toSearch = shadowOf(migrator).nextStartedActivityForResult
        assertNotNull(migrator.packageManager.resolveActivity(toSearch.intent, 0))
        return Robolectric.buildActivity(ConsumerLocationSearchActivity::class.java, toSearch.intent).setup().get()
    }

    private fun signedInWithLocation() {
        val location = com.library.zomato.ordering.location.model.ZomatoLocation().apply { entityLatitude = 22.55; entityLongitude = 88.35 }
        val json = app.http.GsonHelper.getGson().toJsonTree(location).asJsonObject
        json.addProperty("city_id", 2)
        app.resources3.PrefsHelper.putString("cached_zomato_location", json.toString())
        app.resources3.PrefsHelper.putString("access_token", "token")
        app.resources3.PrefsHelper.putInt("uid", 42)
    }

    private fun confirmPage(activity: androidx.fragment.app.FragmentActivity) =
        activity.supportFragmentManager.fragments.firstOrNull { it is ConfirmLocationFragment && it.isVisible }

    private fun viewLink(link: String): Intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
        .setPackage(RuntimeEnvironment.getApplication().packageName)

    /** The last started intent of [target]'s class, else null. */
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
        if (view is TextView && view.text.toString() == text && view.isShown) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), text)?.let { return it }
        return null
    }

    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun clickable(view: View): View {
        var v: View = view
        while (!v.hasOnClickListeners() && v.parent is View) v = v.parent as View
        return v
    }

    private fun waitFor(condition: () -> Boolean) {
        for (i in 0 until 400) {
            if (condition()) break
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(25))
            Thread.sleep(25)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }
}
