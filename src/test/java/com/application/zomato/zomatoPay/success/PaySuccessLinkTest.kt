/*
 * Opens the payment success page through the app's link router and reads its sections as a flat
 * list of texts. Each test builds a temporary answer folder: the shared stubs/api goes in first,
 * and an optional folder is copied over it. The stub server starts on that folder before the user
 * signs in at city 1 and the link for order ZP4471-ORDER is routed. The tests check the paid
 * order's texts and the order_id sent, that a rating of 4 starts GoldRatingActivity with a
 * feedback config, and that only the error line shows when no success answer is added.
 */
package com.application.zomato.zomatoPay.success

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.RatingBar
import android.widget.TextView
import app.actions.SignedInStart
import com.application.zomato.R
import com.application.zomato.red.nitro.goldRating.GoldFeedbackConfig
import com.application.zomato.red.nitro.goldRating.GoldRatingActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.ApiStubServer
import java.io.File

/**
 * The pay-at-restaurant success link (zomato://pay/success?order_id=...) through the app's link
 * router opens the success page, which shows the order's success answer section by section
 * (stubs/api/paysuccesstest: a paid order); with no answer for the order the page says so.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp")
class PaySuccessLinkTest {

    /**
     * Gives each test a fresh folder that is deleted after it.
     */
    @get:Rule
    val folder = TemporaryFolder()
    /**
     * Null until openSuccessLink runs; stop() uses ?. so a test that fails before starting a
     * server still ends cleanly.
     */
    private var server: ApiStubServer? = null

    @After
    fun stop() {
        server?.stop()
    }

    @Test
    fun successLinkShowsThePaidOrdersSections() {
        val page = openSuccessLink("stubs/api/paysuccesstest")
        val lines = waitForLines(page)
        // The expected order is the depth-first order in which texts() collects the section texts.
        assertEquals(
            listOf(
                "Payment successful", "You paid", "₹1,080", "Bill ₹1,200, saved ₹120", "Restaurant received",
                "Curry House", "Connaught Place", "Transaction ID", "ZP4471", "How was your visit?"
            ),
            lines
        )
        // The page asks for the link's order.
        assertEquals("ZP4471-ORDER", server!!.requests.last { it.requestUrl?.encodedPath == "/v2/cashless/success_page" }.requestUrl?.queryParameter("order_id"))
    }

    @Test
    fun theRatingSectionsStarsOpenTheVisitsRatingPageWithThem() {
        val page = openSuccessLink("stubs/api/paysuccesstest")
        waitForLines(page)
        // single() fails if the sections hold no RatingBar or more than one.
        val stars = views(page.findViewById(R.id.success_sections)).filterIsInstance<RatingBar>().single()
        assertEquals(0f, stars.rating)

        stars.rating = 4f
        // Setting the rating in code must lead the page to start the rating page; idle lets that
        // start run before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        val opened = shadowOf(page).nextStartedActivity
        assertEquals(GoldRatingActivity::class.java.name, opened.component?.className)
        val config = opened.getSerializableExtra("feedback_config") as GoldFeedbackConfig
        assertEquals(77, config.feedbackId)
        // The rating set above, 4, must arrive pre-filled in the config.
        assertEquals(4, config.preFilledRating)
        assertEquals("gold/rate_visit", config.postFeedbackPath)
    }

    @Test
    fun anOrderWithoutASuccessAnswerShowsTheErrorLine() {
        // With null only stubs/api is copied, and it holds no success answer for this order.
        val page = openSuccessLink(null)
        val lines = waitForLines(page)
        assertEquals(listOf("Something went wrong. Please try again."), lines)
        assertFalse(lines.contains("You paid"))
    }

    private fun openSuccessLink(ownAnswers: String?): ZomatoPaySuccessActivity {
        // newFolder("api") fails if the folder already exists, so this helper can run only once
        // per test.
        val answers = folder.newFolder("api")
        File("stubs/api").copyRecursively(answers)
        // overwrite = true lets same-named files from the given folder replace the shared answers.
        ownAnswers?.let { File(it).copyRecursively(answers, overwrite = true) }
        server = ApiStubServer(answers).also { it.start() }
        SignedInStart.signInAt(28.6, 77.2, 1)

        val target = SignedInStart.route("zomato://pay/success?order_id=ZP4471-ORDER&source=pay_cart", ZomatoPaySuccessActivity::class.java)
        return Robolectric.buildActivity(ZomatoPaySuccessActivity::class.java, target).setup().get()
    }

    /**
     * Waits up to 400 × 25 ms for the title to get text, then drains the looper once more so that
     * work posted after the title runs before the sections are read.
     */
    private fun waitForLines(page: ZomatoPaySuccessActivity): List<String> {
        val title = page.findViewById<TextView>(R.id.success_title)
        for (i in 0 until 400) {
            if (title.text.isNotEmpty()) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(25)
        }
        shadowOf(Looper.getMainLooper()).idle()
        return texts(page.findViewById(R.id.success_sections))
    }

    /**
     * Lists a view and all its descendants in pre-order, the view itself first.
     */
    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    /**
     * Collects texts in pre-order; any TextView subclass, buttons included, contributes its text,
     * and other leaf views contribute nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
