/*
 * Turns a search API response into recycler rows and builds the horizontal filter-pill row. map
 * passes the response's results, the FilterInfo from options and the tab's mellaVio snippet to
 * curateResults, which delegates to SnippetCurator.convertSnippetList. buildPillsData separately
 * assembles pills from rail filters, optionally led by the filter dialog button. It always returns
 * a HorizontalPillRvData tagged as mixed pills.
 */
package com.library.zomato.ordering.searchv14.source.curators

import app.search.autosuggest.mapping.DataMapper
import app.search.autosuggest.mapping.SnippetCurator
import com.library.zomato.ordering.searchv14.data.HorizontalPillRvData
import com.library.zomato.ordering.searchv14.data.SearchAPIResponse
import com.library.zomato.ordering.searchv14.data.SearchData
import com.library.zomato.ordering.searchv14.filterv14.data.FilterObject
import com.library.zomato.ordering.searchv14.renderers.PillRenderer
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.mellavio.base.BaseMellaVio
import com.zomato.ui.lib.snippets.SnippetResponseData

class SearchResultCurator : DataMapper<SearchAPIResponse> {

    companion object {

        fun curateResults(
            results: List<SnippetResponseData>?,
            filterInfo: SearchData.FilterInfo?,
            isRefreshPageSource: Boolean = false,
            mellaVio: BaseMellaVio? = null
        ): List<UniversalRvData> = SnippetCurator.convertSnippetList(
            snippetDataList = results,
            filterInfo = filterInfo,
            isRefreshPageSource = isRefreshPageSource,
            mellaVio = mellaVio
        )

        /**
         * If filterInfo is null or railFilters is empty, no pills are added, not even the filter
         * button, and the result holds an empty list. With null filterInfo, the leading and
         * trailing buttons are null too.
         */
        fun buildPillsData(filterInfo: SearchData.FilterInfo?): HorizontalPillRvData {
            val pills = ArrayList<UniversalRvData>()

            filterInfo?.railFilters
                ?.takeIf(List<FilterObject.FilterItem>::isNotEmpty)
                ?.let { suggestedFilters ->
                    filterInfo.filterDialogObject?.filterButtonState?.let {
                        // This clears the prefix icon on the filterButtonState object itself, so
                        // the change persists on filterInfo beyond this call.
                        it.textData?.prefixIcon = null
                        pills.add(PillRenderer.PillData(it))
                    }
                    // Index is taken before filtering, so hidden pills keep their slot in the position count
                    suggestedFilters
                        .asSequence()
                        .withIndex()
                        .filterNot { it.value.isHidden }
                        .forEach { (index, filter) ->
                            filter.apply {
                                // For rail filters [A, hidden B, C], A gets position 0 and C gets
                                // 2. These fields are written onto the filter objects themselves.
                                originalSuggestedPosition = index
                                colorConfig = filterInfo.railFilterColorConfig
                            }
                            pills.add(PillRenderer.PillData(filter))
                        }
                }

            return HorizontalPillRvData(
                pills,
                filterInfo?.filterDialogObject?.leadingFilterButtonState,
                filterInfo?.filterDialogObject?.trailingFilterButtonState,
                listType = PillsListType.MIXED_PILLS.name
            )

        }
    }

    /**
     * Options of any type other than FilterInfo become a null filterInfo; the tab snippet is
     * passed only if it is a BaseMellaVio.
     */
    override fun map(data: SearchAPIResponse, options: Any?): List<UniversalRvData> {
        // The results are copied into a fresh ArrayList, so the caller gets a list separate from
        // the one curateResults returned.
        val content = ArrayList<UniversalRvData>()
        content.addAll(
            curateResults(
                data.results,
                filterInfo = options as? SearchData.FilterInfo,
                mellaVio = data.tabData?.mellaVio?.snippetData as? BaseMellaVio
            )
        )
        return content
    }

    /**
     * buildPillsData stores the name string of MIXED_PILLS as the list type, not the enum value
     * itself.
     */
    enum class PillsListType {
        MIXED_PILLS,
        SUGGESTED_PILLS,
        APPLIED_PILLS
    }
}
