package app.contacts.api

import androidx.lifecycle.MutableLiveData
import app.order.phonebook.ContactApi
import com.google.gson.Gson
import com.library.zomato.ordering.crystalrevolution.data.InstructionResponse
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
 * [ContactRepository] over the phonebook API. Each call posts LOADING where the screen shows a
 * loader, then SUCCESS with the data or ERROR (with the server's message when it sent one). The
 * active contact is the one the last contact list marked selected.
 */
class ContactRepositoryImpl(
    private val api: ContactApi = RetrofitHelper.createService(ContactApi::class.java),
    private val instructionApi: ContactInstructionApi = RetrofitHelper.createService(ContactInstructionApi::class.java)
) : ContactRepository {

    override val contactDetails = MutableLiveData<Resource<AllContactDetails>>()
    override val addContactResult = MutableLiveData<Resource<ContactSectionItem>>()
    override val deleteContactResult = MutableLiveData<Resource<ContactSectionItem>>()
    override val alertResult = MutableLiveData<Resource<AlertData>>()

    private var activeContact: ContactSectionItem? = null

    override fun fetchContactDetails(action: ApiCallActionData?, source: String, contactId: String?, campaignId: String?) {
        contactDetails.value = Resource.loading()
        val params = HashMap<String, String>()
        campaignId?.let { params["campaign_id"] = it }
        api.getAllContacts(source, contactId.orEmpty(), action?.postParams, params).enqueue(object : Callback<AllContactDetailsWrapper> {
            override fun onResponse(call: Call<AllContactDetailsWrapper>, response: Response<AllContactDetailsWrapper>) {
                val details = response.body()?.allContactDetails
                if (response.isSuccessful && details != null) {
                    activeContact = details.results?.flatMap { it.items.orEmpty() }?.lastOrNull { it.isSelected }
                    contactDetails.value = Resource.success(details)
                } else {
                    contactDetails.value = Resource.error()
                }
            }

            override fun onFailure(call: Call<AllContactDetailsWrapper>, t: Throwable) {
                contactDetails.value = Resource.error()
            }
        })
    }

    override fun addContact(request: AddContactRequestDTO) {
        addContactResult.value = Resource.loading()
        api.addContacts(Gson().toJson(request), HashMap()).enqueue(object : Callback<ContactSectionItemWrapper> {
            override fun onResponse(call: Call<ContactSectionItemWrapper>, response: Response<ContactSectionItemWrapper>) {
                val body = response.body()
                val item = body?.contactSectionItem
                addContactResult.value = if (body != null && body.isSuccess() && item != null) Resource.success(item) else Resource.error(body?.message)
            }

            override fun onFailure(call: Call<ContactSectionItemWrapper>, t: Throwable) {
                addContactResult.value = Resource.error()
            }
        })
    }

    override fun deleteContact(item: ContactSectionItem?) {
        val id = item?.id ?: return
        api.deleteContacts(Gson().toJson(listOf(id)), HashMap()).enqueue(object : Callback<Any> {
            override fun onResponse(call: Call<Any>, response: Response<Any>) {
                deleteContactResult.value = if (response.isSuccessful) Resource.success(item) else Resource.error()
            }

            override fun onFailure(call: Call<Any>, t: Throwable) {
                deleteContactResult.value = Resource.error()
            }
        })
    }

    override fun markContactDeleted(item: ContactSectionItem) {
        item.isContactDeleted = true
        if (activeContact?.id == item.id) activeContact = null
    }

    override fun getActiveContact(): ContactSectionItem? = activeContact

    override fun fetchInstructionAlert(action: ApiCallActionData, orderId: String?, contactId: String?) {
        val url = action.url ?: return
        val params = HashMap<String, String>()
        orderId?.let { params["order_id"] = it }
        contactId?.let { params["contact_id"] = it }
        action.postParams?.let { params["postback_params"] = it }
        instructionApi.postInstruction(url, params).enqueue(object : Callback<InstructionResponse> {
            override fun onResponse(call: Call<InstructionResponse>, response: Response<InstructionResponse>) {
                val alert = response.body()?.alertData
                alertResult.value = if (response.isSuccessful && alert != null) Resource.success(alert) else Resource.error()
            }

            override fun onFailure(call: Call<InstructionResponse>, t: Throwable) {
                alertResult.value = Resource.error()
            }
        })
    }
}
