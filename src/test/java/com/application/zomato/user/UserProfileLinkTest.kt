/*
 * Opens user links through the deep-link router and checks the profile activity it routes to.
 * Another user's page shows their details, offers no edit action and asks for no
 * unread-notification count. The own page shows the unread count, and its edit button starts the
 * edit-profile activity with an email extra. An unknown id shows the load error with the content
 * hidden. open and started walk that route by hand because Robolectric records started activities
 * instead of launching them.
 */
package com.application.zomato.user

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.actions.SignedInStart
import app.actions.SignedInStart.waitFor
import com.application.zomato.routers.DeepLinkRouter
import com.application.zomato.user.profile.views.UserProfileActivity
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
import stubs.ApiStubServer
import java.io.File

/** The user link (zomato://u/<id>) opens that user's profile page with the details the user API sends. */
@RunWith(RobolectricTestRunner::class)
class UserProfileLinkTest {

    private val server = ApiStubServer(File("stubs/api"))

    @Before
    fun start() {
        server.start()
        SignedInStart.signInAt(22.55, 88.35, 2)
    }

    @After
    fun stop() = server.stop()

    @Test
    fun anotherUsersPageShowsTheirDetailsWithoutEditing() {
        val page = open("zomato://u/7")
        val root = page.window.decorView
        waitFor { shows(root, "Rohan Iyer") }
        assertTrue(shows(root, "Pune"))
        assertTrue(shows(root, "12 followers · 210 following"))
        assertFalse(shows(root, "Edit profile"))
        // none is true when no recorded request used the unread-notification path, so any such
        // call for another user's page fails the test.
        assertTrue(server.requests.none { it.path!!.startsWith("/v2/get_unread_notification_count.json") })
    }

    @Test
    fun ownPageShowsUnreadNotificationsAndEditOpensEditProfile() {
        val page = open("zomato://u/42")
        val root = page.window.decorView
        // Waits on the notification line before checking the rest of the page.
        waitFor { shows(root, "3 new notifications") }
        assertTrue(shows(root, "Asha Verma"))
        assertTrue(shows(root, "128 followers · 36 following"))
        page.findViewById<View>(com.application.zomato.R.id.user_profile_edit).performClick()
        val edit = started(EditProfileActivity::class.java)
        assertNotNull(edit)
        assertEquals("asha@example.com", edit!!.getStringExtra("email"))
    }

    @Test
    fun unknownUserShowsTheLoadError() {
        val page = open("zomato://u/99")
        val root = page.window.decorView
        waitFor { shows(root, "Could not load this profile. Please try again.") }
        // isShown is false when the view or any of its ancestors is not visible, so this proves
        // the content area is hidden.
        assertFalse(page.findViewById<View>(com.application.zomato.R.id.user_profile_content).isShown)
    }

    private fun open(link: String): Activity {
        // setPackage keeps the view intent aimed at this app.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(RuntimeEnvironment.getApplication().packageName)
        // The router activity is built only for the intent it starts and is not kept.
        Robolectric.buildActivity(DeepLinkRouter::class.java, intent).setup()
        val target = started(UserProfileActivity::class.java)
        assertNotNull(target)
        return Robolectric.buildActivity(UserProfileActivity::class.java, target).setup().get()
    }

    /**
     * Drains Robolectric's queue of started intents and returns the last one whose component is
     * the target class, or null if none matches. Draining empties the queue, so a later call sees
     * only newer starts.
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

    private fun shows(view: View, text: String): Boolean {
        // Only a shown text view whose whole text equals the given text counts; a partial match
        // does not.
        if (view is TextView && view.text.toString() == text && view.isShown) return true
        // Searches the children depth-first and stops at the first match.
        if (view is ViewGroup) for (i in 0 until view.childCount) if (shows(view.getChildAt(i), text)) return true
        return false
    }
}
