/*
 * Drives the profile page's follow-count action into the follow-lists activity, which is backed by
 * a local stub API server, and checks three outcomes. In the first, both tabs fill with users. In
 * the second, an empty list's action opens the foodies-to-follow page, where a follow is posted.
 * In the third, a failed list's action opens the user search, where a follow is posted. The server
 * is started and a user signed in before each test, and the server is stopped after it. Every test
 * begins with followPageOf and checks the follow requests by reading the server's recorded
 * requests.
 */
package com.application.zomato.user

import android.app.Activity
import android.view.View
import androidx.viewpager.widget.ViewPager
import app.actions.SignedInStart
import app.actions.SignedInStart.find
import app.actions.SignedInStart.waitFor
import com.application.zomato.R
import com.application.zomato.activities.SearchUser
import com.zomato.ui.android.nitro.editText.SecondarySearchEditText
import android.view.ViewGroup
import org.junit.Assert.assertTrue
import com.application.zomato.user.profile.views.UserProfileActivity
import com.google.android.material.tabs.TabLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.ApiStubServer
import java.io.File

/**
 * A profile's follow counts open the user's followers and following lists; a list that can't be
 * had offers the foodies to follow.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class UserFollowFromProfileTest {

    /**
     * Serves canned API answers from the stubs/api folder and records each request, so tests can
     * assert on request paths, methods and bodies.
     */
    private val server = ApiStubServer(File("stubs/api"))

    @Before
    fun start() {
        server.start()
        SignedInStart.signInAt(22.55, 88.35, 2)
        // A device has an Android id (the app's requests carry it); Robolectric's has none.
        android.provider.Settings.Secure.putString(org.robolectric.RuntimeEnvironment.getApplication().contentResolver,
            android.provider.Settings.Secure.ANDROID_ID, "5f0c2a9e41b7d3c8")
    }

    @After
    fun stop() = server.stop()

    /**
     * Opens the profile for the link and waits until the given name is shown, so the profile has
     * loaded before the tap. It then taps the follow counts and takes the intent that tap started.
     * Robolectric records started intents but does not launch them, so the follow activity is
     * built by hand from that intent.
     */
    private fun followPageOf(link: String, name: String): UserFollowActivity {
        val profile = SignedInStart.open(link, UserProfileActivity::class.java)
        waitFor { find(profile.window.decorView, name) != null }
        profile.findViewById<View>(R.id.user_profile_follow_counts).performClick()
        val intent = SignedInStart.started(UserFollowActivity::class.java)
        assertNotNull("the follow counts open the follow lists", intent)
        // setup() drives the activity through create, start and resume, so its views exist and its
        // first requests can go out.
        return Robolectric.buildActivity(UserFollowActivity::class.java, intent).setup().get()
    }

    /**
     * True when a view matching the text is found anywhere under the activity's window.
     */
    private fun shows(activity: Activity, text: String) = find(activity.window.decorView, text) != null

    @Test
    fun ownFollowersAndFollowingTabsListTheUsers() {
        val page = followPageOf("zomato://u/42", "Asha Verma")
        // The first tab's rows arrive after the list request answers, so the test waits for one
        // row before asserting the others.
        waitFor { shows(page, "Rohan Iyer") }
        assertNotNull(find(page.window.decorView, "Meera Nair"))
        assertNotNull(find(page.window.decorView, "40 followers"))
        assertNotNull(find(page.window.decorView, "Asha Verma"))
        val tabs = page.findViewById<TabLayout>(R.id.tab_layout)
        assertEquals(2, tabs.tabCount)
        // Tab 0 must be the followers list and tab 1 the following list; each title carries its
        // list's count after a middle dot.
        assertEquals("Followers · 128", tabs.getTabAt(0)!!.text)
        assertEquals("Following · 36", tabs.getTabAt(1)!!.text)
        // Passing false switches pages without the smooth-scroll animation, so the second tab's
        // list starts loading at once.
        page.findViewById<ViewPager>(R.id.view_pager).setCurrentItem(1, false)
        waitFor { shows(page, "Kabir Shah") }
        assertNotNull(find(page.window.decorView, "310 followers"))
    }

    @Test
    fun anEmptyListOffersFoodiesToFollow() {
        // Rohan has no followers yet: the list's empty state offers the foodies to follow.
        val page = followPageOf("zomato://u/7", "Rohan Iyer")
        waitFor { shows(page, "No one here yet") }
        // The empty state's action button is found by its label, and here it must start the
        // foodies-to-follow activity.
        SignedInStart.tap(page, "Try again")
        val intent = SignedInStart.started(FoodiesFollowActivity::class.java)
        assertNotNull("the empty list's action opens the foodies to follow", intent)
        // The type extra must be 4; the 0 default makes a missing extra fail the check.
        assertEquals(4, intent!!.getIntExtra("type", 0))
        val foodies = Robolectric.buildActivity(FoodiesFollowActivity::class.java, intent).setup().get()
        waitFor { shows(foodies, "Tara Menon") }
        assertNotNull(find(foodies.window.decorView, "Foodies to follow"))
        assertNotNull(find(foodies.window.decorView, "Dev Kapoor"))
        assertNotNull(find(foodies.window.decorView, "2048 followers"))
        // A row's follow button follows the foodie; a tap on the row opens their profile.
        val list = find(foodies.window.decorView, "Tara Menon")!!.parent.parent.parent as ViewGroup
        SignedInStart.tapIn(list, "Tara Menon", "Follow")
        // The follow request is answered asynchronously, so the test polls the recorded requests;
        // last picks the newest one if several were made.
        waitFor { server.requests.any { it.path!!.startsWith("/v2/userfollow.json") } }
        val follow = server.requests.last { it.path!!.startsWith("/v2/userfollow.json") }
        // The form body must name the target user 15 and carry follow=1.
        assertTrue(follow.body.readUtf8().let { it.contains("user_id=15") && it.contains("follow=1") })
        // Once the follow goes through, the button in the list reads Following.
        assertNotNull(find(list, "Following"))
        SignedInStart.tap(foodies, "Dev Kapoor")
        // Tapping another row starts a profile activity whose USERID extra must be 16; with the 0
        // default, a missing extra fails the check.
        assertEquals(16, shadowOf(foodies).nextStartedActivity.getIntExtra("USERID", 0))
    }

    @Test
    fun aListThatFailsOffersTheSearchForFoodies() {
        // Rohan's following list has no answer: its tab shows the error and the find-foodies button.
        val page = followPageOf("zomato://u/7", "Rohan Iyer")
        // The error text is matched exactly, punctuation included, as it appears in the failed
        // tab.
        waitFor { shows(page, "Could not load this list. Please check your connection.") }
        SignedInStart.tap(page, "Find foodies")
        val intent = SignedInStart.started(SearchUser::class.java)
        assertNotNull("find foodies opens the user search", intent)
        val search = Robolectric.buildActivity(SearchUser::class.java, intent).setup().get()
        // The search answers users whose names match; following one sends the follow.
        search.findViewById<SecondarySearchEditText>(R.id.search_edit_text).editText.setText("pri")
        waitFor { shows(search, "Priya Raman") }
        assertNotNull(find(search.window.decorView, "Priyank Sethi"))
        assertNotNull(find(search.window.decorView, "512 followers"))
        // startsWith lets further query parameters follow q=pri.
        assertTrue(server.requests.any { it.path!!.startsWith("/v2/usersearch.json?q=pri") })
        // Two parents above the name is the result row, and its second child (index 1) is taken as
        // the follow button, so changing the order of the row's children breaks this test.
        val row = find(search.window.decorView, "Priya Raman")!!.parent.parent as ViewGroup
        row.getChildAt(1).performClick()
        waitFor { server.requests.any { it.path!!.startsWith("/v2/userfollow.json") } }
        val follow = server.requests.last { it.path!!.startsWith("/v2/userfollow.json") }
        // The follow must go out as a POST whose form body names user 21.
        assertEquals("POST", follow.method)
        assertTrue(follow.body.readUtf8().contains("user_id=21"))
        // The same child, read as a TextView, must now say Following.
        assertEquals("Following", (row.getChildAt(1) as android.widget.TextView).text.toString())
    }
}
