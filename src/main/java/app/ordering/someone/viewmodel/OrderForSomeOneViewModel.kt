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
import androidx.lifecycle.LiveData as q
import androidx.lifecycle.MutableLiveData as s
import kotlin.Pair

interface OrderForSomeOneViewModel {
    val headerData: s<OrderForSomeOneHeaderData?>
    val contactList: q<ArrayList<UniversalRvData>?>
    val sectionItems: q<UniversalRvData?>
    val contactItems: q<UniversalRvData?>
    val contactUpdates: s<UniversalRvData?>
    val buttonData: s<ButtonData?>
    val overlayData: s<NitroOverlayData?>
    val refreshState: s<Boolean>
    val loadingState: s<Boolean>
    val visibilityFlag: s<Boolean>
    /**
     * The alert pair is wrapped in Resource2, and both the pair and the Resource2 value may be
     * null.
     */
    val alertState: q<Resource2<Pair<AlertData, String?>?>?>
    /**
     * These two flags are plain Booleans rather than observable holders, so observers get no
     * update if they change.
     */
    val isSecondaryEnabled: Boolean
    val isAddContactEnabled: Boolean
    val errorMessage: s<String?>
    /**
     * selectContact and removeContact accept null, so callers may pass a missing contact.
     */
    fun selectContact(contact: ContactSectionItem?)
    fun removeContact(contact: ContactSectionItem?)
    fun formatContactText(contact: String): String
    fun setLoading(isVisible: Boolean)
    fun handleApiAction(action: ApiCallActionData?)
    fun clearContacts()
    fun addContact(request: AddContactRequestDTO?)
    fun resetContacts()
    val requestState: s<Resource2<Boolean?>?>
    val toastMessage: s<String>
}
