/*
 * Declares the Retrofit calls of the list page; each call takes its full url at call time through
 * @Url, so the client's base url is not prepended.
 */
package app.client.core.user.genericlisting.api

import app.client.core.user.genericlisting.model.DeleteDocumentRequest
import app.client.core.user.genericlisting.model.DeleteDocumentResponse
import app.client.core.user.genericlisting.model.GenericListingResponse
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

/** Calls of the server-driven list page; every url is absolute (server + page path). */
interface GenericListingApi {
    /**
     * postbackParams is sent as the postback_params query value; when it is null, Retrofit leaves
     * the parameter out.
     */
    @GET
    fun getListing(@Url url: String, @Query("postback_params") postbackParams: String?): Call<GenericListingResponse>

    @POST
    fun postListing(@Url url: String, @Body body: RequestBody): Call<GenericListingResponse>

    @POST
    fun deleteDocument(@Url url: String, @Body request: DeleteDocumentRequest): Call<DeleteDocumentResponse>
}
