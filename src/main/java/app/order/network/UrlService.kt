/*
 * Posts bodies to caller-chosen endpoints and returns untyped replies. The two @Url methods take a
 * URL that may be absolute, and that URL then replaces the base URL.
 */
package app.order.network

import com.google.gson.JsonElement
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Url
import okhttp3.FormBody
import okhttp3.RequestBody

interface UrlService {
    @POST
    fun postProtoToUrl(@Url url: String, @Body apiRequestBody: RequestBody): Call<JsonElement>

    @POST
    fun postJsonToUrl(@Url url: String, @Body apiRequestBody: FormBody): Call<JsonElement>

    /**
     * With encoded = true, slashes in url are kept, so it can be a multi-segment path relative to
     * the base URL.
     */
    @POST("{url}")
    @FormUrlEncoded
    fun postEncodedToUrl(@Path(value = "url", encoded = true) url: String, @FieldMap fields: Map<String, String>): Call<Any>
}
