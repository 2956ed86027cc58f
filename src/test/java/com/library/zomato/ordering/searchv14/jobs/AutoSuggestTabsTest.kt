/*
 * Opens the search results page through a search deep link, taps its bar to start the suggestion
 * page, and checks the two tabs of that page's blank state and their pager. Each test runs against
 * a stub server on this class's own directory, started before the test and stopped after, with a
 * user signed in through SearchJobs. Robolectric only records the activities the app starts. The
 * test therefore collects each intent with SearchJobs.started and builds the activity itself, in
 * the same order the app would open them.
 */
package com.library.zomato.ordering.searchv14.jobs

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.application.zomato.routers.DeepLinkRouter
import com.library.zomato.ordering.R
import com.library.zomato.ordering.searchv14.AutoSuggestionV14Activity
import com.library.zomato.ordering.searchv14.SearchV14Activity
import com.library.zomato.ordering.searchv14.jobs.SearchJobs.shows
import com.library.zomato.ordering.searchv14.jobs.SearchJobs.signIn
import com.library.zomato.ordering.searchv14.jobs.SearchJobs.started
import com.library.zomato.ordering.searchv14.jobs.SearchJobs.waitFor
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
import stubs.ApiStubServer
import java.io.File

/**
 * The suggestion page's tabs: a blank state with two tabs shows both on the tab strip, with a page
 * for each, opens on the one marked selected, and a tap on the other tab turns to its page.
 */
@RunWith(RobolectricTestRunner::class)
class AutoSuggestTabsTest {

    /**
     * Every answer this test gets comes from this stub directory.
     */
    private val server = ApiStubServer(File("stubs/api/autosuggesttabstest"))

    @Before
    fun start() {
        server.start()
        signIn()
    }

    @After
    fun stop() = server.stop()

    @Test
    fun blankStateTabsShowOnTheStripWithAPageEach() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("zomato://search?q=biryani"))
            .setPackage(RuntimeEnvironment.getApplication().packageName)
        // The router only records a start of SearchV14Activity, and started() picks up that intent
        // on the next line, so the router must run first.
        Robolectric.buildActivity(DeepLinkRouter::class.java, link).setup()
        val page = Robolectric.buildActivity(SearchV14Activity::class.java, started(SearchV14Activity::class.java)).setup().get()
        // Waiting for the first result ensures the page's opening search has answered before the
        // bar is tapped.
        waitFor { shows(page.window.decorView, "Biryani Blues") }

        // The bar's EditText is found by walking the bar's children. A click on it is expected to
        // start the suggestion page.
        editText(page.findViewById<ViewGroup>(R.id.searchBar))!!.performClick()
        val intent = started(AutoSuggestionV14Activity::class.java)
        assertNotNull(intent)
        val suggestions = Robolectric.buildActivity(AutoSuggestionV14Activity::class.java, intent).setup().get()
        val root = suggestions.window.decorView
        // The tabs come from an answer that arrives later, so both titles must show before the
        // pager is checked.
        waitFor { shows(root, "Delivery") && shows(root, "Dining out") }
        assertTrue(shows(root, "Delivery"))
        assertTrue(shows(root, "Dining out"))

        val pager = root.findViewById<ViewPager>(R.id.auto_suggest_view_pager)
        assertEquals(View.VISIBLE, pager.visibility)
        // Two tabs must give exactly two pages, and the tab marked selected is the first page,
        // index 0.
        assertEquals(2, pager.adapter!!.count)
        assertEquals(0, pager.currentItem)

        // A tap on the other tab turns the pager to its page.
        var tab: View = SearchJobs.find(root, "Dining out")!!
        // find returns the tab's TextView, so the loop climbs parents until it reaches the
        // TabLayout.TabView whose click selects the tab. If no ancestor is a TabView, the cast
        // fails once the loop passes the root.
        while (tab !is TabLayout.TabView) tab = tab.parent as View
        tab.performClick()
        waitFor { pager.currentItem == 1 }
        assertEquals(1, pager.currentItem)
    }

    /**
     * Searches depth-first for the first shown EditText and skips hidden ones.
     */
    private fun editText(view: View): EditText? {
        if (view is EditText && view.isShown) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) editText(view.getChildAt(i))?.let { return it }
        return null
    }
}
