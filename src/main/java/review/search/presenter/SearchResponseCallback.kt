/*
 * Retrofit callback that stores a successful tag search in the presenter and then notifies the
 * presenter's listener, if one is set.
 */
package review.search.presenter

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import review.search.model.SearchResponseModel

class SearchResponseCallback(val presenter: SearchPresenter) : Callback<SearchResponseModel> {
    override fun onFailure(call: Call<SearchResponseModel>, t: Throwable) {
        // A cancelled call also ends in onFailure, so this check keeps cancelRequest from being
        // reported as an error.
        if (!call.isCanceled) {
            presenter.listener?.onError()
        }
    }

    override fun onResponse(call: Call<SearchResponseModel>, response: Response<SearchResponseModel>) {
        val responseBody = response.body()
        // A non-2xx status or an empty body goes to onError and leaves the previous responseModel
        // unchanged.
        if (response.isSuccessful && responseBody != null) {
            presenter.responseModel = responseBody
            presenter.listener?.onTagsLoaded(presenter.searchableTags)
            return
        }

        presenter.listener?.onError()
    }
}
