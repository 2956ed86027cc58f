package com.application.zomato.appblocker

import android.app.Activity
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.analytics2.CoreKit
import app.blocker.AppBlockerPresenter
import app.resources3.PrefsHelper
import app.tracing.filter.StringMatcher
import app.actions.SignedInStart
import com.application.zomato.activities.ReportError
import com.application.zomato.activities.Splash
import com.application.zomato.login.ZomatoActivity
import okhttp3.CookieJar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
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
 * The app blocker: from the launcher it fetches the app-start data and shows the server's blocker
 * page over the screen in front; a rejected access token sends the user to login,
 * or, signed in through OAuth, renews the token.
 */
@RunWith(RobolectricTestRunner::class)
class AppBlockerTest {

    private lateinit var server: ApiStubServer

    @Before
    fun startNetwork() {
        server = ApiStubServer(File("stubs/api"))
        System.setProperty("app.api.url", server.start())
    }

    @After
    fun stop() {
        server.stop()
    }

    private fun screen(): FragmentActivity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    @Test
    fun theLaunchersScreenIsCoveredByTheServersBlockerPage() {
        val answers = ApiStubServer(File("stubs/api/blockertest"))
        answers.start()
        try {
            // A plain launch asks for the app-start data ...
            val splash = Robolectric.buildActivity(Splash::class.java).setup().get()
            val end = System.currentTimeMillis() + 5000
            while (PrefsHelper.getInt("app_start_countryId", 0) == 0 && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
            answers.stop()
            assertTrue(answers.requests.any { it.path!!.startsWith("/v2/app_start.json") })
            // ... and the screen the splash routes to is covered by the blocker page.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
            val next = shadowOf(splash.application).nextStartedActivity
            val login = Robolectric.buildActivity(ZomatoActivity::class.java, next).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            val page = login.supportFragmentManager.findFragmentByTag(AppBlockerWebViewDialogFragment.TAG) as AppBlockerWebViewDialogFragment
            assertEquals("https://app.test/maintenance", page.url)
            assertFalse(page.isCancelable)
            // The request's country is kept for the login screen's phone field.
            assertEquals(44, PrefsHelper.getInt("app_start_countryId", 0))
            assertEquals("44", PrefsHelper.getString("app_start_countryISDCode", ""))
        } finally {
            answers.stop()
        }
    }

    @Test
    fun aRejectedAccessTokenStartsLoginInsteadOfTheBlocker() {
        var loginFrom: Activity? = null
        CoreKit.getInstance().bridge = object : CoreKit.Bridge {
            override fun getPendingSyncItems(): MutableList<StringMatcher>? = null
            override fun getCookieJar(): CookieJar? = null
            override fun startLogin(activity: Activity?) {
                loginFrom = activity
            }
        }
        val activity = screen()
        val repository = AppBlockerPresenter()
        val blocker = AppBlocker(repository)
        blocker.onPaused(activity)
        repository.onStartResponse(AppStartResponse().apply {
            isAccessTokenValid = false
            this.blocker = AppStartResponse.AppBlockerData().apply { link = "https://app.test/maintenance" }
        })
        blocker.showBlocker()
        shadowOf(Looper.getMainLooper()).idle()

        assertSame(activity, loginFrom)
        assertNull(activity.supportFragmentManager.findFragmentByTag(AppBlockerWebViewDialogFragment.TAG))
    }

    @Test
    fun aRejectedOauthTokenIsRenewedOnceNotOnEveryScreen() {
        SignedInStart.signInAt()
        PrefsHelper.putBoolean("oauth_enabled", true)
        PrefsHelper.putString("zomato_access_token", "zat-old-41")
        PrefsHelper.putString("zomato_refresh_token", "zrt-old-41")
        val bridge = CoreKit.getInstance().bridge
        val answers = ApiStubServer(File("stubs/api/tokenrenewaltest"))
        answers.start()
        try {
            // The launcher's start asks for the app-start data, which rejects the token: it is renewed.
            val app = RuntimeEnvironment.getApplication()
            Robolectric.buildActivity(Splash::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
            SignedInStart.waitFor { PrefsHelper.getString("zomato_access_token", "") == "zat-renewed-41" }
            assertEquals("zat-renewed-41", PrefsHelper.getString("zomato_access_token", ""))
            assertEquals("zrt-renewed-41", PrefsHelper.getString("zomato_refresh_token", ""))
            // The user stays in (no login screen) and the core keeps the app's bridge and context.
            assertNull(SignedInStart.started(ZomatoActivity::class.java))
            assertSame(bridge, CoreKit.getInstance().bridge)
            assertNotNull(CoreKit.getInstance().context)
            val renewals = answers.requests.count { it.path!!.startsWith("/token/refresh") }
            assertTrue(renewals > 0)

            // Two links later the answer has been acted on: no screen renews the token again.
            SignedInStart.open("zomato://report/3301", ReportError::class.java)
            SignedInStart.open("zomato://report/3302", ReportError::class.java)
            SignedInStart.idle()
            assertEquals(renewals, answers.requests.count { it.path!!.startsWith("/token/refresh") })
        } finally {
            answers.stop()
        }
    }
}
