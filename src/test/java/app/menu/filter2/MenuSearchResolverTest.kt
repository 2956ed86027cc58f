package app.menu.filter2

import app.http.GsonHelper
import com.library.zomato.ordering.data.ZMenuInfo
import com.library.zomato.ordering.offlineSearchManager.alias.data.GlobalMenuSearchAliasesData
import com.library.zomato.ordering.offlineSearchManager.alias.data.KeywordsAPIData
import com.library.zomato.ordering.offlineSearchManager.alias.data.MatchType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The menu page's search: a restaurant's menu (two menus, their categories and dishes) indexed on
 * the device, then queried for menus, categories and dishes, with the server's keywords adding
 * the dishes their aliases name.
 */
@RunWith(RobolectricTestRunner::class)
class MenuSearchResolverTest {

    private val menuJson = """{"menus": [
        {"id": "m1", "name": "Starters", "categories": [
            {"id": "c1", "name": "Tandoori", "items": [
                {"id": "i1", "name": "Paneer Tikka", "desc": "Cottage cheese grilled in a tandoor"},
                {"id": "i2", "name": "Chicken Tikka", "desc": "Chicken grilled in a tandoor", "search_alias": "murgh"}]},
            {"id": "c2", "name": "Soups", "items": [
                {"id": "i3", "name": "Tomato Soup", "desc": "Fresh tomatoes"}]}]},
        {"id": "m2", "name": "Desserts", "categories": [
            {"id": "c3", "name": "Indian Sweets", "items": [
                {"id": "i4", "name": "Gulab Jamun", "desc": "Milk dumplings in syrup"}]}]}]}"""

    private val keywordsJson = """{"keywords": [
        {"keyword": "sweet", "aliases": ["Gulab Jamun"], "similarities": ["Tomato Soup"]},
        {"keyword": "sweets", "aliases": [], "similarities": []}]}"""

    private fun resolver(): MenuSearchResolver {
        val gson = GsonHelper.getGson()
        val aliases = GlobalMenuSearchAliasesData(gson.fromJson(keywordsJson, KeywordsAPIData::class.java))
        return MenuSearchResolver(CoroutineScope(Dispatchers.Unconfined), aliases).apply {
            createDocumentsFromMenuInfo(gson.fromJson(menuJson, ZMenuInfo::class.java))
        }
    }

    @Test
    fun aQueryFindsItsDishesMenusAndCategories() = runBlocking {
        val search = resolver()

        val tikka = search.query("tikka")
        assertEquals(listOf("Paneer Tikka", "Chicken Tikka"), tikka.goodMatchMenuItemResults.map { it.name })
        // A dish found by the query itself is tracked as such.
        assertEquals(MatchType.QUERY, tikka.goodMatchMenuItemResults.first().menuSearchTrackingData.matchType)

        // Menu and category names are searched too, and the dish's alias field finds it.
        assertEquals(listOf("Desserts"), search.query("desserts").menuCategoryResults.map { it.name })
        assertEquals(listOf("Soups"), search.query("soups").menuSubcategoryResults.map { it.name })
        assertEquals(listOf("Chicken Tikka"), search.query("murgh").goodMatchMenuItemResults.map { it.name })
    }

    @Test
    fun keywordsAddTheirAliasDishesOnlyForQueriesOfThreeLettersOrMore() = runBlocking {
        val search = resolver()

        // "sweet" is a keyword: its alias dish joins the hits, its similar dishes come apart, and
        // the other keyword it also matches is offered as a suggestion.
        val sweet = search.query("sweet")
        assertTrue(sweet.goodMatchMenuItemResults.any { it.name == "Gulab Jamun" && it.menuSearchTrackingData.matchType == MatchType.ALIAS })
        assertEquals(listOf("Tomato Soup"), sweet.matchPair?.first?.map { it.name })
        assertEquals("sweet", sweet.query)

        // Two letters are too few for keywords: no alias or suggestion is looked for.
        val sw = search.query("sw")
        assertEquals(null, sw.query)
        assertEquals(null, sw.matchPair)
    }
}
