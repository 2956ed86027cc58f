/*
 * A single Robolectric test opens the menu page from an order deep link, with the stub server up
 * and a user signed in, then taps "Veg only" and checks the food tab's page. tabView finds that
 * page by the tab id in each MenuTabFragment's INIT_MODEL argument. It returns null until such a
 * fragment has a view.
 */
package com.library.zomato.ordering.menucart.views

import android.view.View
import androidx.fragment.app.FragmentActivity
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
import org.robolectric.annotation.Config
import stubs.ApiStubServer
import java.io.File

/** The menu's "Veg only" filter hides the dishes tagged non-veg and keeps the veg ones. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class MenuVegFilterTest {
    private val server = ApiStubServer(File("stubs/api"))

    @Before
    fun start() {
        server.start()
        SignedInStart.signInAt(12.97, 77.59, 4, placeId = "p1")
    }

    @After
    fun stop() = server.stop()

    @Test
    fun vegOnlyHidesTheNonVegDishes() {
        val page = SignedInStart.open("zomato://order/12347", ResMenuCartActivity::class.java)
        // Waiting for a non-veg dish before the tap means its later absence comes from the filter,
        // not from a page that is still loading.
        waitFor { tabView(page, "food")?.let { find(it, "Butter Chicken") } != null }
        assertNotNull(tabView(page, "food")?.let { find(it, "Dal Makhani") })

        SignedInStart.tap(page, "Veg only")
        // The test waits for the non-veg dish to vanish before asserting, and two veg dishes must
        // still be listed after it.
        waitFor { tabView(page, "food")?.let { find(it, "Butter Chicken") } == null }
        val food = tabView(page, "food")!!
        assertNull(find(food, "Butter Chicken"))
        assertNotNull(find(food, "Dal Makhani"))
        assertNotNull(find(food, "Butter Naan"))
    }

    /** The shown page of the menu tab [tabId] in the menu page's tab pager. */
    private fun tabView(page: FragmentActivity, tabId: String): View? =
        SignedInStart.allFragments(page.supportFragmentManager.fragments)
            .filterIsInstance<MenuTabFragment>()
            .firstOrNull { (it.arguments?.getSerializable("INIT_MODEL") as? MenuTabFragment.InitModel)?.menuTabId == tabId }
            ?.view
}
