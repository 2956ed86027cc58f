package com.application.zomato.notification

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import app.actions.SignedInStart
import app.actions.SignedInStart.waitFor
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
import com.application.zomato.routers.DeepLinkRouter
import com.application.zomato.settings.activities.SettingsActivity
import org.robolectric.shadows.ShadowToast
import stubs.ApiStubServer
import java.io.File

/**
 * From the program's start: the profile tab's "Settings" row (its link zomato://settings) opens the
 * settings page, whose "Notification settings" row opens the notification preferences; they show the
 * API's categories and save each change.
 */
@RunWith(RobolectricTestRunner::class)
// A phone's screen, where the profile tab's menu and the settings list show every row.
@org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
class NotificationPrefsTest {

    private var server = ApiStubServer(File("stubs/api"))

    @After
    fun stop() {
        server.stop()
        SignedInStart.signOut()
    }

    @Test
    fun categoriesShowAndEachChangeIsSaved() {
        System.setProperty("app.api.url", server.start())
        val page = open(settings())
        val root = page.window.decorView
        waitFor { find(root, "Offers and promotions") != null }
        assertNotNull(find(root, "Deals, discounts and new places"))
        assertTrue(switchOf(root, "Email").isChecked)
        assertFalse(switchOf(root, "SMS").isChecked)

        switchOf(root, "Email").performClick()
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Notification preferences updated", ShadowToast.getTextOfLatestToast())
        var save = server.requests.last { it.path!!.startsWith("/v2/notification_preferences/save.json") }
        assertTrue(save.body.readUtf8().contains("{\"status\":false,\"id\":\"offers_email\"}"))

        // A category's own toggle turns its items along with it, and saves them together.
        switchOf(root, "Order updates").performClick()
        assertTrue(switchOf(root, "SMS").isChecked)
        waitFor { server.requests.count { it.path!!.startsWith("/v2/notification_preferences/save.json") } == 2 }
        save = server.requests.last { it.path!!.startsWith("/v2/notification_preferences/save.json") }
        val body = save.body.readUtf8()
        assertTrue(body.contains("{\"status\":true,\"id\":\"orders\"}"))
        assertTrue(body.contains("{\"status\":true,\"id\":\"orders_sms\"}"))
    }

    @Test
    fun aRefusedSaveShowsTheAnswersMessageAndAFailedLoadOffersRetry() {
        System.setProperty("app.api.url", server.start())
        val settings = settings()
        // From here the API answers from a folder whose save turns the change down.
        val main = server
        server = ApiStubServer(File("stubs/api/prefsfailtest"))
        server.start()
        main.stop()
        val page = open(settings)
        val root = page.window.decorView
        waitFor { find(root, "Push notifications") != null }
        switchOf(root, "Push notifications").performClick()
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Could not update your preferences right now", ShadowToast.getTextOfLatestToast())

        server.stop()
        server = ApiStubServer(File("stubs/api/none"))
        server.start()
        val failed = open(settings)
        waitFor { failed.noContentView.isShown }
        assertFalse(failed.list.isShown)
        assertNotNull(find(failed.noContentView, "Retry"))
    }

    /** The settings page, reached from the profile tab's "Settings" row through the link router. */
    private fun settings(): SettingsActivity {
        val home = SignedInStart.profileTab()
        SignedInStart.tap(home, "Settings")
        val page = Robolectric.buildActivity(SettingsActivity::class.java, followed(SettingsActivity::class.java)).setup().get()
        waitFor { find(page.window.decorView, "Notification settings") != null }
        return page
    }

    /** The intent for [screen] among those started, handing a started app link to the link router first. */
    private fun followed(screen: Class<*>): Intent {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var target: Intent? = null
        var next = app.nextStartedActivity
        while (next != null) {
            when {
                next.component?.className == screen.name -> target = next
                next.data?.scheme == "zomato" -> Robolectric.buildActivity(DeepLinkRouter::class.java, next).setup()
            }
            next = app.nextStartedActivity
        }
        return target ?: throw AssertionError("${screen.simpleName} was not opened")
    }

    /** The notification preferences that the settings page's "Notification settings" row opens. */
    private fun open(settings: SettingsActivity): NotificationPrefActivity {
        SignedInStart.tap(settings, "Notification settings")
        val intent = followed(NotificationPrefActivity::class.java)
        return Robolectric.buildActivity(NotificationPrefActivity::class.java, intent).setup().get()
    }

    private fun switchOf(root: View, title: String): SwitchCompat {
        val row = find(root, title)!!.parent.parent as ViewGroup
        return row.getChildAt(row.childCount - 1) as SwitchCompat
    }

    private fun find(view: View, text: String): View? {
        if (view is TextView && view !is SwitchCompat && text.contentEquals(view.text) && view.isShown) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), text)?.let { return it }
        return null
    }
}
