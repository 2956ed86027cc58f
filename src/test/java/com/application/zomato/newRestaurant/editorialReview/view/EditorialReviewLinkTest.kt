/*
 * Routes editors' notes links through DeepLinkRouter under Robolectric and checks which
 * EditorialReviewActivity intent, if any, comes out. Setup stores a cached location with a city id
 * through PrefsHelper before each test. A numeric id must reach the review page as the int extra
 * res_id and fill its title, subtitle and text. A non-numeric id must start no review page. route
 * runs the router, started drains the intents the application started, and text reads a view's
 * text.
 */
package com.application.zomato.newRestaurant.editorialReview.view

import android.content.Intent
import android.net.Uri
import android.widget.TextView
import app.actions.SignedInStart.waitFor
import app.http.GsonHelper
import app.resources3.PrefsHelper
import com.application.zomato.R
import com.application.zomato.routers.DeepLinkRouter
import com.library.zomato.ordering.location.model.ZomatoLocation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The editors' notes link (zomato://editorsnotes/{res_id}) opened through the app's link router
 * reaches the editorial review of that restaurant, which shows the review fetched for its id; a
 * link whose restaurant id is not a number opens no review.
 */
@RunWith(RobolectricTestRunner::class)
class EditorialReviewLinkTest {

    @Before
    fun start() {
        // A user who has used the app: the router needs a known location for its links.
        val location = ZomatoLocation().apply {
            entityLatitude = 12.97
            entityLongitude = 77.59
        }
        // The location is serialized with the app's Gson, and city_id is added to the JSON by
        // hand. The result is then stored as one string.
        val json = GsonHelper.getGson().toJsonTree(location).asJsonObject
        json.addProperty("city_id", 4)
        PrefsHelper.putString("cached_zomato_location", json.toString())
    }

    @Test
    fun linkShowsTheRestaurantsEditorialReview() {
        route("zomato://editorsnotes/1234")
        val target = started(EditorialReviewActivity::class.java)
        assertNotNull(target)
        assertEquals(1234, target!!.getIntExtra("res_id", 0))

        val page = Robolectric.buildActivity(EditorialReviewActivity::class.java, target).setup().get()
        // The review text arrives after its fetch, so the test waits for the title before checking
        // all three views.
        waitFor { text(page, R.id.editorialTitle).isNotEmpty() }
        assertEquals("Slow-cooked biryani, done right", text(page, R.id.editorialTitle))
        assertEquals("Biryani Blues, MG Road", text(page, R.id.editorialSubtitle))
        assertEquals(true, text(page, R.id.editorialText).startsWith("The dum biryani arrives sealed"))
    }

    @Test
    fun linkWithoutANumericRestaurantIdOpensNoReview() {
        route("zomato://editorsnotes/biryani-blues")
        assertNull(started(EditorialReviewActivity::class.java))
    }

    private fun route(uri: String) {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
        link.setPackage(RuntimeEnvironment.getApplication().packageName)
        Robolectric.buildActivity(DeepLinkRouter::class.java, link).setup()
    }

    /**
     * A null text reads as an empty string, so waitFor can call isNotEmpty without a null check.
     */
    private fun text(page: EditorialReviewActivity, id: Int): String =
        page.findViewById<TextView>(id).text?.toString() ?: ""

    private fun started(target: Class<*>): Intent? {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var found: Intent? = null
        var next = app.nextStartedActivity
        while (next != null) {
            // Keeps the last intent started for the class and empties the queue. A second call
            // therefore sees only intents started after the first.
            if (next.component?.className == target.name) found = next
            next = app.nextStartedActivity
        }
        return found
    }
}
