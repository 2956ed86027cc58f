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
import review.network.data.PageHeaderData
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
    @JvmField var resId: Int = 0
    @JvmField var resName: String? = null
    @JvmField var resThumbUrl: String? = null
    @JvmField var locality: String? = null
    @JvmField var reviewId: Int = 0
    @JvmField var draft: Draft? = null
    var originalDraft: Draft? = null
    @JvmField var isFromDraft: Boolean = false
    @JvmField var experience: String? = null
    var selectedPhotos: ArrayList<Photo>? = null
    var initialRating: Double = 0.0
    @JvmField var rating: Double = 0.0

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
                // The restaurant's name, when the opener did not hand it, is the page header's.
                if (resName.isNullOrEmpty()) resName = body.items?.firstNotNullOfOrNull { it?.data as? PageHeaderData }?.title?.text
                draft?.takeIf { it.name.isNullOrEmpty() }?.name = resName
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

    /**
     * Whether a review of [text] and [tags] (and, [withRating], the stars) differs from the
     * review being edited (the opener's "user_review"); a new review always counts as changed.
     */
    fun hasChanges(text: String?, tags: HashMap<String, ArrayList<ReviewTagItemData>>, withRating: Boolean): Boolean {
        if (reviewId == 0) return true
        val review = bundle?.getSerializable("user_review") as? com.zomato.zdatakit.restaurantModals.Review ?: return true
        val tagsNow = tags.filterValues { it.isNotEmpty() }.mapValues { (_, v) -> v.map { it.text } }
        val tagsBefore = review.reviewTags.orEmpty().filterValues { it.isNotEmpty() }.mapValues { (_, v) -> v.map { it.text } }
        return text?.trim() != review.reviewText?.trim() || tagsNow != tagsBefore || (withRating && rating != review.rating)
    }

    /** The least number of tags and text length the page last loaded asks for (0 when it names none). */
    val minimumTags: Int get() = submitRules?.minimumTagRequired ?: 0
    val minimumTextLength: Int get() = submitRules?.minimumTextLength ?: 0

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
