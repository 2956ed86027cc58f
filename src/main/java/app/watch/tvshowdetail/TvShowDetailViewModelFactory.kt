/*
 * Builds the detail view model from query parameters passed in the launching intent.
 */
package app.watch.tvshowdetail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailActivity

class TvShowDetailViewModelFactory(private val activity: TvShowDetailActivity) : ViewModelProvider.Factory {
  override fun <T : ViewModel> create(modelClass: Class<T>): T {
      // This is null when the extra is missing or is not a HashMap; the model class is ignored.
      val queryParams: HashMap<String, String>? = activity.intent?.getSerializableExtra("queryParams") as? HashMap<String, String>
      return TvShowDetailViewModel(TvShowDetailRepository(queryParams)) as T
  }
}
