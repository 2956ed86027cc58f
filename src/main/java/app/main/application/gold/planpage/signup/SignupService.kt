package app.main.application.gold.planpage.signup

import app.signup.SignupResponse
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** The plan page's signup call: email, phone, city, signup type and the action asked for. */
interface SignupService {
    @FormUrlEncoded
    @POST("gold/signup")
    fun signup(
        @Field("email") email: String,
        @Field("phone") phone: String,
        @Field("city_id") cityId: Int,
        @Field("source") type: Int,
        @Field("action") action: String,
        @FieldMap params: Map<String, String>
    ): Call<SignupResponse>
}
