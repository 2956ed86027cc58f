/*
 * Makes two visits to the suggestion page from one results page. The first visit types a query and
 * opens two suggestions. The second checks that those two now lead the blank state, newest first,
 * and that a tap reopens one. Pages are built from intents drained off Robolectric's
 * started-activity list by this file's own started(), which also stores every ACTION_VIEW intent
 * it sees in views. lastView() reads and clears that list. Because draining empties the started
 * list, every drain here must go through this started(); draining through SearchJobs.started
 * instead would discard the view intents.
 */
package com.library.zomato.ordering.searchv14.jobs

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.application.zomato.routers.DeepLinkRouter
import com.library.zomato.ordering.searchv14.AutoSuggestionV14Activity
import com.library.zomato.ordering.searchv14.SearchV14Activity
import com.library.zomato.ordering.searchv14.jobs.SearchJobs.clickable
import com.library.zomato.ordering.searchv14.jobs.SearchJobs.find
import com.library.zomato.ordering.searchv14.jobs.SearchJobs.shows
import com.library.zomato.ordering.searchv14.jobs.SearchJobs.signIn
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
import java.time.Duration

/**
 * Suggestions opened from the suggestion page are kept as recent searches: the next suggestion page
 * leads its blank state with them, newest first, and a tap opens one again.
 */
@RunWith(RobolectricTestRunner::class)
class RecentSearchesTest {

    /**
     * Answers for both visits come from this stub directory.
     */
    private val server = ApiStubServer(File("stubs/api/recentsearchtest"))

    @Before
    fun start() {
        server.start()
        signIn()
    }

    @After
    fun stop() = server.stop()

    @Test
    fun openedSuggestionsShowAsRecentSearchesNewestFirst() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("zomato://search?q=biryani"))
            .setPackage(RuntimeEnvironment.getApplication().packageName)
        Robolectric.buildActivity(DeepLinkRouter::class.java, link).setup()
        // The local started() is used here, so any view intent started alongside this one is kept
        // in views.
        val searchIntent = started(SearchV14Activity::class.java)
        assertNotNull(searchIntent)
        val page = Robolectric.buildActivity(SearchV14Activity::class.java, searchIntent).setup().get()
        waitFor { shows(page.window.decorView, "Biryani Blues") }

        // First visit: nothing searched yet, so no recent searches; typing shows suggestions.
        val first = openSuggestions(page)
        val firstRoot = first.window.decorView
        // Nothing has been opened on the first visit, so the heading must be absent.
        assertTrue(!shows(firstRoot, "Recent searches"))
        editText(firstRoot)!!.setText("biryani")
        // The bar asks once typing pauses.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        // The suggestion answer can only arrive after the idle above lets the request fire, so
        // this wait must follow the idle.
        waitFor { shows(firstRoot, "Hyderabadi Biryani") }
        // clickable climbs from the text to its nearest ancestor with a click listener. Each open
        // is checked at once, so lastView returns only that link before the next click adds
        // another.
        clickable(find(firstRoot, "Paradise Biryani")!!).performClick()
        // lastView drains the started list and returns the last ACTION_VIEW intent, which is the
        // link behind the suggestion just tapped.
        assertEquals("zomato://search?q=paradise", lastView()?.data.toString())
        clickable(find(firstRoot, "Hyderabadi Biryani")!!).performClick()
        assertEquals("zomato://search?q=hyderabadi", lastView()?.data.toString())

        // Next visit: the blank state leads with both, the last one opened first.
        val second = openSuggestions(page)
        val root = second.window.decorView
        waitFor { shows(root, "Recent searches") }
        assertTrue(shows(root, "Paradise Biryani"))
        val lines = texts(root)
        // Indexes in the depth-first text list stand for screen order: the heading first, then the
        // suggestion opened second, then the one opened first.
        assertTrue(lines.indexOf("Recent searches") < lines.indexOf("Hyderabadi Biryani"))
        assertTrue(lines.indexOf("Hyderabadi Biryani") < lines.indexOf("Paradise Biryani"))
        // A recent search opens its link again.
        clickable(find(root, "Paradise Biryani")!!).performClick()
        // Idling runs anything the click posted to the main looper before the started list is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("zomato://search?q=paradise", lastView()?.data.toString())
    }

    /**
     * Holds every ACTION_VIEW intent drained by started(), in start order. lastView clears it, so
     * each check sees only the intents started since the previous check.
     */
    private var views = ArrayList<Intent>()

    /**
     * Each call taps the same results page's bar again. The wait ensures the new page's input
     * exists before callers use it.
     */
    private fun openSuggestions(page: SearchV14Activity): AutoSuggestionV14Activity {
        val bar = page.findViewById<ViewGroup>(com.library.zomato.ordering.R.id.searchBar)
        editText(bar)!!.performClick()
        val intent = started(AutoSuggestionV14Activity::class.java)
        assertNotNull(intent)
        val suggestions = Robolectric.buildActivity(AutoSuggestionV14Activity::class.java, intent).setup().get()
        waitFor { editText(suggestions.window.decorView) != null }
        return suggestions
    }

    /** The link opened last (ACTION_VIEW), taken off the started list. */
    private fun lastView(): Intent? {
        // This call only drains the started list into views, and its result is ignored. No
        // activity component has the class name of Intent, so nothing is expected to match.
        started(Intent::class.java)
        return views.lastOrNull().also { views.clear() }
    }

    /**
     * Collects the text of every shown TextView depth-first into one shared list, so the indexes
     * follow view-tree order.
     */
    private fun texts(view: View, into: MutableList<String> = ArrayList()): List<String> {
        if (view is TextView && view.isShown) into.add(view.text.toString())
        if (view is ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i), into)
        return into
    }

    private fun editText(view: View): EditText? {
        if (view is EditText && view.isShown) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) editText(view.getChildAt(i))?.let { return it }
        return null
    }

    /**
     * Drains every started intent. View intents are added to views, and the last intent whose
     * component matches target is returned, or null if none matched.
     */
    private fun started(target: Class<*>): Intent? {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var found: Intent? = null
        var next = app.nextStartedActivity
        while (next != null) {
            if (next.action == Intent.ACTION_VIEW) views.add(next)
            if (next.component?.className == target.name) found = next
            next = app.nextStartedActivity
        }
        return found
    }
}
