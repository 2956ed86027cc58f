package app.actions

import android.Manifest
import android.app.Activity
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.login2.AllowedLoginsHolder
import app.resources3.PrefsHelper
import com.application.zomato.R
import com.application.zomato.activities.Splash
import com.application.zomato.app.ZomatoApp
import com.application.zomato.location.ZomatoLocationManager
import com.application.zomato.tabbed.home.HomeActivity
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The program's start for a signed-in user (a stored user id and token, as a login leaves them)
 * on a device that has its Android id and knows where it is: the launcher's screen routes to the home, whose third tab
 * (Profile in stubs/api/v2/tabbed/home.json) shows the side menu.
 */
object SignedInStart {

    fun profileTab(): HomeActivity {
        PrefsHelper.putString("access_token", "token")
        PrefsHelper.putInt("uid", 42)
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

        // The device has a GPS fix; the app-wide location manager hears this application's rounds.
        val listeners = ZomatoApp.getInstance().locationListener.listeners
        if (!listeners.contains(ZomatoLocationManager)) listeners.add(ZomatoLocationManager)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locationManager).setLocationEnabled(true)
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(locationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 22.55
            longitude = 88.35
            accuracy = 12f
            time = System.currentTimeMillis()
        })
        val home = Robolectric.buildActivity(HomeActivity::class.java, next).setup().get()
        val tabs = home.findViewById<ViewGroup>(R.id.bottom_navigation_bar)
        waitFor { tabs.childCount == 3 }
        tabs.getChildAt(2).performClick()
        waitFor { find(home.window.decorView, "Log out") != null }
        return home
    }

    /** The shown text view that reads [text], or null. */
    fun find(view: View, text: String): View? {
        if (view is TextView && text.contentEquals(view.text) && view.isShown) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), text)?.let { return it }
        return null
    }

    /** Taps the shown row that reads [text] (its nearest clickable parent). */
    fun tap(activity: Activity, text: String) {
        var row = find(activity.window.decorView, text)
        while (row != null && !row.hasOnClickListeners()) row = row.parent as? View
        row!!.performClick()
        idle()
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Lets the main thread run (up to 10 s) until [done]. */
    fun waitFor(done: () -> Boolean) {
        for (i in 0 until 400) {
            if (done()) break
            idle()
            Thread.sleep(25)
        }
        idle()
    }
}
