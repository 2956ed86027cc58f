package app.ordering.lib.core.order.address.editor.viewmodel

import android.location.Location
import androidx.lifecycle.LiveData
import app.address.viewmodel.AddressSearchContract
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.DialogActionItem

/**
 * The save-address editor (SaveAddressFragment): the address form's contract (its layout binds it)
 * plus the screen's own events.
 */
interface SaveAddressViewModelContract : AddressSearchContract {
    /** The mapless flow has no map to pick a point on, so it needs the device location. */
    val isLocationRequired: Boolean
    val isMapless: Boolean
    val closeEvent: LiveData<Boolean>
    val openSearchEvent: LiveData<LocationSearchActivityStarterConfig>
    val loadingEvent: LiveData<Boolean>
    val updatedItems: LiveData<List<UniversalRvData>>
    val actionEvent: LiveData<ActionItemData>
    val scrollToPositionEvent: LiveData<Int>
    val toastEvent: LiveData<String>
    /** The row of the chosen address tag, if any. */
    val selectedItem: UniversalRvData?

    fun handleActionClick(actionType: String?, fromUser: Boolean): Boolean
    fun onAlertPositiveActionClick(item: DialogActionItem?)
    fun onAlertNegativeActionClick(item: DialogActionItem?)
    fun onAddressReceived(address: String)
    fun onLocationFetched(location: Location)
}
