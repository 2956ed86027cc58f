/*
 * Extends the shared event, text and tag contracts for a search-style address screen. It adds
 * loading, index, header and footer streams, a list of rows, action results wrapped in Resource2,
 * and validation calls. The screen passes device position in through updateLocation. It checks
 * input before leaving with isInputValid, validateField and hasChanges.
 */
package app.address.viewmodel

import android.location.Location
import androidx.lifecycle.LiveData
import app.analytics2.Resource2
import app.analytics2.SingleLiveEvent
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig
import com.library.zomato.ordering.order.address.v2.AddressResultModel
import com.zomato.ui.android.recyclerViews.universalRV.models.SeparatorItemData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

interface AddressSearchContract : AddressEventsContract, AddressTextFieldViewModel.AddressTextInteraction, AddressTagFieldViewModel.AddressTagInteraction {
    val loadingLD: LiveData<Boolean>
    val index: LiveData<Int>
    val headerLD: LiveData<String>
    val footerLD: LiveData<String>
    /**
     * A plain value rather than LiveData, so it is read directly and never observed.
     */
    val separatorData: SeparatorItemData
    /**
     * Editing this mutable list notifies no observer.
     */
    val items: MutableList<UniversalRvData>
    val searchConfigEvent: SingleLiveEvent<LocationSearchActivityStarterConfig>
    val navigateEventLD: LiveData<Void>
    val actionLD: LiveData<Resource2<ActionItemData>>
    val dialogLD: LiveData<Boolean>
    val addressResultEvent: SingleLiveEvent<AddressResultModel>

    fun dismissScreen()
    fun updateLocation(location: Location?)
    fun isInputValid(): Boolean
    fun hasChanges(): Boolean
    /**
     * Unlike the no-argument isInputValid, this checks a given value and also takes a showConfirm
     * flag.
     */
    fun validateField(value: String?, showConfirm: Boolean): Boolean
}
