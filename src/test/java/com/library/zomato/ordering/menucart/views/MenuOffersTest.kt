package com.library.zomato.ordering.menucart.views

import app.actions.SignedInStart
import app.actions.SignedInStart.find
import app.actions.SignedInStart.waitFor
import com.application.zomato.newRestaurant.view.ResMenuCartActivity
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.ApiStubServer
import java.io.File

/**
 * The menu page's offers rail shows the answer's promos whose offer carries an offer tag; the
 * promo of the flat-rate offer, which has none, is left out.
 */
@RunWith(RobolectricTestRunner::class)
class MenuOffersTest {
    private val server = ApiStubServer(File("stubs/api"))

    @Before
    fun start() {
        server.start()
        SignedInStart.signInAt(12.97, 77.59, 4, placeId = "p1")
    }

    @After
    fun stop() = server.stop()

    @Test
    fun offersRailShowsTheTaggedOffers() {
        val page = SignedInStart.open("zomato://order/12347", ResMenuCartActivity::class.java)
        val root = page.window.decorView
        waitFor { find(root, "50% OFF up to ₹100") != null }
        assertNotNull(find(root, "50% OFF up to ₹100"))
        assertNotNull(find(root, "Use code SPICE50"))
        assertNotNull(find(root, "Free Garlic Naan"))
        assertNull(find(root, "Flat ₹75 OFF"))
    }
}
