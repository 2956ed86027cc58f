package app.contacts.api

import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.orderForSomeOne.data.AllContactDetails
import com.library.zomato.ordering.orderForSomeOne.data.ContactSectionItem
import com.library.zomato.ordering.orderForSomeOne.data.request.AddContactRequestDTO
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData

/**
 * The order-for-someone phonebook: each request's outcome arrives as a [Resource] on its LiveData
 * (the contact list, an added contact, a deleted contact, the instruction alert for the chosen one).
 */
interface ContactRepository {
    val contactDetails: MutableLiveData<Resource<AllContactDetails>>
    val addContactResult: MutableLiveData<Resource<ContactSectionItem>>
    val deleteContactResult: MutableLiveData<Resource<ContactSectionItem>>
    val alertResult: MutableLiveData<Resource<AlertData>>

    fun fetchContactDetails(action: ApiCallActionData?, source: String, contactId: String?, campaignId: String?)
    fun addContact(request: AddContactRequestDTO)
    fun deleteContact(item: ContactSectionItem?)
    fun markContactDeleted(item: ContactSectionItem)
    fun getActiveContact(): ContactSectionItem?
    fun fetchInstructionAlert(action: ApiCallActionData, orderId: String?, contactId: String?)
}
