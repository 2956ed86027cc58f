/*
 * Keeps the state of a restaurant tag search: the Retrofit service, the current call, a page
 * counter, the last response and the listener. SearchResponseCallback stores a successful body in
 * responseModel and then reads searchableTags, so the model must be set before the tags are read.
 * cancelRequest stops the stored call.
 */
package review.search.presenter

import com.application.zomato.review.display.model.SearchableTag
import com.zomato.commons.network.retrofit.RetrofitHelper
import retrofit2.Call
import review.search.model.SearchResponseModel
import review.search.network.SearchTagsApi

class SearchPresenter {
    val api: SearchTagsApi = RetrofitHelper.createService(SearchTagsApi::class.java)
    var call: Call<SearchResponseModel>? = null
    var page: Int = 0
    var responseModel: SearchResponseModel? = null
    var listener: SearchListener? = null

    interface SearchListener {
        fun onTagsLoaded(tags: List<SearchableTag>)
        fun onError()
    }

    /**
     * If no call is stored, this does nothing.
     */
    fun cancelRequest() {
        // Only cancel a request that is still active
        if (call != null && !call!!.isCanceled) {
            call!!.cancel()
        }
    }

    /**
     * Built fresh on each read by unwrapping every item and dropping wrappers whose data is null.
     * It is empty when there is no response or no items. Example: items [A, wrapper with null
     * data, B] give [A, B].
     */
    val searchableTags: List<SearchableTag>
        get() {
            val tags = ArrayList<SearchableTag>()
            // Copied to a local so the null check and the loop use the same model.
            val model = responseModel
            if (model != null && model.items != null) {
                for (wrapper in model.items) {
                    if (wrapper.data != null) {
                        tags.add(wrapper.data)
                    }
                }
            }
            return tags
        }
}
