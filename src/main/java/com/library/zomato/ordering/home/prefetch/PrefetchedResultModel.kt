package com.library.zomato.ordering.home.prefetch

import android.os.Parcelable
import com.library.zomato.ordering.searchv14.data.SearchAPIResponse
import com.library.zomato.ordering.searchv14.data.SearchData
import com.zomato.ui.lib.snippets.SnippetResponseData

/**
 * One cached search result of a home tab (PrefetchManager keeps one per tab id): the response and
 * its result rows, its filters, the list state to restore, and the bookkeeping of a prefetch
 * (unique id, fetch time, whether it was prefetched, is still valid and was already tracked).
 */
class PrefetchedResultModel {
    var resultId: String? = null
    var resultUniqueId: String? = null
    var searchResponse: SearchAPIResponse? = null
    var results: ArrayList<SnippetResponseData>? = null
    var filterInfo: SearchData.FilterInfo? = null
    var appliedFilterList: MutableSet<String> = HashSet()
    var currentState: Parcelable? = null
    var prefetchedAt: Long = 0L
    var isPrefetchedResult: Boolean = false
    var isValidNow: Boolean = false
    var isTracked: Boolean = false
}
