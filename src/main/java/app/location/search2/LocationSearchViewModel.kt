package app.location.search2

import androidx.lifecycle.LiveData

import com.library.zomato.ordering.data.UserAddress
import com.library.zomato.ordering.location.model.CountryModel
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig
import com.library.zomato.ordering.location.search.ResultType
import com.library.zomato.ordering.location.search.api.TopSearchSnippet
import com.library.zomato.ordering.location.search.api.TopSearchSnippetV2
import com.library.zomato.ordering.location.search.recyclerview.data.LocationItemData
import com.library.zomato.ordering.order.address.v2.AddressResultModel
import com.library.zomato.ordering.order.address.v2.models.FooterData
import com.library.zomato.ordering.order.address.v2.models.LocationFromLatLngResponse
import com.library.zomato.ordering.order.address.v2.models.MessageData
import com.library.zomato.ordering.order.address.v2.models.PinLocationInfo
import com.zomato.commons.network.LoadState
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.button.ButtonData

import app.location.model.LocationMapFooter
import app.order.network.CartActionListener
import app.analytics2.SingleLiveEvent

import kotlin.Pair

/**
 * Contract between the location search screen and its state holder. It also receives cart actions,
 * because it extends CartActionListener.
 */
interface LocationSearchViewModel : CartActionListener {
    fun clearSearch()
    fun onLocationSelected(item: LocationItemData)
    fun onAddressResult(result: AddressResultModel)
    fun onQueryChanged(query: String)
    fun refreshPinLocation()
    fun isDeliverable(location: ZomatoLocation): Boolean
    fun removeAddressAt(index: Int)
    fun setRefreshing(refreshing: Boolean)
    fun hasLocationPermission(): Boolean
    /**
     * This is a suspending call, so it must run in a coroutine. Results reach the screen through
     * the LiveData members below, not through a return value.
     */
    suspend fun fetchLocations()

    val currentQuery: String?
    val cityName: String?
    val locationName: String?
    val resId: Int?
    val placeId: String?
    val isEditMode: Boolean
    val isInputEmpty: Boolean
    /**
     * Typed as Void, so the event carries no payload and only its arrival matters.
     */
    val navigationEvents: SingleLiveEvent<Void>
    val isSearchFocused: Boolean
    val searchParams: LiveData<SearchParams>
    val itemCount: Int
    val resultType: ResultType?
    val isSearchActive: Boolean
    val isSearchEnabled: Boolean
    /**
     * Both the holder and its value are nullable. Observers must handle a missing LiveData as well
     * as a null selection.
     */
    val selectedItem: LiveData<LocationItemData?>?
    val reverseGeocodeResponse: LiveData<LocationFromLatLngResponse?>?
    val titleAndSubtitle: LiveData<Pair<String, String>>
    /**
     * There are three levels of absence here: a null holder, a null Resource, or a Resource whose
     * state is not yet a loaded list.
     */
    val countries: LiveData<Resource<List<CountryModel>>?>?
    val queryEvents: SingleLiveEvent<String>
    val pinLocationInfo: LiveData<PinLocationInfo>?
    val isCurrentLocationAvailable: Boolean
    val savedAddresses: LiveData<List<UserAddress>>?
    val buttonData: LiveData<ButtonData>?
    val footerData: LiveData<FooterData>?
    val headerMessage: LiveData<MessageData>?
    val footerMessage: LiveData<MessageData>?
    val isFetching: Boolean
    val isRetryVisible: Boolean
    val topSnippets: List<TopSearchSnippet>?
    val topSnippetsV2: List<TopSearchSnippetV2>
    val starterConfig: LocationSearchActivityStarterConfig?
    val isGpsEnabled: Boolean
    val loadState: LiveData<Pair<Int, LoadState>>
    val errorState: LiveData<LocationMapFooter?>
}
