package app.actions.types

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.resources3.PrefsHelper
import com.application.zomato.R
import com.application.zomato.app.ZomatoApp
import com.application.zomato.location.ZomatoLocationManager
import com.application.zomato.login.ZomatoActivity
import com.application.zomato.tabbed.home.HomeActivity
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
 * Logging out as a user does it: the home's profile tab shows the side menu
 * (stubs/api/v2/tabbed/side_menu.json.POST.json); its "Log out" row asks first, and only its
 * "Log out" ends the session and opens the login.
 */
@RunWith(RobolectricTestRunner::class)
// A phone's screen, where the profile tab's menu shows every row.
@org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
class LogoutFromProfileMenuTest {

    private val server = ApiStubServer(File("stubs/api"))

    @Before
    fun start() {
        System.setProperty("app.api.url", server.start())
        PrefsHelper.putString("access_token", "token")
        PrefsHelper.putInt("uid", 42)
    }

    @After
    fun stop() {
        server.stop()
        PrefsHelper.putString("access_token", "")
        PrefsHelper.putInt("uid", 0)
    }

    @Test
    fun logOutRowAsksThenEndsTheSessionAndOpensTheLogin() {
        val home = openProfileTab()

        // Cancel keeps the user signed in.
        tap(home, "Log out")
        val ask = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(ask.isShowing)
        assertEquals("Log out?", shadowOf(ask).title.toString())
        assertEquals("You will need to sign in again to order.", shadowOf(ask).message.toString())
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle()
        assertFalse(ask.isShowing)
        assertEquals(42, PrefsHelper.getInt("uid", 0))
        assertEquals("token", PrefsHelper.getString("access_token", ""))
        assertFalse(home.isFinishing)

        tap(home, "Log out")
        val confirm = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Log out", confirm.getButton(DialogInterface.BUTTON_POSITIVE).text.toString())
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()

        // The session is gone, the home closes and the login opens as from the start.
        assertEquals(0, PrefsHelper.getInt("uid", -1))
        assertEquals("", PrefsHelper.getString("access_token", ""))
        assertTrue(home.isFinishing)
        val login = startedAll().lastOrNull { it.component?.className == ZomatoActivity::class.java.name }
        assertNotNull(login)
        assertTrue(login!!.getBooleanExtra("fromSplash", false))
    }

    /** Home (signed in, at a device fix) with its profile tab open and the side menu shown. */
    private fun openProfileTab(): HomeActivity {
        val app = RuntimeEnvironment.getApplication()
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
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(app, HomeActivity::class.java)).setup().get()
        val tabs = home.findViewById<ViewGroup>(R.id.bottom_navigation_bar)
        waitFor { tabs.childCount == 3 }
        tabs.getChildAt(2).performClick()
        waitFor { find(home.window.decorView, "Log out") != null }
        assertNotNull(find(home.window.decorView, "Offers and help"))
        return home
    }

    private fun tap(home: HomeActivity, text: String) {
        var row = find(home.window.decorView, text)
        while (row != null && !row.hasOnClickListeners()) row = row.parent as? View
        row!!.performClick()
        idle()
    }

    private fun find(view: View, text: String): View? {
        if (view is TextView && text.contentEquals(view.text) && view.isShown) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), text)?.let { return it }
        return null
    }

    private fun startedAll(): List<Intent> {
        val shadow = shadowOf(RuntimeEnvironment.getApplication())
        val all = mutableListOf<Intent>()
        var next = shadow.nextStartedActivity
        while (next != null) {
            all.add(next)
            next = shadow.nextStartedActivity
        }
        return all
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun waitFor(condition: () -> Boolean) {
        for (i in 0 until 400) {
            if (condition()) break
            idle()
            Thread.sleep(25)
        }
        idle()
    }
}
