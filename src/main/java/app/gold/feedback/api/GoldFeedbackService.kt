package app.gold.feedback.api

import app.gold.feedback.api.model.GoldRatingResponse
import com.application.zomato.red.unrated.GoldFeedbackDetails
import retrofit2.Call
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap
import retrofit2.http.Url

/** The membership feedback calls: the page's details and the posted rating, at the paths the feedback config names. */
interface GoldFeedbackService {
    @GET
    fun getFeedbackDetails(@Url path: String, @QueryMap params: Map<String, String>): Call<GoldFeedbackDetails.Container>

    @FormUrlEncoded
    @POST
    fun postFeedback(
        @Url path: String,
        @FieldMap fields: Map<String, String>,
        @QueryMap params: Map<String, String>
    ): Call<GoldRatingResponse>
}
