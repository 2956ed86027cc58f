/*
 * Opens user pages through the app's user link with SignedInStart against a stub API server, then
 * waits for the tab strip, the review rows and the empty-reviews text. The screen size is fixed by
 * the qualifiers, so layout-dependent lookups behave the same on every run. The server is started
 * and the user signed in before each test, and the server is stopped after it.
 */
package app.main.core.features.userpage

import android.view.View
import androidx.viewpager.widget.ViewPager
import app.actions.SignedInStart
import app.actions.SignedInStart.find
import app.actions.SignedInStart.waitFor
import com.application.zomato.R
import com.application.zomato.user.profile.views.UserProfileActivity
import com.google.android.material.tabs.TabLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.ApiStubServer
import java.io.File

/**
 * The user link (zomato://u/<id>) opens the user page with the tabs the user's details list; the
 * reviews tab lists the user's reviews (v2/user_details/<id>, type reviews), an empty list shows its
 * no-content words, and a tap on a tab turns the page to it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class UserPageTabsTest {

    private val server = ApiStubServer(File("stubs/api"))

    @Before
    fun start() {
        server.start()
        // Signs in at latitude 22.55, longitude 88.35 in city 2 before any page is opened.
        SignedInStart.signInAt(22.55, 88.35, 2)
    }

    @After
    fun stop() = server.stop()

    @Test
    fun userPageShowsItsTabsAndTheReviewsTabListsTheUsersReviews() {
        val page = SignedInStart.open("zomato://u/7", UserProfileActivity::class.java)
        val root = page.window.decorView
        val strip = page.findViewById<TabLayout>(R.id.user_profile_tabs)
        // The tabs appear only once the user's details have loaded; three is the number of tabs
        // those details list.
        waitFor { strip.tabCount == 3 }
        assertEquals(listOf("Reviews", "Photos", "Been here"), (0 until strip.tabCount).map { strip.getTabAt(it)!!.text.toString() })

        waitFor { find(root, "Vada pav worth the queue") != null }
        assertNotNull(find(root, "Crisp dosa and a great chutney"))
        // The first request for user 7 is the one checked, so start=0 means the reviews were asked
        // for from the beginning.
        val request = server.requests.first { it.path!!.startsWith("/v2/user_details/7") }
        assertEquals("reviews", request.requestUrl!!.queryParameter("type"))
        assertEquals("0", request.requestUrl!!.queryParameter("start"))

        val pager = page.findViewById<ViewPager>(R.id.user_profile_pager)
        (strip.getTabAt(2)!!.view as View).performClick()
        // Runs the posted work of the tap so the pager's page change has happened before it is
        // checked.
        SignedInStart.idle()
        // Index 2 is "Been here", the third tab in the list checked above.
        assertEquals(2, pager.currentItem)
        assertTrue(strip.getTabAt(2)!!.isSelected)
    }

    @Test
    fun ownPageWithoutReviewsShowsTheEmptyReviewsWords() {
        val page = SignedInStart.open("zomato://u/42", UserProfileActivity::class.java)
        val root = page.window.decorView
        waitFor { find(root, "No reviews yet") != null }
        // Either wording is accepted, so the test passes whichever of the two empty-state texts
        // the page picks.
        assertNotNull(find(root, "Reviews you write will show here. Tap below to review a place.")
            ?: find(root, "Reviews you write will show here. Allow location to find places to review."))
        // A review of user 7 must not appear on this page, proving the list shows only this user's
        // reviews.
        assertNull(find(root, "Vada pav worth the queue"))
    }
}
