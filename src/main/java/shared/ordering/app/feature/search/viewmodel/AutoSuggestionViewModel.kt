package shared.ordering.app.feature.search.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.http.Callback
import app.search.data.SearchDataSource
import com.library.zomato.ordering.searchv14.data.AutoSuggestionStateProviderData
import com.library.zomato.ordering.searchv14.data.SearchBlankStateAPIResponse
import com.library.zomato.ordering.searchv14.data.SearchData
import com.zomato.commons.network.Resource
import com.zomato.ui.lib.organisms.snippets.mellavio.base.BaseMellaVio

/**
 * State of the auto-suggestion tabs screen: loads the blank state once and exposes its tab strip.
 * [resourceStatus] goes loading, then success or error; [emptyState] fires when the blank state
 * carries no tabs, and the screen then shows a single suggestion list.
 */
class AutoSuggestionViewModel(
    private val dataSource: SearchDataSource,
    private val preloadedResponse: SearchBlankStateAPIResponse?
) : ViewModel() {

    class Factory(
        private val dataSource: SearchDataSource,
        private val preloadedResponse: SearchBlankStateAPIResponse?
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            AutoSuggestionViewModel(dataSource, preloadedResponse) as T
    }

    private val _blankStateResponse = MutableLiveData<SearchBlankStateAPIResponse>()
    val blankStateResponse: LiveData<SearchBlankStateAPIResponse> = _blankStateResponse

    private val _mellaVio = MutableLiveData<BaseMellaVio?>()
    val mellaVio: LiveData<BaseMellaVio?> = _mellaVio

    private val _emptyState = MutableLiveData<Void?>()
    val emptyState: LiveData<Void?> = _emptyState

    private val _resourceStatus = MutableLiveData<Resource<*>?>()
    val resourceStatus: LiveData<Resource<*>?> = _resourceStatus

    var stateProviderData: AutoSuggestionStateProviderData? = null

    private var strippedFilterInfo: SearchData.StrippedFilterInfo? = null
    private var extraQueryParams: HashMap<String, String>? = null

    fun setStrippedFilterInfo(info: SearchData.StrippedFilterInfo?) {
        strippedFilterInfo = info
    }

    fun setExtraQueryParams(params: HashMap<String, String>?) {
        extraQueryParams = params
    }

    /** Uses the response handed in at construction when there is one, else loads it. */
    fun fetchInitialData() {
        val preloaded = preloadedResponse
        if (preloaded != null) {
            onBlankState(preloaded)
        } else {
            loadData()
        }
    }

    fun loadData() {
        _resourceStatus.value = Resource.loading<Any>()
        dataSource.fetchBlankState(buildQueryMap(), object : Callback<SearchBlankStateAPIResponse> {
            override fun onSuccess(response: SearchBlankStateAPIResponse) {
                onBlankState(response)
            }

            override fun onFailure(t: Throwable?) {
                _resourceStatus.value = Resource.error<Any>(t?.message)
            }
        }, null)
    }

    private fun onBlankState(response: SearchBlankStateAPIResponse) {
        _blankStateResponse.value = response
        val tabs = response.tabData?.mellaVio?.snippetData as? BaseMellaVio
        if (tabs?.items.isNullOrEmpty()) {
            _emptyState.value = null
        }
        _mellaVio.value = tabs
        _resourceStatus.value = Resource.success(response)
    }

    /** The stripped filter goes out under its key with its values; extra params are added as given. */
    private fun buildQueryMap(): Map<String, Any?> {
        val map = HashMap<String, Any?>()
        strippedFilterInfo?.let { map[it.filterKey] = ArrayList(it.filterSet) }
        extraQueryParams?.let { map.putAll(it) }
        return map
    }
}
