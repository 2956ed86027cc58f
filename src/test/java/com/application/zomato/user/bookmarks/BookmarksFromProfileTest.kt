/*
 * Starts from the home profile tab, taps the Bookmarks row and follows the resulting link through
 * the deep-link router to the bookmarks activity. It then checks the saved list, the search
 * field's handling of blank and real queries, and that a row opens its restaurant's page. Before
 * each test, the stub server's URL is handed to the app through a system property; after it, the
 * server is stopped and the user signed out. opened resolves the chain of started intents, and
 * find, shows and waitFor are this class's own view search and main-looper polling.
 */
package com.application.zomato.user.bookmarks

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import app.actions.SignedInStart
import com.application.zomato.R
import com.application.zomato.newRestaurant.view.ResMenuCartActivity
import com.application.zomato.routers.DeepLinkRouter
import com.library.zomato.ordering.menucart.models.ResMenuInitModel
import org.junit.After
import org.junit.Assert.assertEquals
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
import java.time.Duration

/**
 * From the program's start: the profile tab's "Bookmarks" row (its link zomato://bookmarks) opens
 * the user's saved restaurants (stubs/api/v2/user/bookmarks.json), searchable, each opening its restaurant.
 */
@RunWith(RobolectricTestRunner::class)
// A phone's screen, where the profile tab's menu shows every row.
@org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
class BookmarksFromProfileTest {

    private val server = ApiStubServer(File("stubs/api"))

    @Before
    fun start() {
        // start() returns the server's base URL, which the app reads from the app.api.url
        // property.
        System.setProperty("app.api.url", server.start())
    }

    @After
    fun stop() {
        server.stop()
        // Signing out keeps this test's signed-in state out of the next test.
        SignedInStart.signOut()
    }

    @Test
    fun bookmarksShowTheSavedRestaurantsSearchThemAndOpenOne() {
        val home = SignedInStart.profileTab()
        SignedInStart.tap(home, "Bookmarks")
        val page = opened()
        val root = page.window.decorView
        waitFor { shows(root, "Harbour Grill") }
        assertTrue(shows(root, "My bookmarks"))
        assertTrue(shows(root, "Park Street · Seafood, Grill"))
        assertTrue(shows(root, "Saffron Lane"))
        assertTrue(shows(root, "Order now"))

        // A search of blanks asks nothing and keeps the list.
        val query = find(page.findViewById(R.id.bookmarks_search))!!
        assertEquals("Search your saved places", query.hint.toString())
        // A query of spaces only must send no search request and must leave the full list in
        // place.
        query.setText("   ")
        // Advances the main looper by one second, so any search posted with a delay by the text
        // change has run before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(server.requests.none { it.path!!.startsWith("/v2/user/bookmarks/search") })
        assertTrue(shows(root, "Harbour Grill"))

        query.setText("saffron")
        // The filtered answer drops the non-matching restaurant, and its disappearance marks the
        // search as done.
        waitFor { !shows(root, "Harbour Grill") }
        assertTrue(shows(root, "Saffron Lane"))
        // The answer holds every match: the query is asked once.
        for (i in 0 until 20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25)); Thread.sleep(25) }
        assertEquals(1, server.requests.count { it.path!!.startsWith("/v2/user/bookmarks/search?q=saffron") })

        // A row opens its restaurant's page.
        (find(root, "Saffron Lane")!!.parent as View).performClick()
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(ResMenuCartActivity::class.java.name, next.component!!.className)
        // The restaurant page receives a ResMenuInitModel as the serializable init_model extra,
        // and its resId must be 502.
        assertEquals(502, (next.getSerializableExtra("init_model") as ResMenuInitModel).resId)
    }

    /** The bookmarks page the tapped row's link leads to (through the link router). */
    private fun opened(): NitroBookmarksActivity {
        // Reads started intents until the queue is empty. An intent naming the bookmarks activity
        // is kept, and the last such intent wins. Any intent with the app's link scheme is run
        // through the router, and whatever the router starts joins the same queue, so this loop
        // reads it next.
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var target: Intent? = null
        var next = app.nextStartedActivity
        while (next != null) {
            when {
                next.component?.className == NitroBookmarksActivity::class.java.name -> target = next
                next.data?.scheme == "zomato" -> Robolectric.buildActivity(DeepLinkRouter::class.java, next).setup()
            }
            next = app.nextStartedActivity
        }
        assertNotNull(target)
        return Robolectric.buildActivity(NitroBookmarksActivity::class.java, target).setup().get()
    }

    private fun find(view: View): EditText? {
        // Returns the first EditText found depth-first under the view, which here is the search
        // container's text field.
        if (view is EditText) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i))?.let { return it }
        return null
    }

    private fun find(view: View, text: String): View? {
        // Returns the matching view itself rather than a boolean, so callers can climb to its
        // parents.
        if (view is TextView && view.text.toString() == text && view.isShown) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), text)?.let { return it }
        return null
    }

    private fun shows(view: View, text: String) = find(view, text) != null

    /** Lets the main thread (and its delayed posts) run, up to 10 s, until [condition]. */
    private fun waitFor(condition: () -> Boolean) {
        // Runs at most 200 rounds, each advancing 25 ms of looper time and sleeping 25 ms. It
        // stops early once the condition holds, and ends with a full idle either way. A timeout
        // does not fail here; the assertion that follows does.
        for (i in 0 until 200) {
            if (condition()) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25))
            Thread.sleep(25)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }
}
