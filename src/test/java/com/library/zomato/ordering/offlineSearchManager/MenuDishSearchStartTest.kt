package com.library.zomato.ordering.offlineSearchManager

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.actions.SignedInStart
import app.actions.SignedInStart.find
import app.actions.SignedInStart.waitFor
import com.application.zomato.R
import com.application.zomato.activities.Splash
import com.application.zomato.newRestaurant.view.ResMenuCartActivity
import com.library.zomato.ordering.common.OrderSDK
import com.library.zomato.ordering.menucart.views.MenuCartActivity
import com.library.zomato.ordering.menucart.views.MenuSearchFragment
import com.library.zomato.ordering.offlineSearchManager.alias.data.GlobalMenuSearchAliasesData
import com.library.zomato.ordering.offlineSearchManager.alias.data.KeywordsAPIData
import com.zomato.ui.atomiclib.molecules.VSearchBar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import stubs.ApiStubServer
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * The menu's dish search from the start: the signed-in launch fetches the search keywords
 * (stubs/api/v2/menu/search_config.json), the order link opens a restaurant whose menu answer turns
 * on the on-device search (menu_search_config v2), and with the network then answering nothing, the
 * menu's search sheet answers from the index: a keyword finds its alias dishes and its similar dish,
 * a misspelt dish name finds the dish it is close to.
 */
@RunWith(RobolectricTestRunner::class)
class MenuDishSearchStartTest {
    private val server = ApiStubServer(File("stubs/api"))
    private val down = ApiStubServer(File("stubs/api/none"))

    @Before
    fun start() {
        server.start()
        SignedInStart.signInAt(12.97, 77.59, 4, placeId = "p1")
    }

    @After
    fun stop() {
        down.stop()
        server.stop()
    }

    @Test
    fun theMenuSearchAnswersFromTheDeviceWithTheNetworkDown() {
        // A fresh process has the empty keyword set until the start's answer lands.
        OrderSDK.getInstance().globalMenuSearchAliasesData = GlobalMenuSearchAliasesData(KeywordsAPIData(null, null))
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(Splash::class.java.name, launch.component!!.className)
        Robolectric.buildActivity(Splash::class.java, launch).setup()
        waitFor { OrderSDK.getInstance().globalMenuSearchAliasesData.keywordsMap.isNotEmpty() }

        val page = SignedInStart.open("zomato://order/12346", ResMenuCartActivity::class.java)
        val list = page.findViewById<RecyclerView>(R.id.res_menu_list)
        waitFor { find(list, "Paneer Rice Bowl") != null }
        // From here on the network answers nothing.
        down.start()

        page.findViewById<VSearchBar>(R.id.search_bar).findViewById<View>(R.id.edittext).performClick()
        waitFor { page.supportFragmentManager.findFragmentByTag(MenuCartActivity.SEARCH_TAG) != null }
        val sheet = page.supportFragmentManager.findFragmentByTag(MenuCartActivity.SEARCH_TAG) as MenuSearchFragment
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val sheetView = sheet.dialog!!.window!!.decorView
        val query = sheetView.findViewById<VSearchBar>(R.id.searchBar)

        // A keyword: its two alias dishes under the menu's header, its similar dish below them.
        query.setText("sweet")
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        waitFor { find(sheetView, "Brownie") != null }
        assertNotNull(find(sheetView, "Matching dishes"))
        assertNotNull(find(sheetView, "Gulab Jamun"))
        assertNotNull(find(sheetView, "₹129"))
        assertNull(find(sheetView, "Paneer Rice Bowl"))
        val results = rows(sheetView)!!
        results.scrollToPosition(results.adapter!!.itemCount - 1)
        waitFor { find(sheetView, "Mango Lassi") != null }
        assertNotNull(find(sheetView, "₹89"))
        // Its header sits just above it.
        var row = find(sheetView, "Mango Lassi")!!
        while (row.parent !== results) row = row.parent as View
        (results.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(results.getChildAdapterPosition(row) - 1, 0)
        waitFor { find(sheetView, "Dish similar to sweet") != null }
        assertNotNull(find(sheetView, "Dish similar to sweet"))

        // A misspelt dish name finds the dish it is close to, and says which.
        query.setText("brwnie")
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        waitFor { find(sheetView, "Showing results for brownie") != null }
        assertNotNull(find(sheetView, "Brownie"))
        assertNull(find(sheetView, "Gulab Jamun"))
        assertNull(find(sheetView, "Mango Lassi"))

        query.setText("pizza")
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        waitFor { find(sheetView, "No dishes match your search") != null }
        assertNotNull(find(sheetView, "No dishes match your search"))
        assertNull(find(sheetView, "Brownie"))
        // Every answer came from the device: nothing was asked of the network while typing.
        assertEquals(emptyList<String>(), down.requests.map { it.path })
    }

    private fun rows(view: View): RecyclerView? = when (view) {
        is RecyclerView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { rows(view.getChildAt(it)) }
        else -> null
    }
}
