/*
 * Builds search rows for a small inline menu and checks what the curator returns for a query.
 * search parses the JSON, indexes its dishes in the resolver, collects every dish by id and wraps
 * the menu in a delivery view state. buildMenuData then returns a pair whose second part is the
 * row list the tests filter by type. One menu is active and one has is_active false, so both the
 * enabled and the disabled dish paths are reached.
 */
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
import com.zomato.ui.android.recyclerViews.universalRV.models.UniversalOverlayData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The menu search's rows (the menu's "v2" search): the dishes a query matches under the menu's
 * header, each saying which menu it is ordered in; a dish of a menu not taking orders comes
 * disabled with the menu's message; a query nothing matches shows the no-results page.
 */
@RunWith(RobolectricTestRunner::class)
class MenuSearchCuratorTest {

    /**
     * The search config selects the v2 version and gives singular and plural headers for good
     * matches; the second menu is inactive and carries the text its dishes should show when
     * disabled.
     */
    private val menuJson = """{
        "currency": "₹",
        "menu_search_config": {"version": "v2_search", "v2_search": {"menu_item_data": {
            "good_match_header_singular": {"text": "Matching dish"},
            "good_match_header_plural": {"text": "Matching dishes"}}}},
        "menus": [
        {"id": "m1", "name": "Starters", "categories": [
            {"id": "c1", "name": "Tandoori", "items": [
                {"id": "i1", "fb_slug": "paneer-tikka", "tag_images": [], "name": "Paneer Tikka", "desc": "Cottage cheese grilled in a tandoor", "price": 220, "parent_menu_id": "m1", "parent_menu_name": "Starters"},
                {"id": "i2", "fb_slug": "chicken-tikka", "tag_images": [], "name": "Chicken Tikka", "desc": "Chicken grilled in a tandoor", "price": 260, "parent_menu_id": "m1", "parent_menu_name": "Starters"}]},
            {"id": "c2", "name": "Soups", "items": [
                {"id": "i3", "fb_slug": "tomato-soup", "tag_images": [], "name": "Tomato Soup", "desc": "Fresh tomatoes", "price": 120, "parent_menu_id": "m1", "parent_menu_name": "Starters"}]}]},
        {"id": "m2", "name": "Desserts", "is_active": false, "disabled_stepper_text": "Desserts are served from 7 pm",
         "categories": [
            {"id": "c3", "name": "Indian Sweets", "items": [
                {"id": "i4", "fb_slug": "gulab-jamun", "tag_images": [], "name": "Gulab Jamun", "desc": "Milk dumplings in syrup", "price": 99, "parent_menu_id": "m2", "parent_menu_name": "Desserts"}]}]}]}"""

    private fun search(query: String): List<Any> {
        val gson = GsonHelper.getGson()
        val menuInfo = gson.fromJson(menuJson, ZMenuInfo::class.java)
        // An empty keyword list gives the resolver no alias keywords.
        val aliases = GlobalMenuSearchAliasesData(gson.fromJson("""{"keywords": []}""", KeywordsAPIData::class.java))
        // Indexing the menu first gives the resolver the dishes to match a query against.
        val resolver = MenuSearchResolver(CoroutineScope(Dispatchers.Unconfined), aliases).apply {
            createDocumentsFromMenuInfo(menuInfo)
        }
        // Dishes keyed by id across every category of every menu; the same map goes into the state
        // and into buildMenuData.
        val dishes = HashMap<String, ZMenuItem>()
        menuInfo.menus.forEach { menu ->
            menu.categories.orEmpty().forEach { category -> category.items.orEmpty().forEach { dishes[it.id] = it } }
        }
        val state = MenuCartViewState(
            menuInfo, HashMap(), null, OrderType.DELIVERY, true, null, dishes, null, true, false
        )
        // Only the second part of the returned pair, the rows, is used.
        return MenuSearchCurator(MenuFilterCheckerImpl, resolver).buildMenuData(dishes, emptyMap(), state, query).second
    }

    @Test
    fun aQueryListsItsDishesUnderTheHeaderWithTheirMenu() {
        // Two dishes match tikka, so the plural header is expected rather than the singular one.
        val rows = search("tikka")
        val dishes = rows.filterIsInstance<MenuItemData>()
        assertEquals(listOf("Paneer Tikka", "Chicken Tikka"), dishes.take(2).map { it.name })
        // The header is built from the dish's parent menu name, Starters here.
        assertEquals("Order in Starters", dishes.first().header)
        assertTrue(dishes.first().stepperEnabled)
        val header = rows.filterIsInstance<ZTextViewItemRendererData>().map { it.textViewItemData.textData?.text.toString() }
        assertTrue(header.toString(), header.contains("Matching dishes"))
    }

    @Test
    fun aDishOfAMenuNotTakingOrdersComesDisabledWithItsMessage() {
        // Gulab Jamun sits in the inactive Desserts menu, so its stepper is off and the menu's
        // disabled text becomes its popup message.
        val dish = search("gulab").filterIsInstance<MenuItemData>().single { it.name == "Gulab Jamun" }
        assertFalse(dish.stepperEnabled)
        assertEquals("Desserts are served from 7 pm", dish.disablePopupMessage)
    }

    @Test
    fun aQueryMatchingNothingShowsNoResults() {
        // No dish name or description holds pizza, so no dish rows appear and a single no-content
        // overlay takes their place.
        val rows = search("pizza")
        assertTrue(rows.filterIsInstance<MenuItemData>().isEmpty())
        val overlay = rows.filterIsInstance<UniversalOverlayData>().single()
        assertEquals("No dishes match your search", overlay.noContentViewData.title)
    }
}
