package app.review.write

import android.os.Bundle
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.library.mediakit.model.Draft
import com.zomato.library.mediakit.photos.photos.model.Photo
import com.zomato.library.mediakit.reviews.api.model.PostRatingResponseData
import com.zomato.library.mediakit.reviews.api.model.ReviewSectionItem
import com.zomato.library.mediakit.reviews.api.model.ReviewTagItemData
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import review.network.ReviewApi
import review.network.data.SubmitButtonItemData
import java.io.Closeable

/**
 * One opening of the review editor: the restaurant ([resId], [resName], [resThumbUrl],
 * [locality]), the review being written ([draft]: a kept draft reopened, [isFromDraft], or a new
 * one; [originalDraft] as it was opened; [reviewId] when an existing review is edited), the stars
 * ([initialRating] at opening, [rating] now) and the kind of visit ([experience]). It loads the
 * restaurant's rating page for the stars chosen ([fetchPageData]) and tells the [listener].
 */
class ReviewDraftSession : Closeable {

    /** Told of the rating page's loading and answer. */
    interface Listener {
        fun onReviewDataLoading()

        fun onReviewDataFetched(baseReviewData: PostRatingResponseData)

        fun onReviewDataFailed()

        /** A reopened draft's page is shown: its text and stars apply again. */
        fun onDraftRestored()

        fun onChangesSaved()
    }

    var listener: Listener? = null
    var bundle: Bundle? = null
    var triggerPage: String? = null
    var resId: Int = 0
    var resName: String? = null
    var resThumbUrl: String? = null
    var locality: String? = null
    var reviewId: Int = 0
    var draft: Draft? = null
    var originalDraft: Draft? = null
    var isFromDraft: Boolean = false
    var experience: String? = null
    var selectedPhotos: ArrayList<Photo>? = null
    var initialRating: Double = 0.0
    var rating: Double = 0.0

    private var call: Call<PostRatingResponseData>? = null
    private var pageShown = false
    /** The submit rules of the page last loaded (least tags, least text length). */
    private var submitRules: SubmitButtonItemData? = null

    /** Whether an existing review is being edited. */
    fun isEditMode(): Boolean = reviewId != 0

    /** Loads the restaurant's rating page for [rating] stars and [experience]; a load in flight is dropped. */
    fun fetchPageData(rating: Int, experience: String?) {
        call?.cancel()
        listener?.onReviewDataLoading()
        val request = RetrofitHelper.createService(ReviewApi::class.java).postRating(resId, rating, experience ?: "", HashMap())
        call = request
        request.enqueue(object : Callback<PostRatingResponseData> {
            override fun onResponse(call: Call<PostRatingResponseData>, response: Response<PostRatingResponseData>) {
                val body = response.body()
                if (!response.isSuccessful || body == null) return onFailure(call, IllegalStateException("rating page ${response.code()}"))
                submitRules = findSubmitRules(body.items)
                listener?.onReviewDataFetched(body)
                if (isFromDraft && !pageShown) listener?.onDraftRestored()
                pageShown = true
            }

            override fun onFailure(call: Call<PostRatingResponseData>, t: Throwable) {
                if (!call.isCanceled) listener?.onReviewDataFailed()
            }
        })
    }

    /**
     * Whether a review of [text] with [tags] meets the page's rules: stars given, at least its
     * least number of tags and its least text length. With [allowEmpty] a review with neither text
     * nor tags passes too.
     */
    fun isReviewValid(text: String?, tags: HashMap<String, ArrayList<ReviewTagItemData>>, allowEmpty: Boolean): Boolean {
        val length = text?.trim()?.length ?: 0
        val tagCount = tags.values.sumOf { it.size }
        if (allowEmpty && length == 0 && tagCount == 0) return true
        val rules = submitRules
        return rating > 0.0 && tagCount >= (rules?.minimumTagRequired ?: 0) && length >= (rules?.minimumTextLength ?: 0)
    }

    private fun findSubmitRules(items: List<ReviewSectionItem?>?): SubmitButtonItemData? {
        items?.forEach { item ->
            (item?.data as? SubmitButtonItemData)?.let { return it }
            findSubmitRules(item?.items)?.let { return it }
        }
        return null
    }

    /** Drops the page load in flight. */
    override fun close() {
        call?.cancel()
        call = null
    }
}
