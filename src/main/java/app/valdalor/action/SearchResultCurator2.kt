package app.valdalor.action

import app.client.core.user.genericlisting.model.GenericListingResponse
import app.search.autosuggest.mapping.DataMapper
import com.library.zomato.ordering.searchv14.source.curators.SearchResultCurator

/**
 * input must be a GenericListingResponse; null or any other type throws on the cast. index is
 * ignored.
 */
class SearchResultCurator2 : DataMapper {
    override fun map(input: Any?, index: Any?): List<Any> {
        val response = input as GenericListingResponse
        val list = ArrayList<Any>()
        val restaurantList = SearchResultCurator.curateResults(response.snippets)

        // Curated results are copied into a new list that this method owns.
        list.addAll(restaurantList)
        return list
    }

}
