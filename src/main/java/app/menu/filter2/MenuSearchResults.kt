/*
 * Holds one menu search's results split into categories, subcategories, good item matches and
 * fuzzy matches. It also carries an optional raw match pair, search terms, query and titles
 * config, all of which default to null.
 */
package app.menu.filter2

import com.library.zomato.ordering.data.ZMenu
import com.library.zomato.ordering.data.ZMenuCategory
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.offlineSearchManager.alias.data.TitlesConfig

class MenuSearchResults(
    val menuCategoryResults: List<ZMenu>,
    val menuSubcategoryResults: List<ZMenuCategory>,
    val goodMatchMenuItemResults: List<ZMenuItem>,
    val fuzzyMatchedMenuItemResults: List<FuzzyMatch>,
    val matchPair: Pair<List<ZMenuItem>, HashMap<String, FuzzyMatch>>? = null,
    val searchTerms: List<String>? = null,
    val query: String? = null,
    val titlesConfig: TitlesConfig? = null
) {

    /**
     * Pairs the fuzzy text that matched with the items it matched, kept as a mutable list.
     */
    class FuzzyMatch(val fuzzyTextMatched: String, val matchedItems: ArrayList<ZMenuItem>)
}
