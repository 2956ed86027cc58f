/*
 * Loads review section items for a search text from the given URL and reports start, items or
 * error to an optional listener. Each fetch cancels the call in flight first, so a superseded
 * request reports no error.
 */
package app.review.write

import f.b.g.g.livedata.ApiCallback
import review.network.ReviewApi
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.library.mediakit.reviews.api.model.ReviewSectionItem
import retrofit2.Call
import retrofit2.Response

class ReviewSectionPresenter (listener: ReviewSectionListener?) {

    val api: ReviewApi = RetrofitHelper.createService(ReviewApi::class.java)
    var call: Call<ReviewSectionItem>? = null
    var listener: ReviewSectionListener? = listener

    interface ReviewSectionListener {
        fun onStart()
        fun onItemsLoaded(items: List<ReviewSectionItem>?)
        fun onError()
    }

    companion object {
    }

    fun fetchSection(text: String, url: String) {
        call?.cancel()
        call = api.searchTags(url, text)
        call?.let {
            listener?.onStart()
            it.enqueue(object: ApiCallback<ReviewSectionItem>() {
                override fun onFailureImpl(call: Call<ReviewSectionItem>?, t: Throwable?) {
                    // A cancellation caused by a newer fetch is ignored here rather than reported
                    // as an error.
                    if (t?.message?.equals("Canceled") == true || call?.isCanceled() == true) return
                    listener?.onError()
                }

                override fun onResponseImpl(
                    call: Call<ReviewSectionItem>?,
                    response: Response<ReviewSectionItem>?) {
                    // An unsuccessful HTTP response goes to the failure path with no throwable. A
                    // successful response with a null body notifies no one.
                    if (response != null && !response.isSuccessful) {
                        onFailureImpl(call, null)
                        return
                    }

                    response?.body()?.let { listener?.onItemsLoaded(it.items) }
                }

            })
        }
    }


}
