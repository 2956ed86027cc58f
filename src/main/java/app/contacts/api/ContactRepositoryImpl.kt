/*
 * Implements the order-for-someone contact calls over two Retrofit services that are created
 * lazily: the contact endpoints and the alert action endpoint. Each network method sets its own
 * LiveData to loading, enqueues its call, and sets success or error from the callback. The version
 * map goes with every request. The last selected item of the contact list is remembered as the
 * active contact. markContactDeleted and getActiveContact keep that contact in step, so a contact
 * flagged deleted is never returned as active.
 */
package app.contacts.api

import androidx.lifecycle.MutableLiveData
import app.auth.token.NetworkUtils
import app.order.phonebook.ContactApi
import com.google.gson.Gson
import com.library.zomato.ordering.orderForSomeOne.data.AllContactDetails
import com.library.zomato.ordering.orderForSomeOne.data.AllContactDetailsWrapper
import com.library.zomato.ordering.orderForSomeOne.data.ContactSectionItem
import com.library.zomato.ordering.orderForSomeOne.data.ContactSectionItemWrapper
import com.library.zomato.ordering.orderForSomeOne.data.request.AddContactRequestDTO
import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * [ContactRepository] over the phonebook endpoints of [ContactApi]. Each request first publishes
 * loading, then success or an error carrying the server's message.
 */
class ContactRepositoryImpl : ContactRepository {

    /**
     * Lazy, so each service is created on its first request rather than when the repository is
     * built.
     */
    private val api: ContactApi by lazy { RetrofitHelper.createService(ContactApi::class.java) }
    private val alertApi: ContactAlertApi by lazy { RetrofitHelper.createService(ContactAlertApi::class.java) }

    /**
     * Each call type has its own LiveData, so an add in flight doesn't disturb the list's state.
     */
    override val contactDetails = MutableLiveData<Resource<AllContactDetails>>()
    override val addContactResult = MutableLiveData<Resource<ContactSectionItem>>()
    override val deleteContactResult = MutableLiveData<Resource<ContactSectionItem>>()
    override val alertResult = MutableLiveData<Resource<AlertData>>()

    /** The contact the server marked selected in the last contact list. */
    private var activeContact: ContactSectionItem? = null

    /**
     * continueAction is not sent; a null contactId goes out as an empty string.
     */
    override fun fetchContactDetails(continueAction: ApiCallActionData?, source: String, contactId: String?, postbackParams: String?) {
        // The callbacks set value directly; Retrofit on Android delivers enqueue callbacks on the
        // main thread, where setValue is allowed.
        contactDetails.value = Resource.loading()
        api.getAllContacts(source, contactId ?: "", postbackParams, NetworkUtils.getVersionMap())
            .enqueue(object : Callback<AllContactDetailsWrapper> {
                override fun onResponse(call: Call<AllContactDetailsWrapper>, response: Response<AllContactDetailsWrapper>) {
                    val details = response.body()?.allContactDetails
                    // A non-2xx answer or a body without details becomes an error with no message,
                    // unlike add and alert, which pass on the server's message.
                    if (!response.isSuccessful || details == null) {
                        contactDetails.value = Resource.error()
                        return
                    }
                    // Flattens every section's items (a null items list counts as empty) and takes
                    // the last one marked selected. For example, sections [A selected] and [B, C
                    // selected] give C. With no selected item or no results, the active contact
                    // becomes null.
                    activeContact = details.results?.flatMap { it.items ?: emptyList<ContactSectionItem>() }?.lastOrNull { it.isSelected }
                    contactDetails.value = Resource.success(details)
                }

                override fun onFailure(call: Call<AllContactDetailsWrapper>, t: Throwable) {
                    contactDetails.value = Resource.error()
                }
            })
    }

    override fun addContact(request: AddContactRequestDTO) {
        addContactResult.value = Resource.loading()
        // The request body is a one-element JSON array holding the DTO.
        api.addContacts(Gson().toJson(listOf(request)), NetworkUtils.getVersionMap())
            .enqueue(object : Callback<ContactSectionItemWrapper> {
                override fun onResponse(call: Call<ContactSectionItemWrapper>, response: Response<ContactSectionItemWrapper>) {
                    val wrapper = response.body()
                    val item = wrapper?.contactSectionItem
                    // Success needs a 2xx answer, a body whose own status says success, and an
                    // item. The new contact is marked selected before it is published.
                    if (response.isSuccessful && wrapper != null && wrapper.isSuccess() && item != null) {
                        item.isSelected = true
                        addContactResult.value = Resource.success(item)
                    } else {
                        // Carries the server's message when a body came back, otherwise null.
                        addContactResult.value = Resource.error(wrapper?.message)
                    }
                }

                override fun onFailure(call: Call<ContactSectionItemWrapper>, t: Throwable) {
                    addContactResult.value = Resource.error()
                }
            })
    }

    override fun deleteContact(item: ContactSectionItem?) {
        // A null item or id returns before loading is published, so deleteContactResult stays as
        // it was.
        val id = item?.id ?: return
        deleteContactResult.value = Resource.loading()
        api.deleteContacts(Gson().toJson(listOf(id)), NetworkUtils.getVersionMap())
            .enqueue(object : Callback<Any> {
                override fun onResponse(call: Call<Any>, response: Response<Any>) {
                    // Success republishes the item that was passed in; the response body is not
                    // read.
                    deleteContactResult.value = if (response.isSuccessful) Resource.success(item) else Resource.error()
                }

                override fun onFailure(call: Call<Any>, t: Throwable) {
                    deleteContactResult.value = Resource.error()
                }
            })
    }

    /**
     * Only flags the item locally, with no request. Matching by id also clears the active contact
     * when it is a different instance of the same contact.
     */
    override fun markContactDeleted(item: ContactSectionItem) {
        item.isContactDeleted = true
        if (activeContact?.id == item.id) {
            activeContact = null
        }
    }

    /**
     * Also hides an active contact flagged deleted on its own instance.
     */
    override fun getActiveContact(): ContactSectionItem? = activeContact?.takeIf { !it.isContactDeleted }

    override fun fetchInstructionAlert(action: ApiCallActionData, orderId: String?, contactId: String?) {
        // Without a url nothing is sent, and alertResult stays unchanged.
        val url = action.url ?: return
        val fields = HashMap<String, String>()
        // Only non-null values become form fields; for example, an orderId with no postBody or
        // contactId sends just order_id.
        action.postBody?.let { fields["postback_params"] = it }
        orderId?.let { fields["order_id"] = it }
        contactId?.let { fields["contact_id"] = it }
        alertResult.value = Resource.loading()
        alertApi.postAction(url, fields, NetworkUtils.getVersionMap())
            .enqueue(object : Callback<ContactAlertResponse> {
                override fun onResponse(call: Call<ContactAlertResponse>, response: Response<ContactAlertResponse>) {
                    val body = response.body()
                    val alert = body?.alertData
                    // Success needs a 2xx answer, isSuccess (a missing status counts as success)
                    // and alert data; a success status without an alert is reported as an error.
                    alertResult.value = if (response.isSuccessful && body != null && body.isSuccess() && alert != null) {
                        Resource.success(alert)
                    } else {
                        Resource.error(body?.message)
                    }
                }

                override fun onFailure(call: Call<ContactAlertResponse>, t: Throwable) {
                    alertResult.value = Resource.error()
                }
            })
    }
}
