package app.contacts.api

import com.library.zomato.ordering.crystalrevolution.data.InstructionResponse
import retrofit2.Call
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * Posts the chosen contact to the URL of a continue action; the answer carries the alert to show.
 */
interface ContactInstructionApi {
    @FormUrlEncoded
    @POST
    fun postInstruction(@Url url: String, @FieldMap params: Map<String, String>): Call<InstructionResponse>
}
