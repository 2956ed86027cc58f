/*
 * Builds the home activity, taps its Profile bottom-bar tab and scrolls the side menu to its end.
 * It then checks that the menu was requested from the side-menu endpoint, that a row sent without
 * an action has no click listener, and that the Settings row's link, run through the deep-link
 * router, starts the settings activity. startedAll drains Robolectric's queue of started
 * activities. It is called once before the tap, so the lists read afterwards hold only what the
 * tap started.
 */
package com.application.zomato.user.drawer

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.actions.SignedInStart
import app.actions.SignedInStart.waitFor
import com.application.zomato.routers.DeepLinkRouter
import com.application.zomato.settings.activities.SettingsActivity
import com.application.zomato.tabbed.bottomnavigationbar.BottomNavigationBar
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
import stubs.ApiStubServer
import java.io.File

/** The home's profile tab shows the side menu the API sends; its rows open their links, the settings row the settings. */
@RunWith(RobolectricTestRunner::class)
class ProfileDrawerTest {

    private val server = ApiStubServer(File("stubs/api"))

    @Before
    fun start() {
        System.setProperty("app.api.url", server.start())
        SignedInStart.signIn()
    }

    @After
    fun stop() {
        server.stop()
        SignedInStart.signOut()
    }

    @Test
    fun profileTabShowsTheSideMenuAndSettingsRowOpensSettings() {
        val app = RuntimeEnvironment.getApplication()
        SignedInStart.deviceFix()

        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(app, HomeActivity::class.java)).setup().get()
        val root = home.window.decorView
        waitFor { find(root, "Profile") != null }
        // The bottom bar's tab takes the tap itself (TabView.performClick).
        var tab: View? = find(root, "Profile")
        // Climbs from the label to its enclosing TabView, which handles the tap; if none is found,
        // tab is null and the !! below throws.
        while (tab != null && tab !is BottomNavigationBar.TabView) tab = tab.parent as? View
        tab!!.performClick()
        waitFor { find(root, "Your account") != null }
        // The menu's last rows lie below the fold: the list is scrolled to its end.
        var list: View? = find(root, "Your account")
        // Makes the same kind of climb, this time to the RecyclerView that holds the menu rows.
        while (list != null && list !is RecyclerView) list = list.parent as? View
        (list as RecyclerView).scrollToPosition(list.adapter!!.itemCount - 1)
        // A RecyclerView binds only the rows in view, so Settings appears only after the scroll to
        // the last index (itemCount - 1).
        waitFor { find(root, "Settings") != null }

        assertTrue(server.requests.any { it.path!!.startsWith("/v2/tabbed/side_menu.json") })
        assertNotNull(find(root, "Bookmarks"))
        assertNotNull(find(root, "Notifications"))
        // A row the menu sends without an action takes no tap.
        assertFalse((find(root, "About")!!.parent as View).hasOnClickListeners())
        assertTrue((find(root, "Settings")!!.parent as View).hasOnClickListeners())

        // Discards the intents started so far.
        startedAll()
        (find(root, "Settings")!!.parent as View).performClick()
        // Runs the work posted by the tap, so its activity start reaches the queue.
        shadowOf(Looper.getMainLooper()).idle()
        // The last intent with the app's link scheme is the one the Settings row sent.
        val link = startedAll().lastOrNull { it.data?.scheme == "zomato" }
        assertEquals("zomato://settings", link?.data?.toString())
        Robolectric.buildActivity(DeepLinkRouter::class.java, link).setup()
        assertTrue(startedAll().any { it.component?.className == SettingsActivity::class.java.name })
    }

    private fun find(view: View, text: String): View? {
        // contentEquals compares the text character by character, so styled (spanned) text matches
        // too.
        if (view is TextView && text.contentEquals(view.text) && view.isShown) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), text)?.let { return it }
        return null
    }

    /**
     * Returns the nearest view, starting at the given view and moving up through its parents, that
     * has a click listener, or null if none does.
     */
    private fun clickable(view: View?): View? {
        var v = view
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        return v
    }

    /**
     * Each call empties the queue, so any given intent is returned by only one call.
     */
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
}
