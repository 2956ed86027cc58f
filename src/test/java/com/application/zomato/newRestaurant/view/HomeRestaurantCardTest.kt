/*
 * Signs in, opens HomeActivity against ApiStubServer and follows a restaurant card in the home
 * feed to its page. find locates views by their shown text, clickable climbs to the nearest parent
 * with a click listener, and startedAll picks out the in-app link the card opened. That link is
 * run through DeepLinkRouter. The restaurant page built from the router's intent is checked for
 * its id and name, and its menu tab must list a dish. Teardown stops the server and signs out.
 */
package com.application.zomato.newRestaurant.view

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.actions.SignedInStart
import app.actions.SignedInStart.waitFor
import com.application.zomato.R
import com.application.zomato.routers.DeepLinkRouter
import com.application.zomato.tabbed.home.HomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.ApiStubServer
import java.io.File

/** A restaurant card of the home feed opens that restaurant's page. */
@RunWith(RobolectricTestRunner::class)
class HomeRestaurantCardTest {

    private val server = ApiStubServer(File("stubs/api"))

    @Before
    fun start() {
        // The server address goes into app.api.url before sign-in, so the app's later requests
        // reach this server.
        System.setProperty("app.api.url", server.start())
        SignedInStart.signIn()
    }

    @After
    fun stop() {
        server.stop()
        SignedInStart.signOut()
    }

    @Test
    fun restaurantCardOpensItsPage() {
        val app = RuntimeEnvironment.getApplication()
        SignedInStart.deviceFix()

        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(app, HomeActivity::class.java)).setup().get()
        waitFor { find(home.window.decorView, "Curry House") != null }
        // The restaurant cards sit below the first rows: the feed is scrolled to its end.
        var list: View? = find(home.window.decorView, "Curry House")
        // Climbs parents until a RecyclerView is reached. The cast below fails the test if no list
        // holds the text.
        while (list != null && list !is RecyclerView) list = list.parent as? View
        val feed = list as RecyclerView
        // Scrolling to the last item makes the list bind the rows near its end, where the second
        // card sits.
        feed.scrollToPosition(feed.adapter!!.itemCount - 1)
        waitFor { find(home.window.decorView, "Biryani Blues") != null }
        val card = clickable(find(home.window.decorView, "Biryani Blues"))
        assertNotNull(card)
        card!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // The card's link goes (through the app's link router) to the restaurant page.
        // The card opens its link in the app, which the link router takes.
        val link = startedAll().lastOrNull { it.data?.scheme == "zomato" }
        // The link is the last started intent whose data uses the app's own scheme. startedAll
        // emptied the queue, so started() below sees only what the router starts.
        assertEquals("zomato://restaurant/1234", link?.data?.toString())
        Robolectric.buildActivity(DeepLinkRouter::class.java, link).setup()
        val target = started(ResMenuCartActivity::class.java)
        assertNotNull(target)
        val page = Robolectric.buildActivity(ResMenuCartActivity::class.java, target).setup().get()
        waitFor { page.findViewById<TextView>(R.id.res_title).text.isNotEmpty() }
        assertEquals(1234, page.initModel2!!.resId)
        assertEquals("Biryani Blues", page.findViewById<TextView>(R.id.res_title).text.toString())

        // The GPS location (no saved address or place) still asks for the menu; the menu tab lists its dishes.
        page.findViewById<com.google.android.material.tabs.TabLayout>(R.id.res_tabs).getTabAt(1)!!.select()
        waitFor { find(page.findViewById(R.id.res_menu_list), "Chicken Biryani") != null }
        assertNotNull(find(page.findViewById(R.id.res_menu_list), "Chicken Biryani"))
    }

    private fun find(view: View, text: String): View? {
        // contentEquals compares the characters, and isShown skips hidden copies. Only a visible
        // TextView with exactly this text matches, and the first one found depth first wins.
        if (view is TextView && text.contentEquals(view.text) && view.isShown) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), text)?.let { return it }
        return null
    }

    private fun clickable(view: View?): View? {
        var v = view
        // Starts at the found view itself and climbs until a view has a click listener, returning
        // null if none does.
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        return v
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

    private fun started(target: Class<*>): Intent? {
        val shadow = shadowOf(RuntimeEnvironment.getApplication())
        var found: Intent? = null
        var next = shadow.nextStartedActivity
        while (next != null) {
            // Drains the queue and keeps the last intent started for the class, or null if none
            // was.
            if (next.component?.className == target.name) found = next
            next = shadow.nextStartedActivity
        }
        return found
    }
}
