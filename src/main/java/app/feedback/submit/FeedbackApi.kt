package app.feedback.submit

import com.library.zomato.ordering.feedback.data.FeedbackResponse
import com.library.zomato.ordering.feedback.data.SubmitFeedbackResponse
import eb.d
import eb.f0.e
import eb.f0.o

interface FeedbackApi {
    // fetches the feedback page
    @e
    @o("order/add_feedback_page?")
    fun submitFeedbackPage(@eb.f0.d eventMap: Map<String, String>): d<FeedbackResponse>

    // submit feedback
    @o("postorderfeedback")
    fun postOrderFeedback(@eb.f0.a map: HashMap<String, Any?>): d<SubmitFeedbackResponse>

}
