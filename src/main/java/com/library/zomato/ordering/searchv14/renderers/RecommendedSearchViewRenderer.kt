/*
 * Wraps recommended-search autosuggest data so it can sit in a universal recycler list.
 */
package com.library.zomato.ordering.searchv14.renderers

import com.library.zomato.ordering.searchv14.data.AutoSuggestData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class RecommendedSearchViewRenderer {

    data class Data(val data: AutoSuggestData.RecommendedSearchData) : UniversalRvData

}
