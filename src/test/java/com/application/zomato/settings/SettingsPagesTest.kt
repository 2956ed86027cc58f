package com.application.zomato.settings

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import app.actions.SignedInStart
import app.actions.SignedInStart.waitFor
import app.resources3.PrefsHelper
import com.application.zomato.R
import com.application.zomato.notification.NotificationPrefActivity
import com.application.zomato.routers.DeepLinkRouter
import com.application.zomato.settings.account.activities.AccountSettingsActivity
import com.application.zomato.settings.account.activities.ChangeEmailActivity
import com.application.zomato.settings.activities.SettingsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.ApiStubServer
import java.io.File

/**
 * The settings link opens the settings page: for the signed-in user it lists the settings rows, the
 * account settings lead to change email, and the phone-number-sharing row opens the contact-permission
 * tabs; while no user is loaded it shows the no-content view with a retry, and the account settings
 * open nothing without a user.
 */
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp") // a phone's screen: the list shows every row
class SettingsPagesTest {

    private val server = ApiStubServer(File("stubs/api"))

    @Before
    fun start() {
        // The returned base address must be set before any page is built, so that page requests
        // reach the stub.
        System.setProperty("app.api.url", server.start())
        // The uid is left to each test: 99 leads to the no-content view, 42 to the full list.
        PrefsHelper.putString("access_token", "token")
        // A device has an Android id (its requests send it); Robolectric's has none until set.
        android.provider.Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, android.provider.Settings.Secure.ANDROID_ID, "device-1")
        // The link router sends a device without a location to pick one first.
        val location = com.library.zomato.ordering.location.model.ZomatoLocation().apply {
            entityLatitude = 22.55
            entityLongitude = 88.35
        }
        // city_id is added to the JSON by hand, beside the fields serialized from the model.
        val json = app.http.GsonHelper.getGson().toJsonTree(location).asJsonObject
        json.addProperty("city_id", 2)
        PrefsHelper.putString("cached_zomato_location", json.toString())
    }

    @After
    fun stop() {
        server.stop()
        SignedInStart.signOut()
    }

    @Test
    fun unknownUserGetsTheNoContentViewAndNothingOpensWithoutAUser() {
        PrefsHelper.putInt("uid", 99)
        val settings = openSettings() as SettingsActivity
        val retry = settings.findViewById<View>(R.id.no_content_container)
        // The no-content view shows only once the page's user load has run, so it is awaited
        // rather than checked right after setup.
        waitFor { retry.isShown }
        assertFalse(settings.findViewById<View>(R.id.sections).isShown)
        assertTrue(buttons(retry).any { it.text.toString() == "Retry" })
        // Called directly, because no rows are shown to tap.
        settings.openAccountSettings()
        // Null because no AccountSettingsActivity intent was queued after the call.
        assertNull(started(AccountSettingsActivity::class.java))
    }

    @Test
    fun rowsShowForTheUserAndAccountSettingsLeadToChangeEmail() {
        PrefsHelper.putInt("uid", 42)
        val settings = openSettings()
        // The decor view is the window's root, so the search covers the whole page.
        val root = settings.window.decorView
        // The rows appear only after the user loads; the other two rows are then checked without
        // waiting, so they must show at the same time.
        waitFor { find(root, "Account settings") != null }
        assertNotNull(find(root, "Edit profile"))
        assertNotNull(find(root, "Phone number sharing"))
        assertFalse(settings.findViewById<View>(R.id.no_content_container).isShown)

        // started() empties the queue on each call, so each later check sees only what was started
        // since the previous one.
        row(root, "Notification settings").performClick()
        assertNotNull(started(NotificationPrefActivity::class.java))

        row(root, "Account settings").performClick()
        val accountIntent = started(AccountSettingsActivity::class.java)
        assertNotNull(accountIntent)
        // The login type "email" is passed on again from account settings to change email.
        assertEquals("email", accountIntent!!.getStringExtra("LOGIN_TYPE"))
        val account = Robolectric.buildActivity(AccountSettingsActivity::class.java, accountIntent).setup().get()
        waitFor { find(account.window.decorView, "Delete account") != null }
        assertNotNull(find(account.window.decorView, "Delete account"))

        row(account.window.decorView, "Change email").performClick()
        val emailIntent = started(ChangeEmailActivity::class.java)
        assertNotNull(emailIntent)
        assertEquals("email", emailIntent!!.getStringExtra("LOGIN_TYPE"))
        val email = Robolectric.buildActivity(ChangeEmailActivity::class.java, emailIntent).setup().get()
        waitFor { fields(email.window.decorView).isNotEmpty() }
        // single() also fails the test unless exactly one visible EditText is on the page.
        assertEquals("New email address", fields(email.window.decorView).single().hint.toString())
    }

    @Test
    fun phoneNumberSharingRowOpensThePermissionTabs() {
        // The helper has already waited for the first tab's rows, so these are checked at once.
        val root = openPermissionTabs().get().window.decorView
        assertNotNull(find(root, "Biryani Blues"))
        assertNotNull(find(root, "Delivery partners"))
    }

    @Test
    fun permissionTabsComeBackWhenThePageIsRebuilt() {
        // A rotation: the fragment manager rebuilds the tab pages it held.
        val page = openPermissionTabs().recreate().get()
        // Curry House is the same row the helper waited for before the rebuild; it is awaited
        // again on the new activity.
        waitFor { find(page.window.decorView, "Curry House") != null }
        assertNotNull(find(page.window.decorView, "Curry House"))
    }

    /** Opens the permission tabs from the settings page's "Phone number sharing" row and waits for the first tab's rows. */
    private fun openPermissionTabs(): ActivityController<com.application.zomato.user.telvoTia.view.TelvoTiaActivity> {
        // The same user as the rows test, whose settings list shows the sharing row.
        PrefsHelper.putInt("uid", 42)
        val settings = openSettings()
        waitFor { find(settings.window.decorView, "Phone number sharing") != null }
        row(settings.window.decorView, "Phone number sharing").performClick()
        val intent = started(com.application.zomato.user.telvoTia.view.TelvoTiaActivity::class.java)
        assertNotNull(intent)
        // The controller is returned, not the activity, so a test can recreate it.
        val controller = Robolectric.buildActivity(com.application.zomato.user.telvoTia.view.TelvoTiaActivity::class.java, intent).setup()
        waitFor { find(controller.get().window.decorView, "Curry House") != null }
        return controller
    }

    private fun openSettings(): Activity {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("zomato://settings")).setPackage(RuntimeEnvironment.getApplication().packageName)
        Robolectric.buildActivity(DeepLinkRouter::class.java, intent).setup()
        // Checked before building, since the page is built from this intent.
        val target = started(SettingsActivity::class.java)
        assertNotNull(target)
        return Robolectric.buildActivity(SettingsActivity::class.java, target).setup().get()
    }

    /**
     * Climbs from the label to its nearest ancestor with a click listener; the !! fails the test
     * if the text isn't shown or the climb passes the root without finding a listener.
     */
    private fun row(root: View, text: String): View {
        var v: View? = find(root, text)
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        return v!!
    }

    /**
     * Drains the whole queue and returns the last intent for the target's class, or null.
     */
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

    /**
     * Depth-first, returns the first match. EditTexts are skipped so typed or field text is never
     * taken for a label. contentEquals compares the text's characters, so styled text matches too.
     * isShown requires the view and all its ancestors to be visible.
     */
    private fun find(view: View, text: String): View? {
        if (view is TextView && view !is EditText && text.contentEquals(view.text) && view.isShown) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), text)?.let { return it }
        return null
    }

    /**
     * Visible EditTexts of the tree, in tree order.
     */
    private fun fields(view: View): List<EditText> =
        if (view is EditText && view.isShown) listOf(view)
        else if (view is ViewGroup) (0 until view.childCount).flatMap { fields(view.getChildAt(it)) } else emptyList()

    /**
     * Visible Buttons of the tree, in tree order.
     */
    private fun buttons(view: View): List<Button> =
        if (view is Button && view.isShown) listOf(view)
        else if (view is ViewGroup) (0 until view.childCount).flatMap { buttons(view.getChildAt(it)) } else emptyList()
}
