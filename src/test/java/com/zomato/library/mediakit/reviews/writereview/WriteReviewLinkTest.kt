package com.zomato.library.mediakit.reviews.writereview

import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import app.actions.SignedInStart
import app.actions.SignedInStart.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.ApiStubServer
import java.io.File

/**
 * The restaurant's write-review link (zomato://restaurant/<id>/writereview) opens the review
 * page with the sections the rating page answer lists, and its submit checks the page's rules.
 */
@RunWith(RobolectricTestRunner::class)
class WriteReviewLinkTest {

    private val server = ApiStubServer(File("stubs/api"))

    @Before
    fun start() {
        server.start()
        SignedInStart.signInAt(22.55, 88.35, 2)
    }

    @After
    fun stop() = server.stop()

    @Test
    fun reviewPageShowsTheRestaurantsTagsAndChecksRatingTagsAndText() {
        val intent = SignedInStart.route("zomato://restaurant/501/writereview?source=test", WriteReviewActivity::class.java)
        val page = Robolectric.buildActivity(WriteReviewActivity::class.java, intent).setup().get()
        val root = page.window.decorView
        waitFor { shows(root, "Quick service") }
        assertTrue(shows(root, "Harbour Grill"))
        assertTrue(shows(root, "What did you like?"))
        assertTrue(shows(root, "Great taste"))
        assertTrue(shows(root, "Tell others about it"))
        assertTrue(server.requests.any { it.path!!.startsWith("/v2/rating/landing_page?res_id=501&rating=0") })

        val submit = page.findViewById<View>(com.application.zomato.R.id.write_review_submit)
        // No stars yet: the page asks for a rating first.
        submit.performClick()
        assertTrue(shows(root, "Please rate your experience first"))
        page.rating = 4
        submit.performClick()
        assertTrue(shows(root, "Pick at least 1 of the tags"))
        find(root, CheckBox::class.java) { it.text.toString() == "Quick service" }!!.performClick()
        assertEquals(setOf("Quick service"), page.selectedTags)
        find(root, EditText::class.java) { true }!!.setText("Lovely grilled fish and quick service.")
        submit.performClick()
        assertEquals(View.GONE, page.findViewById<View>(com.application.zomato.R.id.write_review_error).visibility)
    }

    private fun <T : View> find(view: View, type: Class<T>, test: (T) -> Boolean): T? {
        if (type.isInstance(view) && test(type.cast(view)!!)) return type.cast(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), type, test)?.let { return it }
        return null
    }

    private fun shows(view: View, text: String): Boolean {
        if (view is TextView && view.text.toString() == text && view.isShown) return true
        if (view is ViewGroup) for (i in 0 until view.childCount) if (shows(view.getChildAt(i), text)) return true
        return false
    }
}
