/*
 * Retrofit declarations for two profile POSTs, each answered with a ProfileUpdateResponse;
 * Disposer's UpdateProfileTask and UploadTask run them with execute() on a background thread.
 */
package app.upload.store

import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/** The profile editor's API: the profile's fields, and a new profile photo. */
interface ProfileUpdateService {
    /**
     * Retrofit leaves a null field out of the form, so unset fields are not sent at all.
     */
    @FormUrlEncoded
    @POST("user/edit_profile")
    fun updateProfile(
        @Field("name") name: String?,
        @Field("phone") phone: String?,
        @Field("email") email: String?,
        @Field("description") description: String?,
        @Field("city") city: String?,
        @Field("city_id") cityId: String?,
        @Field("vanity_url") handle: String?,
        @FieldMap params: Map<String, String>
    ): Call<ProfileUpdateResponse>

    /**
     * One multipart part, built by the caller, carries the image bytes.
     */
    @Multipart
    @POST("user/upload_photo")
    fun uploadPhoto(@Part photo: MultipartBody.Part): Call<ProfileUpdateResponse>
}
