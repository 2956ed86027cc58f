package app.watch.tvshowdetail

import com.library.zomato.ordering.utils.NonNullMutableLiveData
import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailPageData
import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.RetrofitHelper
import eb.d
import eb.f_2
import eb.y

class TvShowDetailRepository(val queryParams: HashMap<String, String>? = null) {
  /**
   * Starts as loading, so observers see loading before the first fetch.
   */
  val liveData = NonNullMutableLiveData(Resource.loading<TvShowDetailPageData>())
  var call: d<TvShowDetailPageData>? = null

  fun fetch() {
    liveData.postValue(Resource.loading())
    // Only one request is kept. The previous one is cancelled before it is replaced.
    call?.cancel()

    // Copies queryParams into a fresh map. Null or empty queryParams sends no parameters.
    val params = hashMapOf<String, String>()
    if (queryParams != null && queryParams.size > 0) {
      for ((key, value) in queryParams) {
        params[key] = value
      }
    }

    call = RetrofitHelper.createService(TvShowApi::class.java).fetchBinge(params)

    call?.H(
        object : f_2<TvShowDetailPageData> {
          override fun onResponse(
              call: d<TvShowDetailPageData>,
              response: y<TvShowDetailPageData>,
          ) {
            if (response.isSuccessful) {
              // A successful response with a null b still posts an error.
              response.b?.let { body -> liveData.postValue(Resource.success(body)) }
                  ?: liveData.postValue(Resource.error())
            } else {
              liveData.postValue(Resource.error())
            }
          }

          override fun onFailure(call: d<TvShowDetailPageData>, t: Throwable) {
            if (call.o0()) {
              this@TvShowDetailRepository.call = null
            }
            // Every failure posts an error, whatever o0 returns.
            liveData.postValue(Resource.error())
          }
        },
    )
  }
}
