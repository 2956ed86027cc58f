/*
 * Describes a search results holder that exposes results and stories as observable resources,
 * loads them through its search and story calls, and also acts as a prefetch data store.
 */
package app.search.home

import f.a.a.a.e.app.prefetch.PrefetchDataStore
import com.library.zomato.ordering.searchv14.BaseSearchResultsRepo
import com.library.zomato.ordering.searchv14.data.SearchAPIResponse
import com.library.zomato.ordering.aldaNor.data.AldaNorCollectionData
import com.library.zomato.ordering.aldaNor.data.AldaNorResponseData
import com.zomato.commons.network.Resource
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope

interface SearchResultsView : PrefetchDataStore {

    fun getSearchResults(): MutableLiveData<Resource<SearchAPIResponse>>
    fun getStories(): MutableLiveData<Resource<AldaNorResponseData>>

    /**
     * Takes a story id with an optional request body.
     */
    fun getZStoryDetails(storyId: String, postBody: String?)
    fun setStories(stories: List<AldaNorCollectionData>)

    fun search(requestData: BaseSearchResultsRepo.SearchResultsAPIRequestData)

    fun setScope(scope: CoroutineScope?)
}
