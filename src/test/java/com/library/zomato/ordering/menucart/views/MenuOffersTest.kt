package com.library.zomato.ordering.menucart.views

import app.actions.SignedInStart
import app.actions.SignedInStart.find
import app.actions.SignedInStart.waitFor
import com.application.zomato.newRestaurant.view.ResMenuCartActivity
import com.library.zomato.ordering.data.OffersBottomSheetData
import com.library.zomato.ordering.menucart.helpers.MenuRvInteractionImpl
import com.zomato.ui.atomiclib.data.action.ActionItemData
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
 * promo of the flat-rate offer, which has none, is left out. An offers sheet that names no offer
 * ids opens on a menu with a single promo (restaurant 12350).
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

    @Test
    fun offersSheetWithNoOfferIdsOpensOnAMenuWithOnePromo() {
        val page = SignedInStart.open("zomato://order/12350", ResMenuCartActivity::class.java)
        val root = page.window.decorView
        waitFor { find(root, "50% OFF up to ₹100") != null }
        val tab = SignedInStart.allFragments(page.supportFragmentManager.fragments).filterIsInstance<MenuTabFragment>().first()
        val viewModel = tab.viewModel!!
        // A header button whose offers sheet names no offer ids: the menu's only promo is shown.
        MenuRvInteractionImpl(page, "key_interaction_source_menu", viewModel).onMenuHeaderButtonClicked(
            ActionItemData("open_offers_bottom_sheet", OffersBottomSheetData(offerIdList = arrayListOf()))
        )
        assertNotNull(viewModel.getGenericBottomSheetEvent().value)
    }
}
