/*
 * Drives the dining payment status page under Robolectric. Most tests build
 * ZPayDiningStatusActivity from the intent SignedInStart.route gives for a pay status link, let
 * ApiStubServer answer the page request from a folder of answers, and use waitFor until the views
 * are filled. The default folder answers a failed payment. The diningpaidtest folder answers a
 * paid bill whose list holds a scratch card, then a rating row, and taps on these must start
 * DetailedScratchCardActivity and FeedbackActivity with the right extras. The polling test uses no
 * server: a fake repository feeds ZPayDiningStatusVMImpl a pending answer and then a success.
 */
package com.application.zomato.lorneVioV2.statusPage

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.actions.SignedInStart
import app.actions.SignedInStart.waitFor
import com.library.zomato.ordering.referralScratchCard.view.DetailedScratchCardActivity
import ui.snippet.scratchcard.ScratchCardView
import com.application.zomato.R
import com.application.zomato.lorneVioV2.statusPage.data.ZPayDiningStatusPageData
import com.application.zomato.lorneVioV2.statusPage.data.ZPayDiningStatusPollData
import com.application.zomato.lorneVioV2.statusPage.domain.ZPayDiningStatusVMImpl
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.snippets.SnippetResponseData
import f.c.a.e1.diningstatus.SnippetMapper
import f.c.a.e1.diningstatus.StatusPageRepository
import com.library.zomato.ordering.feedback.FeedbackActivity
import com.library.zomato.ordering.feedback.FeedbackInitModel
import com.zomato.ui.lib.organisms.snippets.textsnippet.type9.ZTextSnippetType9
import com.zomato.ui.atomiclib.atom.ZTextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.ApiStubServer
import java.io.File

/**
 * A dining payment's status link (zomato://pay/status?order_id=..) opened through the app's link
 * router shows the status page the API stand-in answers for that order; the stand-in answers every
 * payment as not paid, so the page says the payment failed.
 */
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp")
class DiningStatusLinkTest {

    /**
     * Runs before each test, so every page and poll below starts from a signed-in user with a
     * location already set.
     */
    @Before
    fun signedInWithALocation() {
        SignedInStart.signInAt(28.6, 77.2, 1)
    }

    @Test
    fun statusLinkShowsTheOrdersPaymentState() {
        val server = ApiStubServer(File("stubs/api"))
        server.start()
        try {
            // The page is built from the intent the route yields for ZPayDiningStatusActivity, not
            // from a hand-made one, so the order id arrives the way the link carries it.
            val target = SignedInStart.route("zomato://pay/status?order_id=ZP42&source=cart", ZPayDiningStatusActivity::class.java)

            val page = Robolectric.buildActivity(ZPayDiningStatusActivity::class.java, target).setup().get()
            val title = page.findViewById<ZTextView>(R.id.title)
            // The title is filled only once the status answer has arrived, so the test waits for
            // text instead of reading it right after setup.
            waitFor { title.text.isNotEmpty() }
            assertEquals("Payment failed", title.text.toString())
            assertEquals("Order ZP42: no money was taken", page.findViewById<ZTextView>(R.id.subtitle1).text.toString())
            // Matches both the path and the order_id query parameter, so a status request for
            // another order would not pass.
            assertTrue(server.requests.any {
                it.requestUrl?.encodedPath == "/v2/cashless/status_page" && it.requestUrl?.queryParameter("order_id") == "ZP42"
            })
        } finally {
            server.stop()
        }
    }

    @Test
    fun aPaidBillsStatusShowsItsScratchCardWhichOpensTheCard() {
        // This test's own answer (stubs/api/diningpaidtest): the bill was paid and won a scratch card.
        val paid = ApiStubServer(File("stubs/api/diningpaidtest"))
        paid.start()
        try {
            val page = Robolectric.buildActivity(ZPayDiningStatusActivity::class.java, statusPage("ZP43")).setup().get()
            val title = page.findViewById<ZTextView>(R.id.title)
            val list = page.findViewById<RecyclerView>(R.id.rv)
            val root = page.window.decorView
            waitFor {
                // Each wait step measures and lays out the decor view at a fixed 1080x1920 before
                // reading childCount. A RecyclerView adds its child views only during layout, so
                // without this step the count would stay at 0.
                root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
                root.layout(0, 0, 1080, 1920)
                list.childCount > 0
            }
            assertEquals("Payment successful", title.text.toString())
            // The cast fails the test unless row 0 is a ScratchCardView, so the row order is
            // checked too.
            val card = list.getChildAt(0) as ScratchCardView
            assertEquals("You won a scratch card", card.findViewById<ZTextView>(R.id.title).text.toString())

            card.performClick()
            // Idling the main looper runs the work posted by the click, so the started activity is
            // queued before nextStartedActivityForResult is read.
            shadowOf(Looper.getMainLooper()).idle()
            val opened = shadowOf(page).nextStartedActivityForResult
            assertEquals(DetailedScratchCardActivity::class.java.name, opened.intent.component?.className)
            // The init model arrives as a Serializable extra under init_model. Its bottom
            // container title must equal the reward text the paid answer carries.
            val model = opened.intent.getSerializableExtra("init_model") as DetailedScratchCardActivity.InitModel
            assertEquals("You won 50 cashback", model.data?.bottomContainerData?.titleData?.text)

            // The card page draws its reward's words below the card, one under the other.
            val cardPage = Robolectric.buildActivity(DetailedScratchCardActivity::class.java, opened.intent).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            // The card page is laid out at the same 1080x1920, so the top, bottom and height
            // values read below are real positions.
            cardPage.window.decorView.apply { measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)); layout(0, 0, 1080, 1920) }
            val won = cardPage.binding.title
            assertEquals("You won 50 cashback", won.text.toString())
            // Top to bottom, the reward title must have a height and start at or below the card's
            // bottom. The subtitle must start at or below the title's bottom.
            assertTrue(won.height > 0 && won.top >= cardPage.binding.cardView.bottom && cardPage.binding.subtitle.top >= won.bottom)
            // and the page's overlay draws nothing over them once the card is there.
            val overlay = cardPage.binding.nitroOverlay
            // Passes if the overlay is not visible. It also passes if none of the overlay's child
            // groups is both visible and non-empty, since such an overlay draws nothing.
            assertTrue(overlay.visibility != View.VISIBLE || (0 until overlay.childCount).none { (overlay.getChildAt(it) as? android.view.ViewGroup)?.run { visibility == View.VISIBLE && childCount > 0 } == true })
            // The card itself holds the answer's reward snippet.
            val reward = cardPage.binding.scratchCardSnippet.findViewById<ZTextView>(R.id.top_title)
            assertEquals("₹50 cashback", reward.text.toString())
            assertTrue(reward.isShown && reward.height > 0)
        } finally {
            paid.stop()
        }
    }

    @Test
    fun aPaidBillsReviewRowOpensTheFeedbackPageWithTheStarsSet() {
        // The same paid answer carries a "rate your visit" row below the scratch card.
        val paid = ApiStubServer(File("stubs/api/diningpaidtest"))
        paid.start()
        try {
            val page = Robolectric.buildActivity(ZPayDiningStatusActivity::class.java, statusPage("ZP44")).setup().get()
            val list = page.findViewById<RecyclerView>(R.id.rv)
            val root = page.window.decorView
            waitFor {
                root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
                root.layout(0, 0, 1080, 1920)
                list.childCount > 1
            }
            // The wait above needs at least two rows, so getChildAt(1) exists. Row 1 is the rating
            // row under the scratch card in row 0.
            val review = list.getChildAt(1) as ZTextSnippetType9
            assertEquals("How was your meal at Curry House?", review.titleView.text.toString())
            // Nothing has been started before the rating is set, so the activity read later can
            // only come from the rating change.
            assertEquals(null, shadowOf(page).nextStartedActivity)

            review.ratingBar.rating = 4f
            shadowOf(Looper.getMainLooper()).idle()
            val opened = shadowOf(page).nextStartedActivity
            assertEquals(FeedbackActivity::class.java.name, opened.component?.className)
            val model = opened.getSerializableExtra("extra") as FeedbackInitModel
            assertEquals(4, model.rating)
            // The feedback model must carry the 4 stars just set, plus this test's order id and
            // the restaurant id 310 from the paid answer.
            assertEquals(mapOf("order_id" to "ZP44", "res_id" to "310"), model.params.toMap())
        } finally {
            paid.stop()
        }
    }

    @Test
    fun aPendingPaymentPolledToSuccessTracksThatPollingFinished() {
        // The paid answer's tracking notes each event name the tracker looks up.
        val asked = java.util.Collections.synchronizedList(mutableListOf<String>())
        // The map stays empty, so each lookup returns null but adds its key to asked. asked is a
        // synchronized list, so appends from any thread are serialized.
        val events = object : HashMap<String, String>() {
            override fun get(key: String): String? = super.get(key).also { asked.add(key) }
        }
        // Only this second answer carries tracking, so a polling_finished lookup shows the view
        // model got past the pending answer.
        val paid = ZPayDiningStatusPageData(status = "success").apply {
            trackingDataList = listOf(TrackingData("jevent", null, TrackingData.EventNames(extraEventNames = events)))
        }
        // The repository hands out answers front to back: the first request gets pending with its
        // ZPayDiningStatusPollData(1L, 3), and the next gets success.
        val answers = ArrayDeque(listOf(ZPayDiningStatusPageData(status = "pending", polling = ZPayDiningStatusPollData(1L, 3)), paid))
        val repository = object : StatusPageRepository {
            // removeFirst throws on an empty deque, so a third request gets no answer.
            override suspend fun getStatusPage(queryParams: Map<String, String>, body: String) = answers.removeFirst()
        }
        val mapper = object : SnippetMapper {
            // Returns no rows, because this test checks only the tracking, not the list.
            override fun mapSnippets(snippets: List<SnippetResponseData>) = emptyList<UniversalRvData>()
        }

        // retry() is the only call the test makes, so the request for the second answer must come
        // from the view model's own polling.
        ZPayDiningStatusVMImpl(null, repository, mapper).retry()
        waitFor { "polling_finished" in asked }
        // An empty deque shows that both answers were asked for, meaning one poll followed the
        // pending answer.
        assertTrue(answers.isEmpty() && "polling_finished" in asked)
    }

    /** The status page as the status link opens it (through the app's link router). */
    private fun statusPage(orderId: String): Intent {
        val target = SignedInStart.route("zomato://pay/status?order_id=$orderId&source=cart", ZPayDiningStatusActivity::class.java)
        // The !! fails the test with a NullPointerException if the route yields no intent for the
        // status page.
        return target!!
    }
}
