/*
 * Declares two form-encoded Retrofit POST calls, awards/home and awards/nominees, whose responses
 * Retrofit parses into LorneVoApiData.
 */
package app.lornevo.network

import com.library.zomato.ordering.lorneVo.data.LorneVoApiData
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface AwardsApi {

    /**
     * AwardsViewModelImpl fills both fields with JSON strings: the tracking info and the wrapped
     * deeplink params.
     */
    @FormUrlEncoded
    @POST("awards/home")
    fun fetchHome(@Field("location") location: String, @Field("deeplink_params") deeplinkParams: String) : Call<LorneVoApiData>


    @FormUrlEncoded
    @POST("awards/nominees")
    fun fetchNominees(@Field("award_id") awardId: String, @Field("event_id") eventId: String) : Call<LorneVoApiData>
}
