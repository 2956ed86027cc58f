package app.review.write

import app.actions.SignedInStart
import app.actions.SignedInStart.waitFor
import app.commons.upload.listeners.LifecycleObserver
import app.mediakit.MediaKit
import app.upload.store.Disposer
import com.application.zomato.db.DraftDBWrapper
import com.zomato.library.mediakit.model.Draft
import com.zomato.library.mediakit.reviews.api.model.PostRatingResponseData
import com.zomato.library.mediakit.reviews.api.model.ReviewTagItemData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.ApiStubServer
import java.io.File

/**
 * The review editor's drafts: the editor's messages keep a draft in the device's drafts store
 * (1520 new, 1521 updated) and drop it (1523), which the drafts page and a reopened editor read;
 * its draft session loads the rating page and checks a review against the page's rules.
 */
@RunWith(RobolectricTestRunner::class)
class ReviewDraftStoreTest {

    private val server = ApiStubServer(File("stubs/api"))

    @Before
    fun start() {
        server.start()
        // A device has an Android id (the request headers carry it); Robolectric's has none.
        android.provider.Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, android.provider.Settings.Secure.ANDROID_ID, "5f0c2a9e41b7d3c8")
        SignedInStart.signIn()
    }

    @After
    fun stop() = server.stop()

    @Test
    fun editorMessagesKeepReplaceAndDropTheRestaurantsDraft() {
        val heard = ArrayList<Int>()
        Disposer.addListener(object : LifecycleObserver {
            override fun uploadStarted(type: Int, id: Int, message: String?, data: Any?) = Unit
            override fun uploadFinished(type: Int, requestType: Int, id: Int, data: Any?, status: Int, success: Boolean, message: String?) {
                heard.add(type)
            }
        })
        val store = DraftDBWrapper(RuntimeEnvironment.getApplication())
        Disposer.sendMessage(501, draft(501, "Harbour Grill", 4f, "Lovely fish"), 1520, "42", "dining")
        Disposer.sendMessage(502, draft(502, "Saffron Lane", 3f, "Good naan"), 1520, "42", "dining")
        Disposer.sendMessage(501, draft(501, "Harbour Grill", 5f, "Lovely fish and quick service"), 1521, "42", "dining")

        // The drafts page's order: the last saved first.
        assertEquals(listOf("Harbour Grill", "Saffron Lane"), store.getDrafts(42).map { it.name })
        val kept = MediaKit.mediaKitCommunicator.getDraft(501, "dining")
        assertEquals("Lovely fish and quick service", kept.reviewText)
        assertEquals(5f, kept.rating)
        // No draft of the restaurant's delivery: an empty draft (restaurant 0).
        assertEquals(0L, MediaKit.mediaKitCommunicator.getDraft(501, "delivery").resid)

        // Dropping the delivery draft (there is none) leaves the dining one; dropping the dining one removes it.
        Disposer.sendMessage(501, null, 1523, "42", "delivery")
        assertEquals(2, store.getCount(42))
        Disposer.sendMessage(501, null, 1523, "42", "dining")
        assertEquals(listOf("Saffron Lane"), store.getDrafts(42).map { it.name })
        assertEquals(listOf(1520, 1520, 1521, 1523, 1523), heard)
    }

    @Test
    fun sessionLoadsTheRatingPageAndChecksTheReviewAgainstItsRules() {
        val fetched = ArrayList<PostRatingResponseData>()
        val session = ReviewDraftSession().apply { resId = 501 }
        session.listener = object : ReviewDraftSession.Listener {
            override fun onReviewDataLoading() = Unit
            override fun onReviewDataFetched(baseReviewData: PostRatingResponseData) { fetched.add(baseReviewData) }
            override fun onReviewDataFailed() = Unit
            override fun onDraftRestored() = Unit
            override fun onChangesSaved() = Unit
        }
        session.fetchPageData(4, "dining")
        waitFor { fetched.isNotEmpty() }
        assertTrue(server.requests.any { it.path!!.startsWith("/v2/rating/landing_page?res_id=501&rating=4&experience=dining") })

        val oneTag = hashMapOf("liked" to arrayListOf(ReviewTagItemData()))
        // No stars yet.
        assertFalse(session.isReviewValid("Lovely grilled fish", oneTag, false))
        session.rating = 4.0
        assertTrue(session.isReviewValid("Lovely grilled fish", oneTag, false))
        // The page asks for one tag and ten letters at least.
        assertFalse(session.isReviewValid("Lovely grilled fish", HashMap(), false))
        assertFalse(session.isReviewValid("Tasty", oneTag, false))
        // Nothing written and nothing picked passes only where an empty review is allowed.
        assertTrue(session.isReviewValid("", HashMap(), true))
        assertFalse(session.isReviewValid("", HashMap(), false))
    }

    private fun draft(resId: Int, name: String, rating: Float, text: String) =
        Draft(name, resId, "Just now", rating, text).apply { experience = "dining" }
}
