package app.contacts.api

import retrofit2.Call
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * Posts a contact-picker action to the url its ApiCallActionData names; the answer may carry an
 * alert to show before the order continues.
 */
interface ContactAlertApi {
    @FormUrlEncoded
    @POST
    fun postAction(@Url url: String, @FieldMap fields: Map<String, String>, @QueryMap map: Map<String, String>): Call<ContactAlertResponse>
}
