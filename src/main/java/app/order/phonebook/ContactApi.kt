/*
 * Declares a Retrofit service for a phonebook backend. It has one GET that fetches all contacts
 * and two form-encoded POSTs that add or delete contacts. Each method also takes a query map that
 * is merged into the URL, and returns an unexecuted Call that the caller must enqueue or execute.
 */
package app.order.phonebook

import com.library.zomato.ordering.orderForSomeOne.data.AllContactDetailsWrapper
import com.library.zomato.ordering.orderForSomeOne.data.ContactSectionItemWrapper
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface ContactApi {
    companion object {
        const val seed = 0
    }

    /**
     * post_back_params is nullable, and Retrofit leaves a null query parameter out of the URL.
     */
    @GET("user/phonebook/get_all_contacts")
    fun getAllContacts(
        @Query("source") source: String,
        @Query("contact_id") contact_id: String,
        @Query("postback_params") post_back_params: String?,
        @QueryMap map: Map<String, String>
    ): Call<AllContactDetailsWrapper>

    @FormUrlEncoded
    @POST("user/phonebook/add_contacts")
    fun addContacts(@Field("contact_details") contactDetails: String, @QueryMap map: Map<String, String>): Call<ContactSectionItemWrapper>

    @FormUrlEncoded
    @POST("user/phonebook/delete_contacts")
    fun deleteContacts(@Field("contact_ids") contactIds: String, @QueryMap map: Map<String, String>): Call<Any>
}
