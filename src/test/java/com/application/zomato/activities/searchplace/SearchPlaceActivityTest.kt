/*
 * Robolectric tests for the place search screen, run against a local API stub server that serves
 * files under stubs/api and is started before each test and stopped after it. Each test builds the
 * activity, types into its search field and waits until the stubbed suggestions are drawn. They
 * then assert on visible text and on the requests the server recorded. The first test also taps a
 * suggestion and the confirm button, and reads the result through the activity's shadow. The
 * private helpers search the decor view for shown text and climb to the view that takes the click.
 */
package com.application.zomato.activities.searchplace

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.actions.SignedInStart.waitFor
import com.application.zomato.R
import com.google.android.gms.maps.model.LatLng
import com.zomato.commons.ZLatLng
import com.zomato.ui.android.nitro.editText.SecondarySearchEditText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
 * The map-based place picker: typed text brings place suggestions, a picked suggestion fills the
 * field and the point, and confirming hands both back.
 */
@RunWith(RobolectricTestRunner::class)
class SearchPlaceActivityTest {

    /**
     * The server records each request it answers in its requests list, which the first test
     * searches for the place lookup.
     */
    private val server = ApiStubServer(File("stubs/api"))

    @Before
    fun start() {
        server.start()
    }

    @After
    fun stop() = server.stop()

    @Test
    fun pickedSuggestionIsConfirmedWithItsAddressAndPoint() {
        // Opened at the point and address its caller has.
        val intent = Intent(RuntimeEnvironment.getApplication(), SearchPlaceActivity::class.java)
            .putExtra("latlng", ZLatLng(LatLng(22.5526, 88.3526)))
            .putExtra("address", "Park Street Area, Kolkata")
        // setup() takes the activity through create, start and resume, so its views exist and the
        // extras have been read before any assertion.
        val page = Robolectric.buildActivity(SearchPlaceActivity::class.java, intent).setup().get()
        val root = page.window.decorView
        assertTrue(shows(root, page.getString(R.string.search_place_title)))
        val field = page.findViewById<SecondarySearchEditText>(R.id.search_edit_text)
        assertEquals("Park Street Area, Kolkata", field.getText())

        field.setText("park")
        // waitFor polls until the stub's answer has been drawn; the assertions that follow rely on
        // the list being on screen.
        waitFor { shows(root, "Park Circus") }
        assertTrue(shows(root, page.getString(R.string.search_place_suggestions)))
        assertTrue(shows(root, "Park Street"))
        assertTrue(shows(root, "Ballygunge, Kolkata"))
        // Suggestions are places the place search looks up by name.
        assertTrue(server.requests.any { it.path!!.startsWith("/v2/tabbed/location_search.json?q=park") && it.path!!.contains("type=google_place") })

        // find returns the TextView that holds the label, and clickable climbs from it to the
        // nearest ancestor with a click listener, since the listener may sit on the row and not on
        // the text.
        clickable(find(root, "Park Circus")!!).performClick()
        waitFor { field.getText() == "Ballygunge, Kolkata" }
        assertEquals("Ballygunge, Kolkata", field.getText())
        // The suggestion list gives way to the map.
        assertFalse(shows(root, "Park Street"))

        // The view with the retry_button id serves as this screen's confirm button.
        page.findViewById<View>(R.id.retry_button).performClick()
        assertTrue(page.isFinishing)
        val result = shadowOf(page).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(page).resultCode)
        assertEquals("Ballygunge, Kolkata", result.getStringExtra("address"))
        val point = result.getParcelableExtra<ZLatLng>("latlng")!!
        // The point comes from the stub's answer for the picked suggestion (22.5403, 88.37) and
        // not from the opening extra (22.5526, 88.3526). The tolerance of 1e-6 allows for rounding
        // in the double.
        assertEquals(22.5403, point.latitude, 1e-6)
        assertEquals(88.37, point.longitude, 1e-6)
    }

    @Test
    fun clearingTheFieldLeavesOnlyTheSuggestionsHeader() {
        // No extras are passed, so the screen opens without a caller's point or address.
        val page = Robolectric.buildActivity(SearchPlaceActivity::class.java).setup().get()
        val root = page.window.decorView
        val field = page.findViewById<SecondarySearchEditText>(R.id.search_edit_text)
        field.setText("park")
        waitFor { shows(root, "Park Street") }
        field.setText("")
        // Idling the main looper runs the work that clearing the text posts. waitFor can't be used
        // here, because the test waits for text to disappear.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(shows(root, "Park Street"))
        assertTrue(shows(root, page.getString(R.string.search_place_suggestions)))
    }

    /**
     * Depth-first search that returns the first match in child order. isShown also needs every
     * ancestor to be visible, so text in a hidden list does not count as shown.
     */
    private fun find(view: View, text: String): View? {
        if (view is TextView && view.text.toString() == text && view.isShown) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), text)?.let { return it }
        return null
    }

    private fun shows(view: View, text: String): Boolean = find(view, text) != null

    private fun clickable(view: View): View {
        var v: View = view
        // The loop stops at the root, whose parent is not a View, and returns that root even when
        // no view on the way has a listener.
        while (!v.hasOnClickListeners() && v.parent is View) v = v.parent as View
        return v
    }
}
