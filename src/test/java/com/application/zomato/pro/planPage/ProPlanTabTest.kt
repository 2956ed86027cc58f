/*
 * Builds a signed-in home from a merged stub folder, opens its third bottom tab and finds the plan
 * fragment among nested fragments. The v1 test checks the page's benefits, where its buy row sits,
 * its cart link and the activation code sheet. Tests may change the merged files before opening
 * the tab: the goldpaidtest overlay makes the code check succeed, and a home.json edit switches
 * the plan page version. Every wait uses a local polling loop that never fails by itself, so
 * asserts follow each wait.
 */
package com.application.zomato.pro.planPage

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.actions.SignedInStart
import com.application.zomato.R
import com.application.zomato.pro.common.snippets.activationCodeBottomSheet.ProActivationCodeBottomSheet
import com.application.zomato.pro.planPage.v1.view.RalteVioFragment
import com.application.zomato.pro.planPage.v2.view.RalteVioV2Fragment
import com.application.zomato.red.thankyoupage.GoldThankYouActivity
import com.application.zomato.tabbed.home.HomeActivity
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.molecules.ZTextInputField
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.ApiStubServer
import java.io.File

/**
 * The membership plan page as the home's membership tab (stubs/api/protabtest: a home answer with a
 * PAGE_GOLD_PLAN tab; its red data names the plan page version). Version "v1" shows the v1 plan
 * page with the header's benefits and its buy button (in sight, above the plan list), which opens the plan's cart link; its
 * "activation code" button opens the code sheet, which sends no empty code and shows the server's
 * refusal of a wrong one; a code the server takes (stubs/api/goldpaidtest) buys the plan and ends on
 * the purchase's thank-you page. Version "v3" shows the v2 page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp")
class ProPlanTabTest {

    @get:Rule
    val folder = TemporaryFolder()
    private lateinit var server: ApiStubServer
    /**
     * Kept so a test can overlay or edit answer files before the home opens.
     */
    private lateinit var answers: File

    @Before
    fun start() {
        // protabtest is copied over the base answers with overwrite, so its files win where names
        // clash.
        answers = folder.newFolder("api")
        File("stubs/api").copyRecursively(answers)
        File("stubs/api/protabtest").copyRecursively(answers, overwrite = true)
        server = ApiStubServer(answers)
        server.start()
        SignedInStart.signIn()
    }

    @After
    fun stop() {
        server.stop()
    }

    @Test
    fun v1TabShowsBenefitsAndItsCodeButtonRefusesAWrongCode() {
        val home = openMembershipTab()
        // The primary button's text is bound from the answer, so non-empty text marks the page as
        // filled in.
        waitFor { plan<RalteVioFragment>(home)?.primaryButton?.text?.isNotEmpty() == true }
        val page = plan<RalteVioFragment>(home)!!
        val texts = texts(page.requireView())
        assertTrue(texts.toString(), texts.contains("Free delivery"))
        assertTrue(texts.toString(), texts.contains("At 20,000+ partner restaurants"))
        assertTrue(texts.toString(), texts.contains("Membership for 3 months at ₹149"))
        // The plan's buy button stands in its option layout, clear of the home's search bar, with the
        // plan list under the header; its tap opens the plan's cart link.
        assertTrue(texts.toString(), texts.contains("Join now"))
        // These compare screen y values: the option layout's top must not sit above the search
        // bar's bottom, and the savings row must not sit above the app bar's bottom.
        assertTrue(top(page.optionOneLayout!!) >= bottom(home.findViewById(R.id.search_edit_bar_layout)))
        assertTrue(top(SignedInStart.find(page.requireView(), "Members save ₹120 a month")!!) >= bottom(page.appBarLayout!!))
        page.optionOneLayout!!.performClick()
        idle()
        // Drains the recorded started activities until one carries the cart link; any stops at the
        // first match, and the sequence ends at null.
        assertTrue(generateSequence { shadowOf(home).nextStartedActivity }.any { it.dataString == "zomato://red_cart?plan_id=3&amount=149" })

        page.primaryButton!!.performClick()
        waitFor { home.supportFragmentManager.findFragmentByTag("ProActivationCodeBottomSheet")?.view != null }
        val sheet = home.supportFragmentManager.findFragmentByTag("ProActivationCodeBottomSheet") as ProActivationCodeBottomSheet
        val view = sheet.requireView()
        assertEquals("Have an activation code?", view.findViewById<ZTextView>(R.id.title).text.toString())
        val field = view.findViewById<ZTextInputField>(R.id.pro_bottom_sheet_activation_code_input_field)
        val submit = view.findViewById<View>(R.id.pro_bottom_sheet_activation_code_submit)
        val message = view.findViewById<ZTextView>(R.id.message)

        // Nothing typed: nothing is sent.
        submit.performClick()
        idle()
        // This is checked after idle, so a request the tap had queued would already be logged.
        assertFalse(server.requests.any { it.requestUrl?.encodedPath == "/v2/red/check_activation_code" })

        field.editText.setText("WRONG1")
        submit.performClick()
        // The server's answer is awaited through the message view turning visible.
        waitFor { message.visibility == View.VISIBLE }
        assertEquals("Code WRONG1 is not valid. Check it and try again.", message.text.toString())
        // A refused code leaves the sheet open.
        assertTrue(sheet.isAdded)
        // The request carried the typed code as its code query parameter.
        assertTrue(server.requests.any {
            it.requestUrl?.encodedPath == "/v2/red/check_activation_code" && it.requestUrl?.queryParameter("code") == "WRONG1"
        })
    }

    @Test
    fun aCodeTheServerTakesBuysThePlanAndShowsItsThankYouPage() {
        // Overlaid before the home opens, so the answers the flow reads include goldpaidtest's
        // files.
        File("stubs/api/goldpaidtest").copyRecursively(answers, overwrite = true)
        val home = openMembershipTab()
        waitFor { plan<RalteVioFragment>(home)?.primaryButton?.text?.isNotEmpty() == true }
        plan<RalteVioFragment>(home)!!.primaryButton!!.performClick()
        waitFor { home.supportFragmentManager.findFragmentByTag("ProActivationCodeBottomSheet")?.view != null }
        val view = home.supportFragmentManager.findFragmentByTag("ProActivationCodeBottomSheet")!!.requireView()
        view.findViewById<ZTextInputField>(R.id.pro_bottom_sheet_activation_code_input_field).editText.setText("GOLD3")
        view.findViewById<View>(R.id.pro_bottom_sheet_activation_code_submit).performClick()
        var started: Intent? = null
        // started() may return null on a later pass, so "?: started" keeps the first intent found.
        waitFor { started = SignedInStart.started(GoldThankYouActivity::class.java) ?: started; started != null }
        val page = Robolectric.buildActivity(GoldThankYouActivity::class.java, started).setup().get()
        assertEquals("Welcome to Gold!", page.findViewById<TextView>(R.id.gold_thank_you_title).text.toString())
        assertEquals("Your membership is active for 3 months", page.findViewById<TextView>(R.id.gold_thank_you_subtitle).text.toString())
        assertEquals("Start exploring", page.findViewById<TextView>(R.id.gold_thank_you_button).text.toString())
    }

    @Test
    fun v3VersionShowsTheV2PlanPageInTheTab() {
        // The replace needs the exact text, spacing included; on no match the file is left as it
        // was and the tab stays on v1.
        val home = File(answers, "v2/tabbed/home.json")
        home.writeText(home.readText().replace("\"plan_page_version\": \"v1\"", "\"plan_page_version\": \"v3\""))
        val activity = openMembershipTab()
        var texts = emptyList<String>()
        waitFor {
            // Only v2 fragments are searched, so the wait holds until the v2 page is up and shows
            // its savings row.
            texts = plan<RalteVioV2Fragment>(activity)?.view?.let { texts(it) } ?: emptyList()
            texts.contains("Members save ₹120 a month")
        }
        assertTrue(texts.toString(), texts.contains("Members save ₹120 a month"))
        assertTrue(texts.toString(), texts.contains("On average, in your city"))
    }

    /** Home (signed in, at a device fix), its answer read, then its membership tab opened. */
    private fun openMembershipTab(): HomeActivity {
        val app = RuntimeEnvironment.getApplication()
        SignedInStart.deviceFix()
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(app, HomeActivity::class.java)).setup().get()
        // The bottom bar fills in after start, so its four children are awaited before the tab at
        // index 2 is tapped, and idle then lets the tab's fragment attach.
        val tabs = home.findViewById<ViewGroup>(R.id.bottom_navigation_bar)
        waitFor { tabs.childCount == 4 }
        tabs.getChildAt(2).performClick()
        idle()
        return home
    }

    /**
     * Class.cast returns null for a null input, so this yields the first T found, or null.
     */
    private inline fun <reified T> plan(home: HomeActivity): T? = T::class.java.cast(find(home.supportFragmentManager.fragments, T::class.java))

    /**
     * Searches depth-first over each fragment and, for added ones, their child fragments; the
     * first instance of type wins.
     */
    private fun find(fragments: List<androidx.fragment.app.Fragment>, type: Class<*>): androidx.fragment.app.Fragment? {
        for (f in fragments) {
            if (type.isInstance(f)) return f
            if (f.isAdded) find(f.childFragmentManager.fragments, type)?.let { return it }
        }
        return null
    }

    /**
     * Only shown TextViews count here, so hidden rows can't satisfy a contains check.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> if (view.isShown) listOf(view.text.toString()) else emptyList()
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Gives the screen y of the view's top edge, and bottom adds the view's height to it.
     */
    private fun top(view: View): Int = IntArray(2).also { view.getLocationOnScreen(it) }[1]

    private fun bottom(view: View): Int = top(view) + view.height

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Checks up to 400 times, idling the main looper and sleeping 25 ms between checks, so about
     * 10 seconds of sleep at most. It never throws, and it ends with one more idle either way.
     */
    private fun waitFor(condition: () -> Boolean) {
        for (i in 0 until 400) {
            if (condition()) break
            idle()
            Thread.sleep(25)
        }
        idle()
    }
}
