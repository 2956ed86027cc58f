/*
 * Declares what a contact-picking screen's view model exposes: observable state for the screen to
 * watch, and operations to select, remove, add, clear or reset contacts and run API actions. Most
 * state is MutableLiveData, so holders of the interface can post values as well as observe them.
 */
package app.ordering.someone.viewmodel

import com.library.zomato.ordering.orderForSomeOne.data.ContactSectionItem
import com.library.zomato.ordering.orderForSomeOne.data.OrderForSomeOneHeaderData
import com.library.zomato.ordering.orderForSomeOne.data.request.AddContactRequestDTO
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import app.analytics2.Resource2
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlin.Pair

interface OrderForSomeOneViewModel {
    val headerData: MutableLiveData<OrderForSomeOneHeaderData?>
    val contactList: LiveData<ArrayList<UniversalRvData>?>
    val sectionItems: LiveData<UniversalRvData?>
    val contactItems: LiveData<UniversalRvData?>
    val contactUpdates: MutableLiveData<UniversalRvData?>
    val buttonData: MutableLiveData<ButtonData?>
    val overlayData: MutableLiveData<NitroOverlayData?>
    val refreshState: MutableLiveData<Boolean>
    val loadingState: MutableLiveData<Boolean>
    val visibilityFlag: MutableLiveData<Boolean>
    /**
     * The AlertData and optional string are wrapped in Resource2, and each layer is nullable, so
     * observers must handle null at every level.
     */
    val alertState: LiveData<Resource2<Pair<AlertData, String?>?>?>
    /**
     * These two flags are plain values, not LiveData, so changes are not pushed to observers.
     */
    val isSecondaryEnabled: Boolean
    val isAddContactEnabled: Boolean
    val errorMessage: MutableLiveData<String?>
    /**
     * Contact arguments are nullable, so implementations must decide what a null selection or
     * removal means.
     */
    fun selectContact(contact: ContactSectionItem?)
    fun removeContact(contact: ContactSectionItem?)
    fun formatContactText(contact: String): String
    fun setLoading(isVisible: Boolean)
    fun handleApiAction(action: ApiCallActionData?)
    fun clearContacts()
    fun addContact(request: AddContactRequestDTO?)
    fun resetContacts()
    val requestState: MutableLiveData<Resource2<Boolean?>?>
    val toastMessage: MutableLiveData<String>
}
