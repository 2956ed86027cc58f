package app.actions

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.http.GsonHelper
import app.login2.AllowedLoginsHolder
import app.resources3.PrefsHelper
import com.application.zomato.R
import com.application.zomato.activities.Splash
import com.application.zomato.app.ZomatoApp
import com.application.zomato.location.ZomatoLocationManager
import com.application.zomato.routers.DeepLinkRouter
import com.application.zomato.tabbed.home.HomeActivity
import com.library.zomato.ordering.location.model.ZomatoLocation
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * How the tests start the app as a user does: signed in (a stored user id and token, as a login leaves
 * them), through the link router with a saved location, or from the launcher on a device that has its
 * Android id and a GPS fix; and finding, tapping and waiting on what the screens show.
 */
object SignedInStart {

    /** A signed-in user: the stored token and user id a login leaves. */
    @JvmStatic
    fun signIn() {
        PrefsHelper.putString("access_token", "token")
        PrefsHelper.putInt("uid", 42)
    }

    @JvmStatic
    fun signOut() {
        PrefsHelper.putString("access_token", "")
        PrefsHelper.putInt("uid", 0)
    }

    /** A signed-in user whose location the app has saved (the link router waits for one before it routes). */
    @JvmStatic
    @JvmOverloads
    fun signInAt(latitude: Double = 28.6, longitude: Double = 77.2, cityId: Int = 1, placeId: String? = null) {
        val json = GsonHelper.getGson().toJsonTree(ZomatoLocation().apply {
            entityLatitude = latitude
            entityLongitude = longitude
            // A resolved place, as a location picked in the location search has (the menu request names it).
            if (placeId != null) place = com.zomato.zdatakit.response.Place().apply { this.placeId = placeId; placeType = "GOOGLE_PLACE" }
        }).asJsonObject
        json.addProperty("city_id", cityId)
        PrefsHelper.putString("cached_zomato_location", json.toString())
        signIn()
    }

    /** The last intent started for [screen], taking every started intent off the list; null if none. */
    @JvmStatic
    fun started(screen: Class<*>): Intent? {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var found: Intent? = null
        var next = app.nextStartedActivity
        while (next != null) {
            if (next.component?.className == screen.name) found = next
            next = app.nextStartedActivity
        }
        return found
    }

    /** [link] handed to the app's link router as the system hands it; the intent it started for [screen]. */
    @JvmStatic
    fun route(link: String, screen: Class<*>): Intent {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(RuntimeEnvironment.getApplication().packageName)
        Robolectric.buildActivity(DeepLinkRouter::class.java, intent).setup()
        return started(screen) ?: throw AssertionError("$link did not open ${screen.simpleName}")
    }

    /** The screen that [link] opens through the link router, started from the router's intent. */
    @JvmStatic
    fun <T : Activity> open(link: String, screen: Class<T>): T =
        Robolectric.buildActivity(screen, route(link, screen)).setup().get()

    /** The device has a GPS fix, and the app-wide location manager hears this application's rounds. */
    @JvmStatic
    @JvmOverloads
    fun deviceFix(latitude: Double = 22.55, longitude: Double = 88.35) {
        val app = RuntimeEnvironment.getApplication()
        val listeners = ZomatoApp.getInstance().locationListener.listeners
        if (!listeners.contains(ZomatoLocationManager)) listeners.add(ZomatoLocationManager)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locationManager).setLocationEnabled(true)
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(locationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            this.latitude = latitude
            this.longitude = longitude
            accuracy = 12f
            time = System.currentTimeMillis()
        })
    }

    fun profileTab(): HomeActivity {
        signIn()
        val home = home()
        val tabs = home.findViewById<ViewGroup>(R.id.bottom_navigation_bar)
        waitFor { tabs.childCount == 3 }
        tabs.getChildAt(2).performClick()
        waitFor { find(home.window.decorView, "Log out") != null }
        return home
    }

    /** The home, as the launcher opens it for the signed-in user on a device with a GPS fix. */
    @JvmStatic
    fun home(): HomeActivity {
        val app = RuntimeEnvironment.getApplication()
        // A device has an Android id (the app's requests carry it); Robolectric's has none.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5f0c2a9e41b7d3c8")
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(Splash::class.java.name, launch.component!!.className)
        AllowedLoginsHolder.allowedLogins = null
        @Suppress("UNCHECKED_CAST")
        val splash = Robolectric.buildActivity(Class.forName(launch.component!!.className) as Class<Activity>, launch).setup().get()
        // The login config comes over the wire; the splash routes once it has landed and its timeout passed.
        waitFor { AllowedLoginsHolder.allowedLogins != null }
        for (i in 0 until 100) {
            if (splash.isFinishing) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
        val next = shadowOf(app).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, next.component!!.className)

        deviceFix()
        return Robolectric.buildActivity(HomeActivity::class.java, next).setup().get()
    }

    /** The shown text view that reads [text], or null. */
    @JvmStatic
    fun find(view: View, text: String): View? {
        if (view is TextView && text.contentEquals(view.text) && view.isShown) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), text)?.let { return it }
        return null
    }

    /** Taps the shown row that reads [text] (its nearest clickable parent). */
    @JvmStatic
    fun tap(activity: Activity, text: String) {
        var row = find(activity.window.decorView, text)
        while (row != null && !row.hasOnClickListeners()) row = row.parent as? View
        row!!.performClick()
        idle()
    }

    /** Taps [text] in the row of [list] that shows [row] (its nearest clickable view). */
    @JvmStatic
    fun tapIn(list: ViewGroup, row: String, text: String) {
        var line: View = find(list, row)!!
        while (line.parent !== list) line = line.parent as View
        var button = find(line, text)!!
        while (!button.hasOnClickListeners()) button = button.parent as View
        button.performClick()
        idle()
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Lets the main thread run (up to 10 s) until [done]. */
    @JvmStatic
    fun waitFor(done: () -> Boolean) {
        for (i in 0 until 400) {
            if (done()) break
            idle()
            Thread.sleep(25)
        }
        idle()
    }

    /** [fragments] and, depth first, every fragment nested in them. */
    fun allFragments(fragments: List<Fragment>): List<Fragment> =
        fragments.flatMap { listOf(it) + allFragments(it.childFragmentManager.fragments) }
}
