/*
 * Declares what the location search screen can ask of its view model. It covers commands such as
 * query changes, selection, address results and refreshes, plain getters for state read at call
 * time, and LiveData or SingleLiveEvent streams the screen observes. It extends
 * CartActionListener, so an implementation must also handle cart callbacks. No state or logic
 * lives here, and each behaviour depends on the implementing class.
 */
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
     * Suspending, so it can only be called from a coroutine or another suspend function.
     */
    suspend fun fetchLocations()

    /**
     * Plain getters such as this return a value when called and notify no one; the screen learns
     * of later changes only through the LiveData and event members.
     */
    fun getCurrentQuery(): String
    fun getCityName(): String?
    fun getLocationName(): String?
    fun getResId(): Int?
    fun getPlaceId(): String
    fun isEditMode(): Boolean
    fun isInputEmpty(): Boolean
    /**
     * Void as the type means the event carries no payload, so observers can react only to its
     * arrival.
     */
    fun getNavigationEvents(): SingleLiveEvent<Void>
    fun isSearchFocused(): Boolean
    /**
     * Emits SearchParams objects; every SearchParams constructed also becomes
     * SearchParams.current(), so the newest one can be read without observing.
     */
    fun getSearchParams(): LiveData<SearchParams>
    fun getItemCount(): Int
    fun getResultType(): ResultType
    fun isSearchActive(): Boolean
    fun isSearchEnabled(): Boolean
    fun getSelectedItem(): LiveData<LocationItemData>
    fun getReverseGeocodeResponse(): LiveData<LocationFromLatLngResponse>
    fun getTitleAndSubtitle(): LiveData<Pair<String, String>>
    /**
     * A Resource whose state is not yet a loaded list means the countries are still coming.
     */
    fun getCountries(): LiveData<Resource<List<CountryModel>>>
    fun getQueryEvents(): SingleLiveEvent<String>
    fun getPinLocationInfo(): LiveData<PinLocationInfo>
    fun isCurrentLocationAvailable(): Boolean
    fun getSavedAddresses(): LiveData<List<UserAddress>>
    fun getButtonData(): LiveData<ButtonData>
    fun getFooterData(): LiveData<FooterData>
    fun getHeaderMessage(): LiveData<MessageData>
    fun getFooterMessage(): LiveData<MessageData>
    fun isFetching(): Boolean
    fun isRetryVisible(): Boolean
    /**
     * Both snippet getters return nullable lists, so callers must handle null as well as an empty
     * list.
     */
    fun getTopSnippets(): List<TopSearchSnippet>?
    fun getTopSnippetsV2(): List<TopSearchSnippetV2>?
    fun getStarterConfig(): LocationSearchActivityStarterConfig
    fun isGpsEnabled(): Boolean
    fun getLoadState(): LiveData<Pair<Int, LoadState>>
    fun getErrorState(): LiveData<LocationMapFooter>
    /** Lifts the cap on how many saved addresses are shown at first. */
    fun setShowAllAddresses(showAll: Boolean)
}
