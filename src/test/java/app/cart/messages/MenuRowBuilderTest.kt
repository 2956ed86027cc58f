package app.cart.messages

import app.http.GsonHelper
import app.menu.filter2.MenuFilterCheckerImpl
import app.menu.filter2.MenuSearchResolver
import app.menucart.state.MenuCartViewState
import com.library.zomato.ordering.data.ZMenuInfo
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.menucart.models.OrderType
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.offlineSearchManager.alias.data.GlobalMenuSearchAliasesData
import com.library.zomato.ordering.offlineSearchManager.alias.data.KeywordsAPIData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/**
 * The menu page's rows for a menu tab, built from the menu answer the `menu` link gets
 * (stubs/api/v2/order/menu.json): each menu with dishes gets its entry in the category button's
 * list (name and dish count) and its dishes in order; a dish with a size to choose opens its
 * choices; a tab the answer does not have gives no rows.
 */
@RunWith(RobolectricTestRunner::class)
class MenuRowBuilderTest {

    private fun build(tabId: String): Pair<List<Any>, List<com.zomato.ui.android.fab.MenuFab.FabListData>> {
        val gson = GsonHelper.getGson()
        val menuInfo = gson.fromJson(File("stubs/api/v2/order/menu.json/12345.POST.json").readText(), ZMenuInfo::class.java)
        val aliases = GlobalMenuSearchAliasesData(gson.fromJson("""{"keywords": []}""", KeywordsAPIData::class.java))
        val resolver = MenuSearchResolver(CoroutineScope(Dispatchers.Unconfined), aliases)
        val dishes = HashMap<String, ZMenuItem>()
        menuInfo.menus.forEach { menu ->
            menu.categories.orEmpty().forEach { category -> category.items.orEmpty().forEach { dishes[it.id] = it } }
        }
        val state = MenuCartViewState(
            menuInfo, HashMap(), null, OrderType.DELIVERY, true, null, dishes, null, true, false
        )
        return MenuRvDataProvider2(MenuFilterCheckerImpl, resolver).buildFooterWithFabs(state, null, tabId, false)
    }

    @Test
    fun aTabListsItsMenusDishesInOrderWithTheCategoryButtonsEntry() {
        val (rows, fabs) = build("menu_tab_o2_id")
        val dishes = rows.filterIsInstance<MenuItemData>()
        assertEquals(listOf("Paneer Rice Bowl", "Chicken Rice Bowl", "Gulab Jamun", "Brownie"), dishes.map { it.name })
        assertEquals(listOf("Mains" to "4"), fabs.map { it.title to it.subTitle })
        assertTrue(dishes.single { it.name == "Chicken Rice Bowl" }.customizable)
        assertFalse(dishes.single { it.name == "Paneer Rice Bowl" }.customizable)
    }

    @Test
    fun aTabTheAnswerDoesNotHaveGivesNoRows() {
        val (rows, fabs) = build("no_such_tab")
        assertTrue(rows.isEmpty())
        assertTrue(fabs.isEmpty())
    }
}
