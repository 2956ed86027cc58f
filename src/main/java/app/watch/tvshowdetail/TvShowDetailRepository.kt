/*
 * Fetches the binge page data and publishes each stage as a Resource in one live-data holder,
 * which starts as loading. Each fetch posts loading, cancels the stored call, and enqueues a new
 * one. Its callback posts success or error. A cancelled call posts nothing and only clears the
 * stored reference.
 */
package app.watch.tvshowdetail

import com.library.zomato.ordering.utils.NonNullMutableLiveData
import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailPageData
import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.RetrofitHelper
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TvShowDetailRepository(val queryParams: HashMap<String, String>? = null) {
  val liveData = NonNullMutableLiveData(Resource.loading<TvShowDetailPageData>())
  var call: Call<TvShowDetailPageData>? = null

  fun fetch() {
    liveData.postValue(Resource.loading())
    // Cancelling first means a replaced call ends in the cancelled branch of onFailure and posts
    // nothing.
    call?.cancel()

    // The map is rebuilt on every fetch. A null or empty queryParams sends no query parameters.
    val params = hashMapOf<String, String>()
    if (queryParams != null && queryParams.size > 0) {
      for ((key, value) in queryParams) {
        params[key] = value
      }
    }

    call = RetrofitHelper.createService(TvShowApi::class.java).fetchBinge(params)

    call?.enqueue(
        object : Callback<TvShowDetailPageData> {
          override fun onResponse(
              call: Call<TvShowDetailPageData>,
              response: Response<TvShowDetailPageData>,
          ) {
            if (response.isSuccessful) {
              // A successful response with a null body still posts an error.
              response.body()?.let { body -> liveData.postValue(Resource.success(body)) }
                  ?: liveData.postValue(Resource.error())
            } else {
              liveData.postValue(Resource.error())
            }
          }

          override fun onFailure(call: Call<TvShowDetailPageData>, t: Throwable) {
            if (call.isCanceled) {
              // This is an identity check, so a replaced call that was cancelled cannot clear the
              // reference to the newer call.
              if (this@TvShowDetailRepository.call === call) {
                this@TvShowDetailRepository.call = null
              }
              return
            }
            // Every failure other than a cancelled call posts an error, whatever o0 returns.
            liveData.postValue(Resource.error())
          }
        },
    )
  }
}
