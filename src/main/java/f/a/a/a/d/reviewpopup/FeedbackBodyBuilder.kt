/*
 * Turns feedback snippet data into FeedbackParamBody entries. buildBody reads the post id and a
 * value, which is either a star rating or the comma-joined post keys of the selected rate items.
 * It wraps a non-blank value with the item's postback params. addIfValid keeps only bodies that
 * have items or data. addReviewInput chains these steps for a review text input, and non-blank
 * text replaces the rating-derived data.
 */
package f.a.a.a.d.reviewpopup

import com.library.zomato.ordering.feedback.data.FeedbackPostItem
import com.library.zomato.ordering.feedback.data.FeedbackRateableItem
import com.library.zomato.ordering.feedback.helpers.FeedbackParamBody
import com.library.zomato.ordering.feedback.helpers.FeedbackParamData
import com.library.zomato.ordering.feedback.snippets.data.FeedbackReviewInputSnippetData

class FeedbackBodyBuilder {
    fun addReviewInput(input: FeedbackReviewInputSnippetData?, bodies: MutableList<FeedbackParamBody>) {
        if (input == null) return
        val body = buildBody(input.extraData)
        input.text?.takeIf { it.isNotBlank() }?.let {
            body.data = buildParamData(it, input.extraData as? FeedbackPostItem)
        }

        addIfValid(body, bodies)
    }

    fun buildBody(item: Any?): FeedbackParamBody {
        val body = FeedbackParamBody()
        body.postId = (item as? FeedbackPostItem)?.postId
        // Starts empty so post keys can be appended. An item that is not rateable leaves it empty,
        // and it becomes null below.
        var value: String? = ""

        // star rating value if present, else the comma-separated post keys of the selected rate items
        (item as? FeedbackRateableItem)?.let { rateableItem ->
            if (rateableItem.starRatingData != null) {
                value = rateableItem.starRatingData?.value?.toString()
            } else {
                rateableItem.rateItems
                    ?.filter { it.selected }
                    ?.forEach { rateItem ->
                        rateItem.postKey?.let { value += "$it," }
                    }
            }
        }

        // Example: selected keys "a" and "b" build "a,b,", which is trimmed to "a,b". A blank
        // result, or a star rating with a null value, sets no data.
        value?.let {
            if (it.endsWith(","))
                value = it.substring(0, it.length - 1)
            if (value.isNullOrBlank())
                value = null
            value
        }?.let {
            body.data = buildParamData(it, (item as? FeedbackPostItem))
        }
        return body
    }

    fun addIfValid(
        body: FeedbackParamBody,
        bodies: MutableList<FeedbackParamBody>
    ) {
        // A body with neither items nor data is dropped, so the list holds only entries that carry
        // content.
        if (hasContent(body)) {
            bodies.add(body)
        }
    }

    fun buildParamData(value: Any?, postItem: FeedbackPostItem?): FeedbackParamData =
        FeedbackParamData(value, postItem?.postbackParams)

    fun hasContent(body: FeedbackParamBody): Boolean =
        body.items?.isNotEmpty() == true || body.data != null

    val bodies = mutableListOf<FeedbackParamBody>()

    companion object
}
