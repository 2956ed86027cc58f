/*
 * Drives the festival home page opened from its link against the local API stub server, with a
 * signed-in user and a cached location for city 4. Setup writes that location into prefs as JSON
 * so that the page asks for the home of city 4. Each test routes the link to ZomalandHomeActivity,
 * builds it and waits for text to appear. The tests cover the home request and titles, a card
 * click that starts ZomalandCartActivity for event 42, and the sign-up sheet, first refused and
 * then accepted by a second server.
 */
package com.application.zomato.zomaland.v2

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.actions.SignedInStart
import app.http.GsonHelper
import app.resources3.PrefsHelper
import com.application.zomato.red.planpage.view.GenericSignupBottomSheet
import com.application.zomato.zomaland.ZomalandCartActivity
import com.library.zomato.ordering.home.data.ZomalandCartActionData
import com.library.zomato.ordering.location.model.ZomatoLocation
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.ApiStubServer
import java.io.File

/**
 * The festival's link (zomato://zomaland) opens its home: the feed list of the festival's home
 * for the user's city (zomaland/home/{city}), under its bar; a card's cart action opens the event's cart;
 * the sign-up card's sheet sends the email and phone typed: a refusal (the stand-in has no sign-up
 * answer) gives the button back, an acceptance (stubs/api/festivalsignuptest) closes the sheet.
 */
@RunWith(RobolectricTestRunner::class)
class FestivalHomeLinkTest {

    /**
     * Serves the shared stubs/api answers for every test in this class and records the requests
     * the page sends.
     */
    private val server = ApiStubServer(File("stubs/api"))

    @Before
    fun start() {
        server.start()
        // Signs in before the location is stored; stop signs out again, so each test begins signed
        // in.
        SignedInStart.signIn()
        val location = ZomatoLocation().apply {
            entityLatitude = 12.97
            entityLongitude = 77.59
        }
        // city_id and the city object are added to the serialized JSON tree, so the stored string
        // names city 4 whatever the location object's own fields hold.
        val json = GsonHelper.getGson().toJsonTree(location).asJsonObject
        json.addProperty("city_id", 4)
        json.add("city", GsonHelper.getGson().toJsonTree(mapOf("id" to 4, "name" to "Bengaluru")))
        // The home request checked later ends in /home/4 because of the city id stored here.
        PrefsHelper.putString("cached_zomato_location", json.toString())
    }

    @After
    fun stop() {
        server.stop()
        SignedInStart.signOut()
    }

    @Test
    fun theFestivalLinkShowsItsHomeForTheCity() {
        // route resolves the link to the Intent that would start ZomalandHomeActivity, and
        // buildActivity then runs that Intent through setup.
        val found = SignedInStart.route("zomato://zomaland", ZomalandHomeActivity::class.java)
        val page = Robolectric.buildActivity(ZomalandHomeActivity::class.java, found).setup().get()
        val root = page.window.decorView
        // Waits up to 400 × 25 ms for the title text, draining the main looper each round so that
        // answers delivered to it are shown.
        for (i in 0 until 400) {
            if (shows(root, "Food Festival 2026")) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(25)
        }
        // The request path ends in the city id 4 that setup put into the cached location.
        assertTrue(server.requests.any { it.requestUrl?.encodedPath == "/v2/zomaland/home/4" })
        assertTrue(shows(root, "Food Festival 2026"))
        assertTrue(shows(root, "Line-up"))
        // Under the page's bar with its title.
        assertTrue(shows(root, "Food festival"))
    }

    @Test
    fun theTicketsCardOpensTheFestivalsCartForItsEvent() {
        val found = SignedInStart.route("zomato://zomaland", ZomalandHomeActivity::class.java)
        val page = Robolectric.buildActivity(ZomalandHomeActivity::class.java, found).setup().get()
        SignedInStart.waitFor { SignedInStart.find(page.window.decorView, "Get tickets") != null }
        var card = SignedInStart.find(page.window.decorView, "Get tickets")!!
        // Climbs from the label through its parents to the first view with a click listener; if
        // none has one, the climb reaches a parent that is not a View and the cast throws.
        while (!card.hasOnClickListeners()) card = card.parent as View
        card.performClick()
        SignedInStart.idle()
        // The card's cart sheet shows the festival's cart page for the action's event.
        val cart = shadowOf(page).nextStartedActivity
        assertEquals(ZomalandCartActivity::class.java.name, cart.component?.className)
        // The cart action travels as a serializable extra named "extra", and its id must be the
        // card's event 42.
        assertEquals(42, (cart.getSerializableExtra("extra") as ZomalandCartActionData).id)
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun theSignupSheetGivesItsButtonBackWhenRefusedAndClosesWhenAccepted() {
        val found = SignedInStart.route("zomato://zomaland", ZomalandHomeActivity::class.java)
        val page = Robolectric.buildActivity(ZomalandHomeActivity::class.java, found).setup().get()
        SignedInStart.waitFor { SignedInStart.find(page.window.decorView, "Early access") != null }
        SignedInStart.tap(page, "Early access")
        // The sheet is looked up by its fragment tag, and its viewHolder gives the form's fields.
        val sheet = page.supportFragmentManager.findFragmentByTag("GoldSignupBottomSheet") as GenericSignupBottomSheet
        val form = sheet.viewHolder!!
        assertEquals("Get early access", form.heading.text.toString())
        form.email.setText("asha@example.com")
        form.phone.setText("9876543210")
        val button = form.submitButton!!
        button.performClick()
        // The button's label returns to "Sign me up" once the refusal is handled; find searches
        // only the button's own subtree.
        SignedInStart.waitFor { SignedInStart.find(button, "Sign me up") != null }
        // Takes the last sign-up request; clone() reads a copy of the recorded body, so the body
        // itself stays unread.
        val sent = server.requests.last { it.requestUrl?.encodedPath == "/v2/gold/signup" }.body.clone().readUtf8()
        // The form encoding turns "@" into %40, so the email is matched in that form.
        assertTrue(sent, sent.contains("email=asha%40example.com") && sent.contains("phone=9876543210"))
        assertTrue(SignedInStart.find(button, "Sign me up") != null && button.isClickable)

        // A second server over the festivalsignuptest answers; the next click is expected to get
        // the acceptance from it.
        val accepting = ApiStubServer(File("stubs/api/festivalsignuptest"))
        accepting.start()
        button.performClick()
        // The sheet counts as closed once it is no longer added to the fragment manager.
        SignedInStart.waitFor { !sheet.isAdded }
        // Stopped here because stop() after the test only stops the class's own server.
        accepting.stop()
        assertFalse(sheet.isAdded)
    }

    /**
     * Depth-first search for a TextView whose text equals the given string exactly; it returns
     * true at the first match, and a leaf that is not a TextView gives false.
     */
    private fun shows(view: View, text: String): Boolean {
        if (view is TextView && text.contentEquals(view.text)) return true
        if (view is ViewGroup) return (0 until view.childCount).any { shows(view.getChildAt(it), text) }
        return false
    }
}
