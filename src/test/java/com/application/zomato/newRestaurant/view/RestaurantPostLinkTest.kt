package com.application.zomato.newRestaurant.view

import android.content.Intent
import android.view.View
import androidx.fragment.app.DialogFragment
import app.actions.SignedInStart
import app.actions.SignedInStart.find
import app.actions.SignedInStart.started
import app.actions.SignedInStart.tap
import app.actions.SignedInStart.waitFor
import com.application.zomato.newRestaurant.bottomsheet.EventCallFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.ApiStubServer
import java.io.File

/**
 * A restaurant's post link (zomato://post?res_id=..&id=..&type=..) opens the post page, which shows
 * the post fetched for those ids under its restaurant; the restaurant's call button opens the call
 * sheet with its number, whose call opens the dialer, and the menu button opens the restaurant.
 * A link without the restaurant's id opens nothing.
 */
@RunWith(RobolectricTestRunner::class)
class RestaurantPostLinkTest {

    private val server = ApiStubServer(File("stubs/api"))

    @Before
    fun start() {
        server.start()
        SignedInStart.signInAt(22.55, 88.35, 2)
    }

    @After
    fun stop() {
        server.stop()
        SignedInStart.signOut()
    }

    @Test
    fun postLinkShowsThePostAndCallsItsRestaurant() {
        val page = SignedInStart.open("zomato://post?res_id=77&id=501&type=event", SinglePostPage::class.java)
        val root = page.window.decorView
        waitFor { find(root, "Jazz by the River") != null }
        assertNotNull(find(root, "Jazz by the River"))
        assertNotNull(find(root, "A live quartet plays on the terrace from 8 PM this Saturday. Entry is free with a table booking."))
        assertNotNull(find(root, "Trincas"))
        assertNotNull(find(root, "Park Street, Kolkata"))
        val fetch = server.requests.last { it.requestUrl?.encodedPath == "/v2/restaurant/post" }.requestUrl!!
        assertEquals("77", fetch.queryParameter("res_id"))
        assertEquals("501", fetch.queryParameter("post_id"))
        assertEquals("event", fetch.queryParameter("post_type"))

        // The restaurant's call button: the sheet shows its number; its call opens the dialer.
        tap(page, "Call")
        val sheet = page.supportFragmentManager.findFragmentByTag(EventCallFragment::class.java.name) as DialogFragment
        val sheetRoot = sheet.dialog!!.window!!.decorView
        waitFor { find(sheetRoot, "+91 33 2229 7297") != null }
        assertNotNull(find(sheetRoot, "+91 33 2229 7297"))
        started(SinglePostPage::class.java)
        find(sheetRoot, "Call")!!.performClick()
        SignedInStart.idle()
        val dial = org.robolectric.Shadows.shadowOf(page).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:+91 33 2229 7297", dial.data.toString())

        // The menu button opens the restaurant's page.
        sheet.dismiss()
        SignedInStart.idle()
        tap(page, "Menu")
        assertEquals(77, started(ResMenuCartActivity::class.java)!!.getIntExtra("res_id", 0))
    }

    @Test
    fun postLinkWithoutItsRestaurantOpensNothing() {
        val link = Intent(Intent.ACTION_VIEW, android.net.Uri.parse("zomato://post?id=501&type=event"))
            .setPackage(org.robolectric.RuntimeEnvironment.getApplication().packageName)
        org.robolectric.Robolectric.buildActivity(com.application.zomato.routers.DeepLinkRouter::class.java, link).setup()
        assertNull(started(SinglePostPage::class.java))
    }
}
