package chat.utils

import chat.support.analytics.ChatErrorReporter
import chat.time.format.ChatDateFormatter
import com.google.gson.Gson
import com.zomato.chatsdk.chatcorekit.network.response.ChatBaseAction
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreApiStatus
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreBaseResponse
import com.zomato.chatsdk.chatuikit.data.ChatCollectionData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData

/**
 * The chat module's small helpers: JSON in and out, and logging of API results.
 */
object StringUtils {

    private val gson = Gson()

    fun toJson(value: Any?): String? = value?.let { gson.toJson(it) }

    fun <T> fromJson(json: String?, clazz: Class<T>): T? = try {
        if (json.isNullOrEmpty()) null else gson.fromJson(json, clazz)
    } catch (e: Exception) {
        ChatErrorReporter.logException(e)
        null
    }

    /** Logs a failed chat API result; a success logs nothing. */
    fun checkResponse(response: ChatCoreBaseResponse<*>?) {
        if (response != null && response.status != ChatCoreApiStatus.SUCCESS) logResponse(response)
    }

    fun logResponse(response: ChatCoreBaseResponse<*>?) {
        if (response == null) return
        ChatErrorReporter.logEvent(
            "API_RESPONSE",
            mapOf(
                "status" to response.status.name,
                "url" to response.metaData?.path.toString(),
                "error" to response.errorResponse?.toString().orEmpty()
            )
        )
    }

    fun logError(e: Exception, endPoint: String) {
        ChatErrorReporter.logEvent("API_CALL_FAILURE", mapOf("end_point" to endPoint, "error" to e.toString()))
    }

    fun logException(e: Exception, endPoint: String) {
        ChatErrorReporter.logException(e)
        logError(e, endPoint)
    }

    /** An action's type and id as event params. */
    fun toEventMap(action: ChatBaseAction?): Map<String, String> =
        hashMapOf("type" to action?.type.toString(), "content" to toJson(action?.content).toString())

    /** The bubble's send time ("2:05 PM") in small grey text. */
    fun getTimeData(bubble: ChatCollectionData): TextData =
        TextData(ChatDateFormatter.formatTime(bubble.timestamp), ColorData("grey", "500"))

    fun createBubbleTimeData(bubble: ChatCollectionData): TextData = getTimeData(bubble)

    /** A colour resource's value. */
    fun getColorCompat(context: android.content.Context, colorRes: Int): Int =
        androidx.core.content.ContextCompat.getColor(context, colorRes)

    /**
     * The CSAT questions of a rating, as the feedback view shows them. A question without an id
     * or text is dropped, and so is an answer without an id or text; a type other than
     * "multiselect" is a text question.
     */
    fun toQuestionList(
        questions: List<com.zomato.chatsdk.chatcorekit.network.response.QuestionsAndTags>?
    ): List<com.zomato.chatsdk.chatuikit.data.QuestionsAndTagsData> = questions.orEmpty().mapNotNull { q ->
        val id = q.questionID ?: return@mapNotNull null
        val text = q.question ?: return@mapNotNull null
        val mandatory = q.mandatory ?: false
        com.zomato.chatsdk.chatuikit.data.QuestionsAndTagsData(
            id,
            TextData(text),
            q.options.orEmpty().mapNotNull { tag ->
                val tagId = tag.id ?: return@mapNotNull null
                val tagText = tag.tag ?: return@mapNotNull null
                com.zomato.chatsdk.chatuikit.data.RatingTagsData(
                    tagId,
                    com.zomato.ui.atomiclib.data.TagData(tagText = TextData(tagText)),
                    id,
                    tag.selected,
                    mandatory
                )
            },
            mandatory,
            if (q.questionType == com.zomato.chatsdk.chatcorekit.network.response.QuestionsAndTags.MULTI_SELECT)
                com.zomato.chatsdk.chatuikit.data.CSATQuestionType.MULTI_SELECT
            else com.zomato.chatsdk.chatuikit.data.CSATQuestionType.TEXT,
            q.placeHolder,
            q.charLimit
        )
    }

    /** The short press-in bounce the chat's buttons give on click. */
    fun animateClick(view: android.view.View) {
        app.ui.animation2.ScaleAnimator.getDefaultInstance().animateScale(view, 100, 0.85f, 0.1f, 0.05f)
    }
}
