/*
 * Drives GenericListingActivity end to end against the shared stub API. A plain activity calls
 * GenericListingActivity.open, and the intent it starts is used to build the page. openPage polls
 * until the list has items or the overlay shows, then lays the list out so view holders exist. The
 * tests check three pages: a documents page whose first row opens its link on tap, and a help page
 * whose question expands in place and whose rating opens a feedback link. The third is an
 * unanswered url, which leaves the list empty with the overlay visible.
 */
package app.valdalor

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.analytics2.AnalyticsManager
import app.accordion.type6.type3.AccordionType3View
import app.actions.types.AppBridgeImpl
import app.resources2.ResourceHelper
import app.ui.json.holder.JsonHolder
import com.application.zomato.R
import com.application.zomato.user.genericlisting.view.GenericListingActivity
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.lib.organisms.snippets.textsnippet.type9.ZTextSnippetType9
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.ApiStubServer
import java.io.File
import java.time.Duration

/**
 * The server-driven list page as Settings' "documents" row opens it (GenericListingActivity.open):
 * the page loads its url from the API and shows the snippets the answer holds.
 */
@RunWith(RobolectricTestRunner::class)
class GenericListingPageTest {

    /**
     * One stub server per test instance serves the stubs/api folder directly, and start() returns
     * the address it listens on.
     */
    private val server = ApiStubServer(File("stubs/api"))

    @Before
    fun start() {
        // The server's address is published as the app.api.url system property before any page is
        // opened.
        System.setProperty("app.api.url", server.start())
        // The snippet and action parsers read their Gson and action types through the app's own bridge (set at start).
        assertSame(AppBridgeImpl, ResourceHelper.bridge)
        assertSame(AppBridgeImpl, JsonHolder.helper)
    }

    @After
    fun stop() {
        // Clears the analytics manager's bridge so it does not carry into the next test.
        AnalyticsManager.getInstance().bridge = null
        server.stop()
    }

    private fun openPage(url: String): Activity {
        val settings = Robolectric.buildActivity(Activity::class.java).setup().get()
        // open only starts an intent from the given activity. The intent is captured from the
        // activity's shadow and used to build the real page.
        GenericListingActivity.open(settings, url, "", "Documents", null)
        val intent = shadowOf(settings).nextStartedActivity
        val page = Robolectric.buildActivity(GenericListingActivity::class.java, intent).setup().get()
        val rv = page.findViewById<RecyclerView>(R.id.recycler_view)
        val overlay = page.findViewById<View>(R.id.overlay)
        // Up to 200 rounds, each sleeping 20 ms so other threads progress and then running 20 ms
        // of main-looper time. The loop ends once the adapter has items or the overlay is visible,
        // and gives up without failing after about four seconds.
        for (i in 0 until 200) {
            if ((rv.adapter?.itemCount ?: 0) > 0 || overlay.visibility == View.VISIBLE) break
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
        // Measuring and laying out at 1080 by 3000 px makes RecyclerView create and bind its rows,
        // so findViewHolderForAdapterPosition can return them.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 3000)
        shadowOf(Looper.getMainLooper()).idle()
        return page
    }

    @Test
    fun documentsPageShowsTheServerSnippetsAndOpensARowsLink() {
        val page = openPage("gw/user/documents/list")
        val rv = page.findViewById<RecyclerView>(R.id.recycler_view)

        assertEquals("Saved documents", page.findViewById<ZTextView>(R.id.title).text.toString())
        assertEquals(2, rv.adapter?.itemCount)
        val row = rv.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Passport", row.findViewById<ZTextView>(com.zomato.ui.lib.R.id.title).text.toString())
        assertEquals("Added on 2 March", row.findViewById<ZTextView>(com.zomato.ui.lib.R.id.subtitle).text.toString())
        assertEquals(View.GONE, page.findViewById<View>(R.id.overlay).visibility)

        row.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The row's link arrives as the data of the next intent the page starts.
        assertEquals("zomato://documents/passport", shadowOf(page).nextStartedActivity?.data?.toString())
    }

    @Test
    fun helpQuestionOpensInPlaceAndARatingRunsItsRowsAction() {
        val page = openPage("listingtest/help_page")
        val rv = page.findViewById<RecyclerView>(R.id.recycler_view)

        val question = rv.findViewHolderForAdapterPosition(0)!!.itemView as AccordionType3View
        assertEquals("Which documents can I save?", question.titleView.text.toString())
        assertEquals(View.GONE, question.bodyView.visibility)
        // The body stays GONE until the title is tapped, then shows the answer in the same row.
        question.titleView.performClick()
        assertEquals(View.VISIBLE, question.bodyView.visibility)
        assertEquals("Passport, licence and ID cards", question.bodyView.text.toString())

        val rate = rv.findViewHolderForAdapterPosition(1)!!.itemView as ZTextSnippetType9
        assertEquals("Was this page useful?", rate.titleView.text.toString())
        rate.ratingBar.rating = 4f
        // Runs main-looper work posted by the rating change before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("zomato://feedback/documents", shadowOf(page).nextStartedActivity?.data?.toString())
    }

    @Test
    fun aPageTheServerCannotAnswerShowsTheNoContentOverlay() {
        val page = openPage("gw/user/documents/unknown")

        // The stub has no answer for this path, so the list stays at zero items and openPage's
        // loop ends on the visible overlay.
        assertEquals(0, page.findViewById<RecyclerView>(R.id.recycler_view).adapter?.itemCount)
        assertEquals(View.VISIBLE, page.findViewById<NitroOverlay<*>>(R.id.overlay).visibility)
    }
}
