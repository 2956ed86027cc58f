package app.signup

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** Signs the user up for the membership's waiting list with an email and phone number. */
interface SignupApi {
    @FormUrlEncoded
    @POST("gold/signup")
    fun signUp(
        @Field("email") email: String,
        @Field("phone") phone: String,
        @Field("city_id") cityId: Int,
        @Field("source") source: Int,
        @FieldMap versionMap: Map<String, String>
    ): Call<SignupResponse>
}
