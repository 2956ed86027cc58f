/*
 * Keeps the offline search engines for one menu and reshapes their raw hits into results.
 * createDocumentsFromMenuInfo indexes a ZMenuInfo, query searches it, and searchAliases looks
 * alias strings up in aliasSearchManager. searchAliases passes each hit list to collectResults,
 * which splits hits that a non-fuzzy matcher scored from hits that only the fuzzy matcher scored,
 * and groups the latter by the text they matched. The engines are lateinit fields read by these
 * steps, so they must be assigned before any search.
 */
package app.menu.filter2

import app.menu.filter2.MenuSearchResults.FuzzyMatch
import app.offline.search.OfflineSearchEngine
import com.library.zomato.ordering.data.ZMenu
import com.library.zomato.ordering.data.ZMenuCategory
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.offlineSearchManager.alias.data.GlobalMenuSearchAliasesData
import com.library.zomato.ordering.offlineSearchManager.alias.data.Keyword
import com.library.zomato.ordering.offlineSearchManager.alias.data.MatchType
import com.library.zomato.ordering.offlineSearchManager.alias.data.MenuSearchTrackingData
import com.library.zomato.ordering.offlineSearchManager.models.FuzzyMatcherScoreData
import com.library.zomato.ordering.offlineSearchManager.models.OfflineSearchResult
import com.library.zomato.ordering.offlineSearchManager.queryMatcher.QueryMatcherIdentifier
import com.zomato.commons.logging.ZCrashLogger
import kotlinx.coroutines.CoroutineExceptionHandler
import com.library.zomato.ordering.data.ZMenuInfo
import com.library.zomato.ordering.menucart.filter.CreateDocumentsFromMenuInfoLambda
import com.library.zomato.ordering.menucart.filter.MenuSearchQuery
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

class MenuSearchResolver(
    private val scope: CoroutineScope,
    val aliasesData: GlobalMenuSearchAliasesData
) {

    /**
     * When installed in a coroutine context, forwards uncaught exceptions to
     * ZCrashLogger.logException; the context argument is not used.
     */
    val exceptionHandler = CoroutineExceptionHandler { coroutineContext, throwable ->
        ZCrashLogger.logException(throwable)
    }

    /**
     * These are lateinit, so reading one before assignment throws. searchAliases needs
     * aliasSearchManager set first.
     */
    lateinit var menuCategorySearchManager: OfflineSearchEngine<ZMenu>
    lateinit var menuSubcategorySearchManager: OfflineSearchEngine<ZMenuCategory>
    lateinit var menuItemsSearchManager: OfflineSearchEngine<ZMenuItem>
    lateinit var keywordSearchManager: OfflineSearchEngine<Keyword>
    lateinit var aliasSearchManager: OfflineSearchEngine<ZMenuItem>

    /** Indexes the menus, categories, dishes and keywords of menuInfo for the searches below. */
    fun createDocumentsFromMenuInfo(menuInfo: ZMenuInfo) {
        CreateDocumentsFromMenuInfoLambda(this, menuInfo).createDocuments()
    }

    /** Searches the indexed menu for query (menus, categories, dishes, then keyword aliases). */
    suspend fun query(query: String): MenuSearchResults = coroutineScope {
        // coroutineScope returns only after any coroutines the query launches inside it have
        // finished.
        with(MenuSearchQuery(this@MenuSearchResolver, query)) { invokeSuspend() }
    }

    /**
     * Runs each alias through aliasSearchManager and concatenates the results; nothing removes an
     * item returned for several aliases.
     */
    fun searchAliases(list: List<String>, matchingType: MatchType):
                Pair<List<ZMenuItem>, HashMap<String, FuzzyMatch>> {
        val fallbackItems = mutableListOf<ZMenuItem>()
        val allFallbackFuzzyMatchItems = HashMap<String, FuzzyMatch>()

        list.forEach { alias ->
            val type1Results = aliasSearchManager.search(alias)

            val type1ResultsDiff = collectResults(type1Results)

            // Only non-fuzzy hits are tagged with the matching type and the alias that found them.
            type1ResultsDiff.first.forEach {
                it.menuSearchTrackingData = MenuSearchTrackingData(matchingType, alias)
            }

            fallbackItems.addAll(type1ResultsDiff.first)
            // putAll replaces rather than merges, so when two aliases fuzzily match the same text,
            // the later alias's FuzzyMatch wins.
            allFallbackFuzzyMatchItems.putAll(type1ResultsDiff.second)

        }
        return Pair(fallbackItems, allFallbackFuzzyMatchItems)
    }

    fun <T>collectResults(
        results: List<OfflineSearchResult<T>>
    ): Pair<ArrayList<T>, HashMap<String, FuzzyMatch>> {

        val outputListExcludingFuzzy = ArrayList<T>()
        val allFuzzyMatchItems: HashMap<String, FuzzyMatch> = hashMapOf()

        results.forEach { result->
            var isExactOnly = true

            // A result counts as fuzzy-only when every matcher other than FUZZY_MATCHER scored
            // exactly 0.0. For example, {FUZZY: 0.7, other: 0.0} is fuzzy-only, while {other: 1.2}
            // goes to the output list.
            result.scoreDataPerQueryMatcher.forEach { (queryMatcherIdentifier, scoreData) ->
                if(queryMatcherIdentifier != QueryMatcherIdentifier.FUZZY_MATCHER && scoreData.score != 0.0){
                    isExactOnly = false
                    // This only skips to the next entry; the flag stays false once it has been
                    // cleared.
                    return@forEach
                }
            }

            if(isExactOnly) {
                // A fuzzy-only result without FuzzyMatcherScoreData, including one with no scores
                // at all, is dropped from both outputs.
                val scoreData = result.scoreDataPerQueryMatcher[QueryMatcherIdentifier.FUZZY_MATCHER] as? FuzzyMatcherScoreData
                scoreData?.let {
                    val fuzzyText = it.fuzzyTextMatched

                    val existingFuzzyItems = allFuzzyMatchItems[it.fuzzyTextMatched]
                        ?: FuzzyMatch(fuzzyText, ArrayList())

                    val entity  = result.document.data
                    // A document that is not a ZMenuItem still creates or keeps the map entry,
                    // with nothing added to matchedItems.
                    if (entity is ZMenuItem) {
                        existingFuzzyItems.matchedItems.add(entity)
                    }

                    allFuzzyMatchItems[fuzzyText] = existingFuzzyItems
                }
            } else{
                outputListExcludingFuzzy.add(result.document.data)
            }
        }

        return Pair(outputListExcludingFuzzy, allFuzzyMatchItems)
    }
}
