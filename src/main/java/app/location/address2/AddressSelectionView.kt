/*
 * Declares the contract between an address-selection screen and the model behind it. LiveData
 * members expose state the screen observes: save enablement, search hint, formatted address, load,
 * loading and result states, pending event and action item. The functions carry user input back
 * in, such as tag edits, device location, search text, address lines, and the save or confirm
 * presses.
 */
package app.location.address2

import android.location.Location
import androidx.lifecycle.LiveData
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig
import com.library.zomato.ordering.order.address.v2.AddressResultModel
import com.library.zomato.ordering.order.address.v2.models.AddressTag
import com.zomato.commons.network.LoadState
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

interface AddressSelectionView {
    val resultModel: AddressResultModel
    val pendingEvent: LiveData<String?>
    val saveEnabled: LiveData<Boolean?>
    fun onTagTextChanged(addressTag: AddressTag?, flag: String?)
    fun onDeviceLocation(location: Location?)
    fun onConfirmClicked()
    fun updateSearchQuery(charSequence: String?, flag: Boolean)
    val searchHint: LiveData<String?>
    val searchConfig: LocationSearchActivityStarterConfig
    fun refreshLocation()
    val formattedAddress: LiveData<String?>
    fun updateAddressDetails(first: String?, second: String?)
    fun getTagIndex(tag: String?): Int
    fun selectAddressTag(tag: AddressTag?, flag: Boolean)
    val loadState: LiveData<LoadState?>
    val loadingVisible: LiveData<Boolean?>
    val resultState: LiveData<LoadState?>

    fun setLabels(first: String?, second: String?)
    fun setSaveVisible(flag: Boolean)
    fun saveLocation(label: String?, text: String?, defaultAddress: Boolean)
    fun setSnapped(flag: Boolean)
    /**
     * This is the read side of setSnapped. It is a plain value rather than LiveData, so no
     * observer is told when it changes.
     */
    val isSnapped: Boolean
    val items: List<UniversalRvData?>?
    val actionItem: LiveData<ActionItemData?>
    val isEditMode: Boolean
}
