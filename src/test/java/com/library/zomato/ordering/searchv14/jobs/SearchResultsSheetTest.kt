/*
 * Opens the results page through a search deep link, taps the scheduling pill, and checks the
 * bottom sheet it opens. The sheet is looked up by its fragment tag inside the wait, and its texts
 * are searched in the dialog's own window rather than the page's. Search bodies are counted before
 * the tap. The count then shows that the sheet made a search of its own, and that this search
 * carried the action's delivery slot.
 */
package com.library.zomato.ordering.searchv14.jobs

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.application.zomato.routers.DeepLinkRouter
import com.library.zomato.ordering.searchv14.SearchV14Activity
import com.library.zomato.ordering.searchv14.jobs.SearchJobs.bodies
import com.library.zomato.ordering.searchv14.jobs.SearchJobs.clickable
import com.library.zomato.ordering.searchv14.jobs.SearchJobs.find
import com.library.zomato.ordering.searchv14.jobs.SearchJobs.shows
import com.library.zomato.ordering.searchv14.jobs.SearchJobs.signIn
import com.library.zomato.ordering.searchv14.jobs.SearchJobs.started
import com.library.zomato.ordering.searchv14.jobs.SearchJobs.waitFor
import com.library.zomato.ordering.searchv14.SearchV14BottomSheetFragment
import org.junit.After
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

/**
 * A search results pill whose action is "open_search_results_bottomsheet" opens the results sheet:
 * the action's header over the results its post body asks for.
 */
@RunWith(RobolectricTestRunner::class)
class SearchResultsSheetTest {

    /**
     * Every answer this test gets comes from this stub directory.
     */
    private val server = ApiStubServer(File("stubs/api/searchsheettest"))

    @Before
    fun start() {
        server.start()
        signIn()
    }

    @After
    fun stop() = server.stop()

    @Test
    fun schedulePillOpensTheSheetWithItsHeaderAndResults() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("zomato://search?q=biryani"))
            .setPackage(RuntimeEnvironment.getApplication().packageName)
        Robolectric.buildActivity(DeepLinkRouter::class.java, link).setup()
        val intent = started(SearchV14Activity::class.java)
        assertNotNull(intent)
        val page = Robolectric.buildActivity(SearchV14Activity::class.java, intent).setup().get()
        // The wait targets the pill rather than the results because the pill is what gets tapped
        // next.
        waitFor { shows(page.window.decorView, "Schedule for later") }

        // Counting search bodies before the tap separates the sheet's request from the page's own.
        val before = bodies(server).size
        clickable(find(page.window.decorView, "Schedule for later")!!).performClick()
        var sheet: SearchV14BottomSheetFragment? = null
        // The lookup repeats on every pass because the fragment may not be added yet. The loop
        // ends once the dialog's window shows a result.
        waitFor {
            sheet = page.supportFragmentManager.findFragmentByTag("SearchV14BottomSheetFragment") as? SearchV14BottomSheetFragment
            // The dialog draws in its own window, so the page's decorView never holds these texts.
            sheet?.dialog?.window?.decorView?.let { shows(it, "Paradise Biryani") } == true
        }
        val sheetRoot = sheet!!.dialog!!.window!!.decorView
        assertTrue(shows(sheetRoot, "Restaurants that deliver tomorrow"))
        assertTrue(shows(sheetRoot, "Pick one to schedule your order"))
        assertTrue(shows(sheetRoot, "Biryani Blues"))
        // The sheet's own search asked with the action's post body.
        assertTrue(bodies(server).size > before)
        // last() is the newest search request, which must be the sheet's own.
        assertTrue(bodies(server).last().contains("\"delivery_slot\":\"tomorrow_lunch\""))
    }
}
