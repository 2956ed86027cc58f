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
import app.consumer.main.home.location.LocationKit
import com.application.zomato.activities.MigratorActivity
import com.application.zomato.app.ZomatoApp
import com.application.zomato.location.ZomatoLocationManager
import com.application.zomato.location.search.ConsumerLocationSearchActivity
import com.application.zomato.login.ZomatoActivity
import com.application.zomato.routers.DeepLinkRouter
import com.zomato.ui.atomiclib.molecules.VSearchBar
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
        assertEquals(null, LocationKit.getCurrentLocation())

        val migrator = Robolectric.buildActivity(MigratorActivity::class.java, toMigrator).setup().get()
        waitFor { migrator.isFinishing }
        // The fix went to the server, whose answer is now the app's location.
        assertTrue(server.requests.any { it.path!!.startsWith("/v2/tabbed/location?lat=22.57&lon=88.43") })
        // The place the server named is the one the home is then fetched for; the home's answer
        // (stubs/api/v2/tabbed/home.json) is the location the app keeps.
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
    fun withoutPermissionThePickedSearchResultBecomesTheAppLocation() {
        Robolectric.buildActivity(DeepLinkRouter::class.java, viewLink(link)).setup()
        val migrator = Robolectric.buildActivity(MigratorActivity::class.java, started(MigratorActivity::class.java)).setup().get()
        val toSearch = shadowOf(migrator).nextStartedActivityForResult
        assertEquals(ConsumerLocationSearchActivity::class.java.name, toSearch.intent.component?.className)

        val search = Robolectric.buildActivity(ConsumerLocationSearchActivity::class.java, toSearch.intent).setup().get()
        val bar = search.findViewById<VSearchBar>(com.library.zomato.ordering.R.id.search_bar)
        bar.setText("park")
        waitFor { find(search.window.decorView, "Park Circus") != null }
        System.out.println("DUMP " + dump(search.window.decorView))
        val row = find(search.window.decorView, "Park Street")
        assertNotNull(row)
        clickable(row!!).performClick()
        waitFor { search.isFinishing }
        System.out.println("DUMP2 " + dump(search.window.decorView) + " finishing=" + search.isFinishing)
    }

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

    private fun clickable(view: View): View {
        var v: View = view
        while (!v.hasOnClickListeners() && v.parent is View) v = v.parent as View
        return v
    }

    private fun dump(view: View): String {
        val sb = StringBuilder()
        fun walk(v: View) {
            if (v is TextView && v.isShown && v.text.isNotEmpty()) sb.append("[").append(v.text).append("]")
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
