package app.contacts.api

import androidx.lifecycle.LiveData
import com.library.zomato.ordering.orderForSomeOne.data.AllContactDetails
import com.library.zomato.ordering.orderForSomeOne.data.ContactSectionItem
import com.library.zomato.ordering.orderForSomeOne.data.request.AddContactRequestDTO
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData

/**
 * Phonebook contacts of the order-for-someone picker: each call reports through its LiveData.
 */
interface ContactRepository {
    val contactDetails: LiveData<Resource<AllContactDetails>>
    val addContactResult: LiveData<Resource<ContactSectionItem>>
    val deleteContactResult: LiveData<Resource<ContactSectionItem>>
    val alertResult: LiveData<Resource<AlertData>>

    /** The picker's contact list; [continueAction] is what runs once a contact is chosen, not sent here. */
    fun fetchContactDetails(continueAction: ApiCallActionData?, source: String, contactId: String?, postbackParams: String?)
    fun addContact(request: AddContactRequestDTO)
    fun deleteContact(item: ContactSectionItem?)
    fun markContactDeleted(item: ContactSectionItem)
    fun getActiveContact(): ContactSectionItem?
    fun fetchInstructionAlert(action: ApiCallActionData, orderId: String?, contactId: String?)
}
