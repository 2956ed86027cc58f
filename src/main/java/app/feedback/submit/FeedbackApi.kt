package app.feedback.submit

import com.library.zomato.ordering.feedback.data.FeedbackResponse
import com.library.zomato.ordering.feedback.data.SubmitFeedbackResponse
import retrofit2.Call as d
import retrofit2.http.FormUrlEncoded as e
import retrofit2.http.POST as o

interface FeedbackApi {
    // fetches the feedback page
    @e
    @o("order/add_feedback_page?")
    fun submitFeedbackPage(@retrofit2.http.FieldMap eventMap: Map<String, String>): d<FeedbackResponse>

    // submit feedback
    @o("postorderfeedback")
    fun postOrderFeedback(@retrofit2.http.Body map: HashMap<String, Any>): d<SubmitFeedbackResponse>

}
