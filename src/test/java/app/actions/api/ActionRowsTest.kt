/*
 * Drives server-driven action rows end to end under Robolectric. start runs a local stub server
 * and points the app at it through a system property, then taps the profile menu's row. It builds
 * the listing activity from the intent that row started and lays out the list so its rows get view
 * holders. Each test taps a row by title through tap and checks what the row's click action did:
 * recorded requests, dialogs, toasts, started activities, sheets or the page finishing. Posted
 * work and network answers reach the views only when the test idles or advances the main looper,
 * so every UI step is followed by one.
 */
package app.actions.api

import android.app.Dialog
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.actions.SignedInStart
import app.analytics2.AnalyticsManager
import com.application.zomato.R
import com.application.zomato.routers.DeepLinkRouter
import com.application.zomato.user.genericlisting.view.GenericListingActivity
import com.google.gson.JsonParser
import com.library.zomato.ordering.views.genericbottomsheet.GenericBottomSheet
import com.library.zomato.ordering.views.genericformbottomsheet.GenericFormBottomSheet
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.molecules.ZTextInputField
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.organisms.snippets.imagetext.type3.ImageTextSnippetDataType3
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.ApiStubServer
import java.io.File
import java.time.Duration

/**
 * Click actions as a user reaches them from the program's start: the launcher routes a signed-in
 * user to the home, whose profile tab shows the side menu; its "Offers and help" row opens a
 * server-driven list page (stubs/api/actiontest/actions_page.json), whose rows run their click
 * actions through the app's action handling (API calls, multi-actions, sheets, a link, closing).
 */
@RunWith(RobolectricTestRunner::class)
// A phone's screen, where the profile tab's menu shows every row.
@org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
class ActionRowsTest {

    /**
     * Answers requests from the files under stubs/api and keeps each request it receives, which
     * the tests read back through requests.
     */
    private val server = ApiStubServer(File("stubs/api"))
    /**
     * Set only in start, once the listing has items; every test reads rows, sheets and started
     * activities from it.
     */
    private lateinit var page: FragmentActivity

    @Before
    fun start() {
        // Must run before the app sends its first request, so every API call in the test goes to
        // this server's address.
        System.setProperty("app.api.url", server.start())
        val home = SignedInStart.profileTab()
        SignedInStart.tap(home, "Offers and help")
        // Robolectric records the started intent instead of launching it, so the intent is checked
        // here and then used to build the page by hand.
        val opened = shadowOf(home).nextStartedActivity
        assertEquals(GenericListingActivity::class.java.name, opened.component!!.className)
        assertEquals("actiontest/actions_page", opened.getStringExtra(GenericListingActivity.URL))
        // setup() takes the activity through create, start and resume, the state a user would see
        // it in.
        page = Robolectric.buildActivity(GenericListingActivity::class.java, opened).setup().get()
        val rv = page.findViewById<RecyclerView>(R.id.recycler_view)
        // The list's content arrives asynchronously; waiting for a non-empty adapter keeps the
        // taps below off an empty list.
        waitFor { (rv.adapter?.itemCount ?: 0) > 0 }
        // An explicit measure and layout at 1080 by 4000 pixels gives the list room to bind rows,
        // so the view holder lookup in tap can find them.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 4000)
        idle()
    }

    @After
    fun stop() {
        // Clears a field on the shared analytics singleton so nothing from this run carries into
        // the next test; the server is stopped and the session signed out for the same reason.
        AnalyticsManager.getInstance().bridge = null
        server.stop()
        SignedInStart.signOut()
    }

    /**
     * Runs the work already posted to the main looper without moving its clock forward.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Polls up to 200 rounds of 20 ms, about four seconds. Each round sleeps for real so network
     * threads can progress, then advances the main looper's clock so their posted callbacks run.
     * On timeout it returns quietly and leaves the failure to the assertion that follows.
     */
    private fun waitFor(done: () -> Boolean) {
        for (i in 0 until 200) {
            if (done()) return
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
    }

    /** Taps the row titled [title]. */
    private fun tap(title: String) {
        val rv = page.findViewById<RecyclerView>(R.id.recycler_view)
        val items = (rv.adapter as UniversalAdapter).items
        // Rows are matched by title text; an unknown title gives -1, and the view holder lookup
        // below then fails.
        val position = items.indexOfFirst { (it as? ImageTextSnippetDataType3)?.titleData?.text == title }
        // Scrolling first binds a holder for a row that may lie outside the laid-out area.
        rv.scrollToPosition(position)
        idle()
        // performClick runs the row's click listener, which hands the row's action to the app's
        // action handling; the idle after it lets the posted work run.
        rv.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }

    /**
     * Takes the newest request for a path, so a repeated tap checks its own request; null when
     * none arrived.
     */
    private fun lastRequestTo(path: String) = server.requests.lastOrNull { it.path == "/$path" }

    @Test
    fun apiCallRowPostsAndItsAnswerShowsTheAlertOrTheFailureToast() {
        tap("Save this offer")
        // The alert appears only after the API answer returns, so a single idle is not enough and
        // the test polls for it.
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }

        // Compared as a string, so key order and spacing in the posted body both count.
        assertEquals("{\"offer_id\":\"7\"}", lastRequestTo("actiontest/api_action")!!.body.readUtf8())
        val alert: Dialog = ShadowDialog.getLatestDialog()
        assertEquals("Offer saved", alert.findViewById<TextView>(R.id.title).text.toString())
        assertEquals("Find it in your offers", alert.findViewById<TextView>(R.id.subtitle).text.toString())
        // Dismissed so it cannot be mistaken for anything the next row shows.
        alert.dismiss()

        // The server has no such offer: the row's failure action tells the user.
        tap("Save an expired offer")
        // Waiting for any toast works because this test has not shown one before this point.
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertNotNull(lastRequestTo("actiontest/expired_offer"))
        assertEquals("Could not save this offer", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun multiActionRowRunsEachActionOfTheAnswersList() {
        tap("Add to favourites")
        // A started activity is taken as the sign that the answer's actions have run; the toast is
        // checked after it.
        waitFor { shadowOf(page).peekNextStartedActivity() != null }

        assertEquals("{\"res_id\":\"18\"}", lastRequestTo("actiontest/favourite")!!.body.readUtf8())
        assertEquals("Added to favourites", ShadowToast.getTextOfLatestToast())
        // nextStartedActivity removes the intent it returns, so the failed row's check below sees
        // only what that row starts.
        assertEquals("zomato://favourites", shadowOf(page).nextStartedActivity.data.toString())

        // A failed answer runs its failure list instead, and opens nothing.
        tap("Add a closed restaurant")
        // Waits for this exact text because the successful row's toast stays the latest one until
        // the new toast appears.
        waitFor { ShadowToast.getTextOfLatestToast() == "This restaurant is closed" }
        assertEquals("This restaurant is closed", ShadowToast.getTextOfLatestToast())
        // Null shows the failure list opened no link, since the success row's intent was already
        // taken off the queue.
        assertEquals(null, shadowOf(page).nextStartedActivity)
    }

    @Test
    fun linkRowOpensItsLinkThroughTheRouterAndCloseRowClosesThePage() {
        tap("Your past orders")
        // No waiting here: the link row starts its activity during the tap itself.
        val link = shadowOf(page).nextStartedActivity
        assertEquals("zomato://order_history", link.data.toString())
        // Resolving the intent through the package manager checks that the link lands on the
        // deep-link router, not only that some intent was sent.
        assertEquals(DeepLinkRouter::class.java.name, page.packageManager.resolveActivity(link, 0)!!.activityInfo.name)
        // Checked before the close row, so finishing can be tied to that row alone.
        assertFalse(page.isFinishing)

        tap("Back to your profile")
        assertTrue(page.isFinishing)
    }

    @Test
    fun sheetRowOpensTheGenericBottomSheetWithItsHeader() {
        tap("How offers work")
        // The idle in tap has already run the fragment transaction, so the sheet is attached when
        // it is looked up by tag.
        val sheet = page.supportFragmentManager.findFragmentByTag("GenericBottomSheet") as GenericBottomSheet
        assertTrue(sheet.dialog!!.isShowing)
        assertEquals("About offers", sheet.requireView().findViewById<TextView>(R.id.title).text.toString())
        assertEquals("One offer per order", sheet.requireView().findViewById<TextView>(R.id.subtitle).text.toString())
    }

    @Test
    fun formSheetChecksItsRequiredFieldAndSubmitsTheValues() {
        tap("Update your details")
        val sheet = page.supportFragmentManager.findFragmentByTag("GenericFormBottomSheet") as GenericFormBottomSheet
        val view = sheet.requireView()
        val header = view.findViewById<View>(R.id.header)
        assertEquals("Your details", header.findViewById<TextView>(R.id.title).text.toString())
        assertEquals("Shared with the rider", header.findViewById<TextView>(R.id.subtitle).text.toString())

        val rv = view.findViewById<RecyclerView>(R.id.recycler_view)
        // The form sheet's list also needs an explicit measure and layout before its field rows
        // have view holders.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 2000)
        // Returns the bound view of the form row at a position; the asserts below fix position 0
        // as the landmark field and 1 as the name field.
        val field = { i: Int -> rv.findViewHolderForAdapterPosition(i)!!.itemView }
        assertEquals("Landmark", field(0).findViewById<TextView>(com.zomato.ui.lib.R.id.title).text.toString())
        assertEquals("Name", field(1).findViewById<TextView>(com.zomato.ui.lib.R.id.title).text.toString())
        val button = view.findViewById<ZButton>(R.id.bottom_button)
        assertEquals("Save details", button.text.toString())

        // The name is required (two letters at least): empty or too short keeps the button off.
        assertFalse(button.isEnabled)
        // Text goes through the field's inner EditText, and the button is read only after idling,
        // so any posted validation has run.
        val name = field(1).findViewById<ZTextInputField>(com.zomato.ui.lib.R.id.edit_text).editText
        // One letter is under the two-letter minimum, so the button must stay disabled.
        name.setText("A")
        idle()
        assertFalse(button.isEnabled)
        name.setText("Asha")
        idle()
        assertTrue(button.isEnabled)

        // Waiting for any toast works because no toast has appeared earlier in this test.
        button.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        // Parsed as JSON so only the checked fields matter, not their order or spacing.
        val sent = JsonParser.parseString(lastRequestTo("actiontest/form_submit")!!.body.readUtf8()).asJsonObject
        assertEquals("form=details", sent["postback_params"].asString)
        // Typed values sit under custom_data, then feedbacks, then the form's id; the untouched
        // landmark is sent as an empty string, not left out.
        val values = sent["custom_data"].asJsonObject["feedbacks"].asJsonObject["details"].asJsonObject
        assertEquals("Asha", values["name"].asString)
        assertEquals("", values["landmark"].asString)
        assertEquals("Details saved", ShadowToast.getTextOfLatestToast())
        // Either condition counts as closed, since a dismissed sheet may still be mid-removal or
        // may already have hidden its dialog.
        assertTrue(sheet.isRemoving || (sheet as DialogFragment).dialog?.isShowing != true)
    }
}
