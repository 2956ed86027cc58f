/*
 * Runs the address book's add-address flow in Robolectric against a local stub API server whose
 * location answer is replaced by the LOCATION text, then checks the confirm page, the address
 * form, the upload and the map's nearby places. Setup copies the stub tree into a temporary
 * folder, so a test may rewrite the location answer before it opens a page. It also seeds a cached
 * location, an access token and a user id into preferences. Pages are opened by sending a link to
 * the router and then building the activity the router asked to start, and every wait goes through
 * waitFor. An upload is detected by scanning the server's recorded requests for the upload path.
 */
package app.location.jobs

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.application.zomato.location.search.ConsumerLocationSearchActivity
import com.application.zomato.routers.DeepLinkRouter
import com.library.zomato.ordering.order.address.ui.UserAddressesActivity
import com.library.zomato.ordering.order.address.v2.views.ConfirmLocationFragment
import com.library.zomato.ordering.order.address.v2.views.LocationMapFragment
import com.library.zomato.ordering.order.address.v2.views.SaveAddressFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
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
import org.robolectric.shadows.ShadowToast
import stubs.ApiStubServer
import java.io.File

/**
 * A new address from the address book on a delivery point: the server's answer for the pin carries
 * the nearby places (drawn on the map), the address form's template and a confirm button that opens
 * that form. The form refuses to save while its required flat field is empty; a saved address goes
 * back to the page's caller.
 */
@RunWith(RobolectricTestRunner::class)
class SaveAddressFormTest {

    /**
     * Gives each test a fresh copy of the stub tree, deleted afterwards, so one test's rewritten
     * answer never reaches the next.
     */
    @get:Rule
    val folder = TemporaryFolder()
    /**
     * Late-initialised because it serves the copied folder, which exists only once the rule has
     * created it, inside start().
     */
    private lateinit var server: ApiStubServer

    @Before
    fun start() {
        val answers = folder.newFolder("api")
        // Only the copy is rewritten next, so the shared stubs/api tree on disk keeps its own
        // location answer.
        File("stubs/api").copyRecursively(answers)
        File(answers, "v2/tabbed/location.json").writeText(LOCATION)
        server = ApiStubServer(answers)
        server.start()
        // The cached pin, 22.57 and 88.43, matches the entity coordinates in LOCATION; city_id 2
        // is added to the serialised tree afterwards, so the stored entry carries it alongside the
        // coordinates.
        val location = com.library.zomato.ordering.location.model.ZomatoLocation().apply { entityLatitude = 22.57; entityLongitude = 88.43 }
        val json = app.http.GsonHelper.getGson().toJsonTree(location).asJsonObject
        json.addProperty("city_id", 2)
        app.resources3.PrefsHelper.putString("cached_zomato_location", json.toString())
        // A token and user id 42 make the app treat the session as signed in.
        app.resources3.PrefsHelper.putString("access_token", "token")
        app.resources3.PrefsHelper.putInt("uid", 42)
    }

    @After
    fun stop() = server.stop()

    @Test
    fun confirmedPinOpensTheFormWhichNeedsTheFlatBeforeSaving() {
        val page = openPinPage()
        // The confirm page and the form both use the button_save_address id, so each lookup is
        // scoped to its own fragment's view to keep them apart.
        val confirm = confirmPage(page)!!.requireView().findViewById<TextView>(com.library.zomato.ordering.R.id.button_save_address)
        // The pin's answer is in once the button reads its place's subtitle.
        waitFor { confirm.isEnabled && confirm.text.toString() == "Kolkata" }
        // The pin's answer alone opens nothing; the press does.
        assertEquals(null, formPage(page))
        confirm.performClick()
        // The form fragment may not be added yet, which is why the null-safe call is used; the
        // wait ends once its view exists.
        waitFor { formPage(page)?.view != null }
        val form = formPage(page)!!.requireView()
        // The fields are built from the template after the view exists, hence a second wait for
        // the flat field itself.
        waitFor { find(form, "Flat / House no.") != null }

        // Saved with the flat left empty: refused, nothing uploaded.
        val save = form.findViewById<View>(com.library.zomato.ordering.R.id.button_save_address)
        save.performClick()
        // Runs the posted work so the refusal's toast is recorded before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Please fill in the required details", ShadowToast.getTextOfLatestToast())
        assertFalse(uploaded())

        // Flat filled and "Work" chosen: the address is uploaded with both.
        (find(form, "Flat / House no.") as EditText).setText("Flat 4B, Tower 2")
        // "Work" is a tag from the template's location_tags; its id "work" is what the body check
        // below looks for.
        find(form, "Work")!!.performClick()
        save.performClick()
        waitFor { uploaded() }
        // The body is cloned before reading because readUtf8 consumes the buffer it reads.
        val body = server.requests.first { it.path!!.startsWith(UPLOAD) }.body.clone().readUtf8()
        // Accepts the text form-encoded with "+" or "%20", or with a raw space, so the check holds
        // whichever encoding the upload uses.
        assertTrue(body, body.contains("Flat+4B") || body.contains("Flat%204B") || body.contains("Flat 4B"))
        assertTrue(body, body.contains("work"))

        // The saved address goes back to the address book's caller, and the page closes.
        waitFor { page.isFinishing }
        // The page's result is read from its shadow after it finishes, so RESULT_OK and the extra
        // are those it set for its caller.
        val result = shadowOf(page).resultIntent
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(page).resultCode)
        // The extra is cast to AddressResultModel; any other type stored under this key makes the
        // cast, and the test, fail.
        val saved = result.getSerializableExtra("extra_user_address") as com.library.zomato.ordering.order.address.v2.AddressResultModel
        assertEquals(77, saved.userAddress?.id)
    }

    @Test
    fun aFieldWithoutAnOptionalFlagIsOptionalAndLeftEmptyTheAddressSaves() {
        // The landmark field comes without is_optional: it is drawn as optional, so the save
        // goes through with only the flat filled.
        File(folder.root, "api/v2/tabbed/location.json").writeText(LOCATION.replace(", \"is_optional\": true", ""))
        val page = openPinPage()
        val confirm = confirmPage(page)!!.requireView().findViewById<TextView>(com.library.zomato.ordering.R.id.button_save_address)
        waitFor { confirm.isEnabled && confirm.text.toString() == "Kolkata" }
        confirm.performClick()
        waitFor { formPage(page)?.view != null }
        val form = formPage(page)!!.requireView()
        // Waits for both fields so the landmark is drawn before the save is pressed.
        waitFor { find(form, "Flat / House no.") != null && find(form, "Landmark") != null }

        (find(form, "Flat / House no.") as EditText).setText("Flat 4B, Tower 2")
        form.findViewById<View>(com.library.zomato.ordering.R.id.button_save_address).performClick()
        waitFor { uploaded() }
        // waitFor gives up silently after its cap, so this assertion is what fails the test if
        // nothing was uploaded.
        assertTrue(uploaded())
    }

    @Test
    fun nearbyPlacesOfThePinAreDrawnOnTheMap() {
        // A saved address's link opens its pin with the map above it.
        Robolectric.buildActivity(DeepLinkRouter::class.java, view("zomato://address?type=home&address_id=301&predicted_lat=22.57&predicted_lng=88.43&source=push")).setup()
        val page = Robolectric.buildActivity(ConsumerLocationSearchActivity::class.java, started(ConsumerLocationSearchActivity::class.java)).setup().get()
        waitFor { server.requests.any { it.path!!.startsWith("/v2/tabbed/location?") } }
        // The map is found by its fragment tag; if no fragment has that tag, the cast of null
        // throws.
        val map = page.supportFragmentManager.findFragmentByTag("LocationMapFragment") as LocationMapFragment
        // Searches hidden views too, since the name tag exists but stays hidden until the pin
        // moves.
        waitFor { find(map.requireView(), "Tech Park Gate 2", false) != null }
        // Their names show once the pin has been moved (the name tags stay hidden while the pin
        // first drops, unless the map experiment is on).
        map.map.moveCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLng(com.google.android.gms.maps.model.LatLng(22.5701, 88.4301)))
        waitFor { find(map.requireView(), "Tech Park Gate 2") != null }
        // The two places around the pin get a marker and a name tag each; the hidden one neither.
        assertEquals(listOf(22.5702 to 88.4301, 22.5695 to 88.4296),
            map.poiMarkers.map { it.marker.position.latitude to it.marker.position.longitude })
        assertNotNull(find(map.requireView(), "Tech Park Gate 2"))
        assertNotNull(find(map.requireView(), "City Centre Mall"))
        // Searching hidden views as well proves no name tag was created for the hidden place at
        // all, not just that none is on screen.
        assertEquals(null, find(map.requireView(), "Staff Entrance", false))
    }

    private fun openPinPage(): UserAddressesActivity {
        // The router must run first so that its start request is queued for started() on the next
        // line.
        Robolectric.buildActivity(DeepLinkRouter::class.java, view("zomato://addressbook")).setup()
        val page = Robolectric.buildActivity(UserAddressesActivity::class.java, started(UserAddressesActivity::class.java)).setup().get()
        waitFor { find(page.window.decorView, "Add address") != null }
        // The "Add address" text view may not hold the click listener itself, so the press goes to
        // the nearest ancestor that does.
        clickable(find(page.window.decorView, "Add address")!!).performClick()
        // Waits for both a visible confirm page and the pin's location request, so callers start
        // with that request already sent.
        waitFor { confirmPage(page) != null && server.requests.any { it.path!!.startsWith("/v2/tabbed/location?") } }
        return page
    }

    /**
     * Restricting the intent to the app's own package keeps the link resolved inside the app under
     * test.
     */
    private fun view(link: String) = Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(RuntimeEnvironment.getApplication().packageName)

    private fun uploaded() = server.requests.any { it.path!!.startsWith(UPLOAD) }

    /**
     * Only a visible confirm fragment counts, so one still held by the manager while hidden is
     * ignored.
     */
    private fun confirmPage(activity: androidx.fragment.app.FragmentActivity) =
        activity.supportFragmentManager.fragments.firstOrNull { it is ConfirmLocationFragment && it.isVisible }

    /**
     * Unlike confirmPage, the form is matched whether shown or not; the callers wait for its view
     * separately.
     */
    private fun formPage(activity: androidx.fragment.app.FragmentActivity) =
        activity.supportFragmentManager.fragments.firstOrNull { it is SaveAddressFragment } as SaveAddressFragment?

    private fun started(target: Class<*>): Intent? {
        // Drains every recorded start request and keeps the last one aimed at target: for a queue
        // of [other, target, other] it returns the middle one, and null if none matched. Draining
        // also empties the queue, so a later call sees only newer starts.
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var found: Intent? = null
        var next = app.nextStartedActivity
        while (next != null) {
            if (next.component?.className == target.name) found = next
            next = app.nextStartedActivity
        }
        return found
    }

    private fun find(view: View, text: String, shown: Boolean = true): View? {
        // A TextView matches on its text or its hint; with shown set, isShown also requires the
        // view and all its ancestors to be visible.
        if (view is TextView && (view.text.toString() == text || view.hint?.toString() == text) && (!shown || view.isShown)) return view
        // Depth-first in child order, so the first match in layout order is returned.
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), text, shown)?.let { return it }
        return null
    }

    private fun clickable(view: View): View {
        var v: View = view
        // Stops at the root, whose parent is not a View, and returns it even if it has no
        // listener.
        while (!v.hasOnClickListeners() && v.parent is View) v = v.parent as View
        return v
    }

    private fun waitFor(condition: () -> Boolean) {
        // At most 400 rounds of 25 ms, about ten seconds of both looper time and real time; it
        // never fails on its own.
        for (i in 0 until 400) {
            if (condition()) break
            // Advancing the paused looper's clock runs delayed posts, while the sleep lets work on
            // other threads, such as the HTTP calls, make progress.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(25))
            Thread.sleep(25)
        }
        // A final idle runs whatever the last round posted, so callers see a settled main thread.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private companion object {
        const val UPLOAD = "/v2/order/address/upload_user_address.json"
        /**
         * The pin's answer: place, subtitle "Kolkata" read by the confirm button, three nearby
         * places with the third hidden, the form template, and a confirm button whose action opens
         * the form.
         */
        const val LOCATION = """{
  "status": "success",
  "location": {
    "entity_id": 11, "entity_type": "subzone", "entity_name": "Salt Lake Sector V",
    "display_title": "Salt Lake Sector V", "display_subtitle": "Kolkata",
    "entity_latitude": 22.57, "entity_longitude": 88.43, "city_id": 2,
    "is_order_location": 1,
    "pois": [
      {"id": "1", "name": "Tech Park Gate 2", "latitude": 22.5702, "longitude": 88.4301},
      {"id": "2", "name": "City Centre Mall", "latitude": 22.5695, "longitude": 88.4296},
      {"id": "3", "name": "Staff Entrance", "latitude": 22.5701, "longitude": 88.4299, "is_hidden": true}
    ],
    "address_template": {
      "fields": [
        {"id": "flat", "textfield": {"title": {"text": "Flat / House no."}, "is_optional": false}},
        {"id": "landmark", "textfield": {"title": {"text": "Landmark"}, "is_optional": true}},
        {"id": "tag", "location_tags": {"title": {"text": "Save as"},
          "tags": [{"id": "home", "title": {"text": "Home"}}, {"id": "work", "title": {"text": "Work"}}]}}
      ]
    }
  },
  "ui_data": {"locations": {"confirm_button": {"text": "Confirm location", "click_action": {"type": "save_address"}}}}
}"""
    }
}
