/*
 * Declares the two cover photo endpoints as Retrofit calls: a GET that loads the cover photo data
 * and a form-encoded POST that selects one photo by its id.
 */
package app.lorsavel.network

import app.lorsavel.network.model.CoverPhotoResponse
import app.lorsavel.network.model.CoverPhotoUpdateResponse
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

interface CoverPhotoApi {
    @GET("user_cover_photo/get")
    fun getCoverPhoto(): Call<CoverPhotoResponse>

    @POST("user_cover_photo/set")
    @FormUrlEncoded
    fun setCoverPhoto(@Field("ucp_id") ucpId: String?): Call<CoverPhotoUpdateResponse>
}
