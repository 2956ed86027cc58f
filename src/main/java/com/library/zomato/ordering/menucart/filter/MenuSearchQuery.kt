/*
 * Runs one text query against the resolver's engines and assembles a MenuSearchResults. The item,
 * menu and category searches run concurrently, alongside a keyword search for longer queries. Item
 * hits pass through collectResults and are tagged as direct query matches. When the keyword search
 * yields a usable keyword, its aliases and similar terms are also searched, and the alias hits are
 * merged into the item results. Fuzzy matches are sorted with the most matched items first.
 */
package com.library.zomato.ordering.menucart.filter

import app.menu.filter2.MenuSearchResolver
import app.menu.filter2.MenuSearchResults
import com.library.zomato.ordering.data.ZMenu
import com.library.zomato.ordering.data.ZMenuCategory
import com.library.zomato.ordering.offlineSearchManager.alias.data.Keyword
import com.library.zomato.ordering.offlineSearchManager.alias.data.MatchType
import com.library.zomato.ordering.offlineSearchManager.alias.data.MenuSearchTrackingData
import com.library.zomato.ordering.offlineSearchManager.alias.data.TitlesConfig
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class MenuSearchQuery(
    private val resolver: MenuSearchResolver,
    private val query: String
) {

    /**
     * As an extension on CoroutineScope, each async here is a child of the caller's scope, so
     * cancelling that scope cancels every pending search.
     */
    suspend fun CoroutineScope.invokeSuspend(): MenuSearchResults = with(resolver) {
        val menuItemDeferredDocumentsResults =
            async {
                menuItemsSearchManager.search(query)
            }

        val menuCategoryResults = async {
            menuCategorySearchManager.search(query).map { it.document.data as ZMenu }
        }

        val menuSubcategoryResults = async {
            menuSubcategorySearchManager.search(query).map { it.document.data as ZMenuCategory }
        }

        // Keywords are only searched for queries of at least three characters.
        val keywordsDeferredResults =
            if (query.length < 3) null
            else
                async {
                    keywordSearchManager.search(query)
                }


        // collectResults yields a pair: first is a mutable list of item hits, and second is a map
        // whose values are fuzzy matches. Later branches extend both in place.
        val menuItemDocumentsDeferredResults =
            async {
                collectResults(menuItemDeferredDocumentsResults.await())
            }

        val keywordsResults = keywordsDeferredResults?.await()
        val itemsResults = menuItemDocumentsDeferredResults.await()

        // Tagging happens before any alias results are merged, so only the direct query hits get
        // the QUERY tracking data here.
        itemsResults.first.forEach {
            it.menuSearchTrackingData = MenuSearchTrackingData(
                matchType = MatchType.QUERY,
                matchWord = query
            )
        }

        val titleConfig: TitlesConfig? = aliasesData?.titlesConfig
        val keywordMap: Map<String, Keyword>? = aliasesData?.keywordsMap

        // Example: for the query "pizza" with keyword hits "pizza" and "pasta", filteredKeyword is
        // "pizza" and its aliases and similarities are searched. "pasta" is kept as a suggestion
        // only if searching items for it returns hits.
        if (keywordsResults != null && keywordsResults.size > 1) {
            val keywordStrings: ArrayList<String> = arrayListOf()
            keywordsResults.forEach {
                val keyword = (it.document.data as Keyword).keyword
                if (keyword != null) {
                    keywordStrings.add(keyword)
                }
            }

            // Keywords equal to the query (lowercased in the default locale) are dropped, and each
            // remaining keyword costs a full item search plus collectResults.
            val deferredMultipleKeywords = async {
                keywordStrings.filter { keyword ->
                    query.lowercase(Locale.getDefault()) != keyword.lowercase(Locale.getDefault()) && collectResults(
                        menuItemsSearchManager.search(keyword)
                    ).first.isNotEmpty()
                }
            }

            val filteredKeyword =
                keywordStrings.firstOrNull { query.lowercase(Locale.getDefault()) == it.lowercase(Locale.getDefault()) }

            // Null when no keyword hit equals the query; then no alias or similar searches run,
            // and the similar results are returned as null.
            val aliasKeyword = (if (filteredKeyword != null) keywordMap?.get(filteredKeyword) else filteredKeyword)

            val deferredAliasResults = if (aliasKeyword != null) {
                async {
                    searchAliases(aliasKeyword.aliases ?: emptyList(), MatchType.ALIAS)
                }
            } else null

            val deferredSimilarResults = if (aliasKeyword != null) {
                async {
                    searchAliases(aliasKeyword.similarities ?: emptyList(), MatchType.SIMILAR)
                }
            } else null

            // Alias hits are appended to the item list and their fuzzy matches are put into the
            // map, replacing any entry with the same key.
            deferredAliasResults?.await()?.let {
                itemsResults.first.addAll(it.first)
                itemsResults.second.putAll(it.second)
            }

            return MenuSearchResults(
                menuCategoryResults.await(),
                menuSubcategoryResults.await(),
                itemsResults.first,
                itemsResults.second.values.sortedWith(MatchCountComparatorA()),
                deferredSimilarResults?.await(),
                deferredMultipleKeywords.await(),
                filteredKeyword,
                titleConfig
            )
        }

        // A single keyword hit is used even if it differs from the query. Without a keywordMap
        // entry, control falls through to the plain result.
        if (keywordsResults != null && keywordsResults.size == 1) {
            val keyword = keywordsResults.first().document.data as Keyword
            val aliasKeyword = if (keyword.keyword != null) keywordMap?.get(keyword.keyword!!) else null
            if (aliasKeyword != null) {
                val deferredAliasResults =
                    async {
                        searchAliases(aliasKeyword.aliases ?: emptyList(), MatchType.ALIAS)
                    }

                val deferredSimilarResults = async {
                    searchAliases(aliasKeyword.similarities ?: emptyList(), MatchType.SIMILAR)
                }

                deferredAliasResults.await().let {
                    itemsResults.first.addAll(it.first)
                    itemsResults.second.putAll(it.second)
                }

                return MenuSearchResults(
                    menuCategoryResults.await(),
                    menuSubcategoryResults.await(),
                    itemsResults.first,
                    itemsResults.second.values.sortedWith(MatchCountComparatorB()),
                    deferredSimilarResults.await(),
                    null,
                    keyword.keyword,
                    titleConfig
                )
            }

        }

        // Reached for short queries, no keyword hits, or a single keyword without a map entry.
        return MenuSearchResults(
            menuCategoryResults.await(),
            menuSubcategoryResults.await(),
            itemsResults.first,
            itemsResults.second.values.sortedWith(MatchCountComparatorC()),
            null,
            null,
            null,
            titleConfig
        )
    }
}
