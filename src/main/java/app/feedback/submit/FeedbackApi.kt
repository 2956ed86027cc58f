/*
 * Declares the Retrofit calls for feedback: a form-encoded POST that sends field pairs to get the
 * feedback page, and a POST that sends a map as the request body to submit feedback.
 */
package app.feedback.submit

import com.library.zomato.ordering.feedback.data.FeedbackResponse
import com.library.zomato.ordering.feedback.data.SubmitFeedbackResponse
import retrofit2.Call
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface FeedbackApi {
    // fetches the feedback page
    @FormUrlEncoded
    @POST("order/add_feedback_page?")
    fun submitFeedbackPage(@retrofit2.http.FieldMap eventMap: Map<String, String>): Call<FeedbackResponse>

    // submit feedback
    @POST("postorderfeedback")
    fun postOrderFeedback(@retrofit2.http.Body map: HashMap<String, Any>): Call<SubmitFeedbackResponse>

}
