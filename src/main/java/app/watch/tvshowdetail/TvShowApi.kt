package app.watch.tvshowdetail

import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailPageData
import eb.d
import eb.f0.f_2
import eb.f0.u

/**
 * The repository always passes a freshly built map, which may be empty.
 */
interface TvShowApi {
  @f_2("watch/binge")
  fun fetchBinge(@u params: HashMap<String, String>): d<TvShowDetailPageData>
}
