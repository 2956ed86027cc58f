package com.zomato.library.mediakit.reviews.writereview

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import app.resources3.PrefsHelper
import com.application.zomato.routers.DeepLinkRouter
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
        // The router sends a device without a location to pick one first.
        val location = com.library.zomato.ordering.location.model.ZomatoLocation().apply {
            entityLatitude = 22.55
            entityLongitude = 88.35
        }
        val json = app.http.GsonHelper.getGson().toJsonTree(location).asJsonObject
        json.addProperty("city_id", 2)
        PrefsHelper.putString("cached_zomato_location", json.toString())
        PrefsHelper.putString("access_token", "token")
        PrefsHelper.putInt("uid", 42)
    }

    @After
    fun stop() = server.stop()

    @Test
    fun reviewPageShowsTheRestaurantsTagsAndChecksRatingTagsAndText() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("zomato://restaurant/501/writereview?source=test"))
            .setPackage(RuntimeEnvironment.getApplication().packageName)
        Robolectric.buildActivity(DeepLinkRouter::class.java, link).setup()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var intent: Intent? = null
        var next = app.nextStartedActivity
        while (next != null) {
            if (next.component?.className == WriteReviewActivity::class.java.name) intent = next
            next = app.nextStartedActivity
        }
        assertNotNull(intent)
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

    private fun waitFor(condition: () -> Boolean) {
        for (i in 0 until 200) {
            if (condition()) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(25)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }
}
