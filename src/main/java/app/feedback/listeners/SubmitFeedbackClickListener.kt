/*
 * Gathers the answers from each FeedbackQuestionView in tagsLayout, builds a SubmitCSAT with the
 * conversation id and selected rating id, logs a submit event with the answers as JSON, then asks
 * the view model to submit. The same children are walked twice: once for the request and once for
 * the logged answer map, which also hides each answer field's keyboard. Children that are not
 * question views are skipped.
 */
package app.feedback.listeners

import android.view.View
import android.widget.LinearLayout
import chat.support.analytics.ChatErrorReporter
import f.b.c.feedback.ui.FeedbackQuestionView
import com.zomato.chatsdk.R
import com.zomato.chatsdk.activities.FeedbackActivity
import com.zomato.chatsdk.chatcorekit.network.response.Questionnaire
import com.zomato.chatsdk.chatcorekit.network.response.SubmitCSAT

class SubmitFeedbackClickListener(val activity: FeedbackActivity) : View.OnClickListener{

    override fun onClick(view: View?) {
        val questionList = mutableListOf<Questionnaire>().apply {
            for (i in 0 until activity.findViewById<LinearLayout>(R.id.tagsLayout).childCount) {
                (activity.findViewById<LinearLayout>(R.id.tagsLayout).getChildAt(i) as? FeedbackQuestionView)?.getQuestionnaire()?.let {
                    add(it)
                }
            }
        }
        // The conversation id and rating id may be null here and are passed on unchecked.
        val csat = SubmitCSAT(activity.conversationId, activity.selectedRating?.id, questionList)
        val ratingName = activity.selectedRating?.ratingName
        // Keys are question ids as strings, so two views sharing an id keep only the last answer.
        val questions: Map<String, String?> = HashMap<String, String?>().apply {
            for (i in 0 until activity.findViewById<LinearLayout>(R.id.tagsLayout).childCount) {
                (activity.findViewById<LinearLayout>(R.id.tagsLayout).getChildAt(i) as? FeedbackQuestionView)?.let { questionView ->
                    questionView.answerEditText?.let { editText ->
                        q8.b0.a.hideKeyboard(
                            editText,
                            activity
                        )
                    }
                    // Like the first loop, a question view without a questionnaire is skipped.
                    val questionnaire = questionView.getQuestionnaire() ?: return@let
                    put(
                        questionnaire.id.toString(),
                        // ordinal 0: free-text answer, ordinal 1: selected tag options
                        when (questionView.getQuestionType()?.ordinal) {
                            0 -> {
                                questionnaire.answerText
                            }
                            1 -> {
                                // The selected tag texts are serialized to a JSON array; with no
                                // options the value is null.
                                questionView.options?.map { it.tag.tagText.toString() }?.let { q8.b0.a.toJson(it) }
                            }
                            else -> {
                                ""
                            }
                        }
                    )
                }
            }
        }
        val url = activity.selectedRating?.selectedData?.url
        ChatErrorReporter.logFeedbackSubmit(
            "CLICKED_FEEDBACK_SUBMIT",
            ratingName = ratingName,
            answers = q8.b0.a.toJson(questions),
            url = url
        )
        // Submission happens after logging, so with a null view model the event is still logged
        // but nothing is sent.
        activity.viewModel?.submitCsat(csat)
    }

}
