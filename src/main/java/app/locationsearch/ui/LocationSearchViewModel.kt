/*
 * Contract for the location search view model. UI code reads its state through LiveData and
 * one-shot SingleLiveEvent streams. It drives the model through query, location, address and
 * load-state calls. Because it extends LocationSearchAdapter.Listener, the same object also
 * receives the search adapter's item callbacks, so list clicks and screen events reach one place.
 */
package app.locationsearch.ui

import android.location.Location
import androidx.lifecycle.LiveData
import app.analytics2.SingleLiveEvent
import app.location.model.LocationMapFooter
import app.location.search.adapter.LocationSearchAdapter
import app.base.items.SearchItem
import com.library.zomato.ordering.data.UserAddress
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.location.search.ResultType
import com.library.zomato.ordering.order.address.v2.AddressResultModel
import com.library.zomato.ordering.order.address.v2.models.FooterData
import com.library.zomato.ordering.order.address.v2.models.LocationFromLatLngResponse
import com.library.zomato.ordering.order.address.v2.models.MessageData
import com.library.zomato.ordering.order.address.v2.models.PinLocationInfo
import com.library.zomato.ordering.order.address.v2.views.ConfirmLocationFragment
import com.zomato.commons.network.LoadState
import com.zomato.ui.atomiclib.data.button.ButtonData

interface LocationSearchViewModel : LocationSearchAdapter.Listener {
    fun hasCurrentLocation(): Boolean

    fun showCurrentLocationProgress()

    fun getLocationAccessEvent(): SingleLiveEvent<Boolean>

    fun setSearchQuery(query: String?)

    fun onSearchTextChanged(query: String)

    fun isLoading(): Boolean

    fun getLoadStateEvent(): LiveData<Pair<Int, LoadState>>

    fun onAddressSelected(userAddress: UserAddress)

    fun getSaveAddressEvent(): LiveData<Boolean>

    fun clearSearch()

    fun getZomatoLocationEvent(): SingleLiveEvent<ZomatoLocation>

    fun getSearchItems(): LiveData<LocationMapFooter>

    /**
     * A Void-typed event carries no payload, so observers can only react to the signal itself.
     */
    fun getBackPressEvent(): SingleLiveEvent<Void>

    /**
     * isFallbackLocation defaults to false. A default declared in a Kotlin interface is fixed here
     * and implementations cannot redeclare it, so callers may omit the argument.
     */
    fun setCurrentLocation(currentLocation: Location?, isFallbackLocation: Boolean = false)

    fun updateLocation(location: Location?, isError: Boolean)

    fun getInitModelEvent(): SingleLiveEvent<ConfirmLocationFragment.InitModel>

    fun getConfirmLocationNavEvent(): SingleLiveEvent<ConfirmLocationFragment.InitModel>

    /**
     * The init model is nullable while the Location is not, so a location can be delivered without
     * a model.
     */
    fun getInitModelAndLocationEvent(): SingleLiveEvent<Pair<ConfirmLocationFragment.InitModel?, Location>>

    fun onLoadStateChanged(state: LoadState, type: Int)

    fun getSearchResults(): LiveData<List<SearchItem>>

    fun getSelectedLocation(): LiveData<SearchItem>

    fun getFooterData(): LiveData<FooterData>

    fun getButtonData(): LiveData<ButtonData>

    fun getLocationFromLatLng(): LiveData<LocationFromLatLngResponse>

    fun getPinLocationInfo(): LiveData<PinLocationInfo>

    fun onAddressResult(addressModel: AddressResultModel)

    fun getClearEvent(): SingleLiveEvent<Void>

    fun getSearchHint(): String?

    fun getTitle(): String

    fun getAddressText(): String

    /**
     * The result is nullable, so callers must handle a missing index.
     */
    fun getSelectedIndex(visibility: Boolean, siteId: String?): Int?

    fun getAddressSavedEvent(): SingleLiveEvent<Boolean>

    fun isSaveAddressVisible(): Boolean

    /**
     * Both result events pair a payload with a ResultType, which is the shape
     * LocationResultObserver casts to when routing INTERNAL and EXTERNAL results.
     */
    fun getResultEvent(): SingleLiveEvent<Pair<ZomatoLocation, ResultType>>

    fun getAddressResultEvent(): SingleLiveEvent<Pair<AddressResultModel, ResultType>>

    fun getLocationNameEvent(): SingleLiveEvent<String>

    fun getLocationNames(): LiveData<Pair<String, String>>

    fun resetState()

    fun getMessageData(): LiveData<MessageData>

    fun getErrorMessage(): LiveData<MessageData>

    fun setupViews()

    fun setProgressVisible(visible: Boolean)
}
