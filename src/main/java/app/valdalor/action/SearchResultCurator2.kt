/*
 * Maps a listing response into recycler-view rows by passing its snippets to
 * SearchResultCurator.curateResults and copying the curated rows into a new list.
 */
package app.valdalor.action

import app.client.core.user.genericlisting.model.GenericListingResponse
import app.search.autosuggest.mapping.DataMapper
import com.library.zomato.ordering.searchv14.source.curators.SearchResultCurator
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class SearchResultCurator2 : DataMapper<Any?> {
    override fun map(input: Any?, index: Any?): List<UniversalRvData> {
        // The cast is to a non-null type, so a null input or any input other than a
        // GenericListingResponse throws ClassCastException.
        val response = input as GenericListingResponse
        val list = ArrayList<UniversalRvData>()
        val restaurantList = SearchResultCurator.curateResults(response.snippets, null)

        list.addAll(restaurantList)
        return list
    }

}
