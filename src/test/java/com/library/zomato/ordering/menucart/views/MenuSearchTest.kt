/*
 * Runs two Robolectric tests against a stub API server built from the stubs/api folder, with a
 * user signed in before each test and the server stopped after it. One test drives the search
 * sheet it finds by fragment tag, advancing the main looper clock after each typed query. The
 * other puts a generic sheet on the page and closes it through the menu fragment's view model.
 */
package com.library.zomato.ordering.menucart.views

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.actions.SignedInStart
import app.actions.SignedInStart.find
import app.actions.SignedInStart.waitFor
import com.application.zomato.R
import com.zomato.ui.atomiclib.molecules.VSearchBar
import com.application.zomato.newRestaurant.view.ResMenuCartActivity
import com.library.zomato.ordering.data.GenericBottomSheetData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.ApiStubServer
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * The menu page's search bar opens the dish search sheet over the order link's menu; a query shows
 * the dishes it matches, and a query nothing matches says so.
 */
@RunWith(RobolectricTestRunner::class)
class MenuSearchTest {
    private val server = ApiStubServer(File("stubs/api"))

    /**
     * Runs before each test, so every test opens its page with the server up and the user signed
     * in.
     */
    @Before
    fun start() {
        server.start()
        SignedInStart.signInAt(12.97, 77.59, 4, placeId = "p1")
    }

    /**
     * Runs after each test whether it passes or fails, so the server is stopped either way.
     */
    @After
    fun stop() = server.stop()

    @Test
    fun searchBarOpensTheDishSearch() {
        val page = SignedInStart.open("zomato://order/12345", ResMenuCartActivity::class.java)
        val list = page.findViewById<RecyclerView>(R.id.res_menu_list)
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        // The adapter can hold rows before this dish's row is bound, so the wait checks for the
        // dish's text and not just the row count.
        waitFor { find(list, "Paneer Rice Bowl") != null }
        val bar = page.findViewById<VSearchBar>(R.id.search_bar)
        assertEquals("Search for dishes", bar.hint.toString())
        bar.findViewById<View>(R.id.edittext).performClick()
        waitFor { page.supportFragmentManager.findFragmentByTag(MenuCartActivity.SEARCH_TAG) != null }
        // The cast fails if a fragment of another type holds the tag; the sheet's views live in
        // its dialog window, not in the page's view tree.
        val sheet = page.supportFragmentManager.findFragmentByTag(MenuCartActivity.SEARCH_TAG) as MenuSearchFragment
        // The sheet settles (its blank state) before the user types.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val sheetView = sheet.dialog!!.window!!.decorView
        val query = sheetView.findViewById<VSearchBar>(R.id.searchBar)

        // The bar hands the query on after the typing pause.
        query.setText("brownie")
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        // Waits on the price text, then checks that the matching dish is listed and that a dish
        // that does not match is absent.
        waitFor { find(sheetView, "₹129") != null }
        assertNotNull(find(sheetView, "Brownie"))
        assertNull(find(sheetView, "Gulab Jamun"))

        query.setText("pizza")
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        // The second query replaces the first: the empty-state text appears and the earlier result
        // is gone.
        waitFor { find(sheetView, "No dishes match your search") != null }
        assertNotNull(find(sheetView, "No dishes match your search"))
        assertNull(find(sheetView, "Brownie"))
    }

    @Test
    fun dismissingTheMenuSheetClosesItAndOpensNoSearch() {
        val page = SignedInStart.open("zomato://order/12345", ResMenuCartActivity::class.java)
        waitFor { find(page.findViewById<RecyclerView>(R.id.res_menu_list), "Paneer Rice Bowl") != null }
        // An empty items list is enough to put the generic sheet on screen under its tag.
        page.showGenericBottomSheet(GenericBottomSheetData(items = ArrayList()))
        SignedInStart.idle()
        assertNotNull(page.supportFragmentManager.findFragmentByTag(MenuCartActivity.GENERIC_SHEET_TAG))
        // The sheet is closed through the view model rather than by a tap on the sheet, and
        // afterwards no search sheet may have opened.
        page.menuFragment2!!.viewModel!!.dismissSheet()
        SignedInStart.idle()
        assertNull(page.supportFragmentManager.findFragmentByTag(MenuCartActivity.GENERIC_SHEET_TAG))
        assertNull(page.supportFragmentManager.findFragmentByTag(MenuCartActivity.SEARCH_TAG))
    }
}
