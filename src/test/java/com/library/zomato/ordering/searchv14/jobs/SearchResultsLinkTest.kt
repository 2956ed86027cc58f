/*
 * Tests the search results page across five cases. Most tests reach the page the way a user would,
 * through DeepLinkRouter and the intent it starts, via openSearch. The cases are: results and the
 * filter rail, where a filter tap sends another search; saved gold mode reaching both the request
 * and the toggle; the bar opening suggestions; the home page's bar doing the same; and the page
 * finishing when started without its search. Request bodies come from SearchJobs.bodies, which
 * keeps only search-results requests, in arrival order, so first() is the opening search and
 * last() the newest.
 */
package com.library.zomato.ordering.searchv14.jobs

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import app.actions.SignedInStart
import com.application.zomato.routers.DeepLinkRouter
import com.zomato.ui.atomiclib.molecules.VSearchBar
import com.library.zomato.ordering.searchv14.AutoSuggestionV14Activity
import app.resources3.PrefsHelper
import com.library.zomato.ordering.searchv14.SearchV14Activity
import com.library.zomato.ordering.searchv14.jobs.SearchJobs.bodies
import com.library.zomato.ordering.searchv14.jobs.SearchJobs.clickable
import com.library.zomato.ordering.searchv14.jobs.SearchJobs.find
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
import org.robolectric.Shadows.shadowOf
import stubs.ApiStubServer
import java.io.File

/** A search link (zomato://search?q=...) opens the results page with what the search answers. */
@RunWith(RobolectricTestRunner::class)
class SearchResultsLinkTest {

    /**
     * This class's answers come from its own stub directory, while the home test starts a second
     * server on the stub root.
     */
    private val server = ApiStubServer(File("stubs/api/searchtest"))

    @Before
    fun start() {
        server.start()
        signIn()
    }

    @After
    fun stop() = server.stop()

    @Test
    fun searchLinkShowsTheResultsAndAPickedFilterAsksAgain() {
        val page = openSearch()
        val root = page.window.decorView
        assertTrue(shows(root, "Biryani Blues"))
        assertTrue(shows(root, "Biryani, 35 min"))
        // The link's query went to the search.
        assertTrue(bodies(server).first().contains("\"q\":\"biryani\""))
        // The rail of filters the answer holds leads the results.
        assertTrue(shows(root, "Rating 4.0+"))
        assertTrue(shows(root, "Pure Veg"))

        // Counting requests before the tap lets the wait end as soon as any new request arrives,
        // whatever its path.
        val before = server.requests.size
        clickable(find(root, "Pure Veg")!!).performClick()
        waitFor { server.requests.size > before }
        // The newest search body must carry the picked filter's key.
        assertTrue(bodies(server).last().contains("pure_veg"))
    }

    @Test
    fun goldModeSavedOnShowsTheToggleOnAndAsksForGoldResults() {
        // The gold toggle saved gold mode on earlier.
        PrefsHelper.putBoolean("gold_mode_status", true)
        // The flag is written before the page opens because the opening search is checked for it.
        val page = openSearch()
        // first() is the page's opening search, so the flag must reach that request and not only a
        // later one.
        assertTrue(bodies(server).first().contains("\"is_gold_mode_on\":true"))
        val container = page.findViewById<ViewGroup>(com.library.zomato.ordering.R.id.gold_toggle_container)
        assertEquals(View.VISIBLE, container.visibility)
        // The toggle is expected as the container's first child, and any other first child fails
        // the cast.
        assertTrue((container.getChildAt(0) as CompoundButton).isChecked)
    }

    @Test
    fun tappingTheSearchBarOpensSuggestionsForItsText() {
        val page = openSearch()
        val bar = page.findViewById<ViewGroup>(com.library.zomato.ordering.R.id.searchBar)
        // Unlike the helpers in the other tests, this file's editText matches any EditText, shown
        // or hidden.
        editText(bar)!!.performClick()
        val intent = started(AutoSuggestionV14Activity::class.java)
        assertNotNull(intent)
        val suggestions = Robolectric.buildActivity(AutoSuggestionV14Activity::class.java, intent).setup().get()
        val root = suggestions.window.decorView
        // Waiting on a dish text ensures the suggestion answer has been drawn before the other
        // checks run.
        waitFor { shows(root, "Veg Biryani") }
        // The search's text carries over and the suggestions for it show under their section.
        assertTrue(shows(root, "biryani"))
        assertTrue(shows(root, "Dishes"))
        assertTrue(shows(root, "Chicken Biryani"))
        assertTrue(shows(root, "Veg Biryani"))
        // A request to the suggestions endpoint must have reached the server.
        assertTrue(server.requests.any { it.path!!.endsWith("/gateway/search/v1/get_suggestions") })
    }

    @Test
    fun theHomesSearchBarShowsItsHintAndOpensTheSuggestions() {
        // The home's answer (stubs/api/v2/tabbed/home.json) gives its bar a hint and an open-search action.
        val homeServer = ApiStubServer(File("stubs/api"))
        homeServer.start()
        try {
            // This uses SignedInStart.signIn, not SearchJobs.signIn, which signs in at fixed
            // coordinates and city.
            SignedInStart.signIn()
            val home = SignedInStart.home()
            // The hint is only set once the home answer arrives, so the wait polls it, and the ?.
            // covers the bar not being found yet.
            waitFor { home.findViewById<VSearchBar>(com.application.zomato.R.id.search_edit_bar_layout)?.hint == "Search for biryani, pizza and more" }
            val bar = home.findViewById<VSearchBar>(com.application.zomato.R.id.search_edit_bar_layout)
            assertEquals("Search for biryani, pizza and more", bar.hint)
            editText(bar)!!.performClick()
            val intent = started(AutoSuggestionV14Activity::class.java)
            assertNotNull(intent)
            // The started intent is never built into an activity here. Instead, resolveActivity
            // checks that it names an activity the app declares.
            assertNotNull(home.packageManager.resolveActivity(intent!!, 0))
        } finally {
            homeServer.stop()
        }
    }

    @Test
    fun theResultsPageOpenedWithoutItsSearchClosesQuietly() {
        // Unlike the router's intent, this explicit intent carries no data or extras, and the page
        // is expected to finish during setup.
        val intent = Intent(RuntimeEnvironment.getApplication(), SearchV14Activity::class.java)
        val page = Robolectric.buildActivity(SearchV14Activity::class.java, intent).setup().get()
        assertTrue(page.isFinishing)
    }

    /**
     * Routes the link, builds the page from the intent the router started, and waits for the first
     * result, so every caller starts from an answered search.
     */
    private fun openSearch(): SearchV14Activity {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("zomato://search?q=biryani"))
            .setPackage(RuntimeEnvironment.getApplication().packageName)
        Robolectric.buildActivity(DeepLinkRouter::class.java, link).setup()
        val intent = started(SearchV14Activity::class.java)
        assertNotNull(intent)
        val page = Robolectric.buildActivity(SearchV14Activity::class.java, intent).setup().get()
        waitFor { shows(page.window.decorView, "Biryani Blues") }
        return page
    }

    /**
     * Returns the first EditText found depth-first, including hidden ones.
     */
    private fun editText(view: View): View? {
        if (view is android.widget.EditText) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) editText(view.getChildAt(i))?.let { return it }
        return null
    }
}
