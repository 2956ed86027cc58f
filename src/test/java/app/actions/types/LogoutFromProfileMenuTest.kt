package app.actions.types

import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.actions.SignedInStart
import app.actions.SignedInStart.tap
import app.actions.SignedInStart.waitFor
import app.resources3.PrefsHelper
import com.application.zomato.R
import com.application.zomato.login.ZomatoActivity
import com.zomato.notifications.workers.AddDeviceWorker
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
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
 * Logging out as a user does it, from the program's start: the launcher routes a signed-in user to
 * the home, whose profile tab shows the side menu (stubs/api/v2/tabbed/side_menu.json.POST.json);
 * its "Log out" row asks first, and only its "Log out" ends the session: the server is told
 * (stubs/api/v2/logout.json.POST.json), the device's push registration is queued again as signed out,
 * and the login opens.
 */
@RunWith(RobolectricTestRunner::class)
// A phone's screen, where the profile tab's menu shows every row.
@org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
class LogoutFromProfileMenuTest {

    private val server = ApiStubServer(File("stubs/api"))

    @Before
    fun start() {
        System.setProperty("app.api.url", server.start())
    }

    @After
    fun stop() {
        server.stop()
        SignedInStart.signOut()
    }

    private fun registration(): WorkInfo? =
        WorkManager.getInstance(RuntimeEnvironment.getApplication()).getWorkInfosForUniqueWork(AddDeviceWorker.WORK_NAME).get().firstOrNull()

    @Test
    fun logOutRowAsksThenEndsTheSessionAndOpensTheLogin() {
        val home = SignedInStart.profileTab()
        val queuedBefore = registration()?.id

        // Cancel keeps the user signed in.
        tap(home, "Log out")
        val ask = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(ask.isShowing)
        assertEquals("Log out?", shadowOf(ask).title.toString())
        assertEquals("You will need to sign in again to order.", shadowOf(ask).message.toString())
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        SignedInStart.idle()
        assertFalse(ask.isShowing)
        assertEquals(42, PrefsHelper.getInt("uid", 0))
        assertEquals("token", PrefsHelper.getString("access_token", ""))
        assertFalse(home.isFinishing)
        assertTrue(server.requests.none { it.requestUrl!!.encodedPath == "/v2/logout.json" })

        tap(home, "Log out")
        val confirm = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Log out", confirm.getButton(DialogInterface.BUTTON_POSITIVE).text.toString())
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        SignedInStart.idle()

        // The session is gone and the home closes.
        assertEquals(0, PrefsHelper.getInt("uid", -1))
        assertEquals("", PrefsHelper.getString("access_token", ""))
        assertTrue(home.isFinishing)
        // The server hears the logout with the token the session had.
        waitFor { server.requests.any { it.requestUrl!!.encodedPath == "/v2/logout.json" } }
        val post = server.requests.first { it.requestUrl!!.encodedPath == "/v2/logout.json" }
        assertEquals("POST", post.method)
        assertTrue(post.body.readUtf8().contains("access_token=token"))
        // The device registers for pushes again, as signed out, once a network is there.
        val queued = registration()!!
        assertNotEquals(queuedBefore, queued.id)
        assertEquals(WorkInfo.State.ENQUEUED, queued.state)

        // The login opens as from the start: its phone form.
        val login = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(ZomatoActivity::class.java.name, login.component!!.className)
        assertTrue(login.getBooleanExtra("fromSplash", false))
        val screen = Robolectric.buildActivity(ZomatoActivity::class.java, login).setup().get()
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.phone_number_container).visibility)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.send_otp_button).visibility)
    }

    /**
     * With OAuth on (and a refresh token stored) the session ends through the login kit's sign-out;
     * when the server refuses it (the stand-in has no signout answer) the failure reaches the
     * cleaner's callback, which still ends the session on the device and opens the login.
     */
    @Test
    fun refusedOauthSignOutStillEndsTheSession() {
        val home = SignedInStart.profileTab()
        PrefsHelper.putBoolean("oauth_enabled", true)
        PrefsHelper.putString("zomato_refresh_token", "zrt-42")

        tap(home, "Log out")
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { PrefsHelper.getString("access_token", "x") == "" }

        assertTrue(server.requests.any { it.requestUrl!!.encodedPath.endsWith("/signout") })
        assertEquals(0, PrefsHelper.getInt("uid", -1))
        assertEquals("", PrefsHelper.getString("access_token", "x"))
        assertEquals("", PrefsHelper.getString("zomato_refresh_token", "x"))
        // The old sign-out post is skipped on this path.
        assertTrue(server.requests.none { it.requestUrl!!.encodedPath == "/v2/logout.json" })
        waitFor { home.isFinishing }
        assertTrue(home.isFinishing)
        val login = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(ZomatoActivity::class.java.name, login.component!!.className)
    }
}
