/*
 * Supplies tab fragments to a pager. The page count and titles come from titles, and each page
 * gets a new fragment holding the matching tab's rows and the shared listener. Every position
 * reports POSITION_NONE and no state is saved or restored, so pages are rebuilt from the current
 * lists.
 */
package app.watch.tvshowdetail

import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.PagerAdapter
import foundation.base.helpers.functions.getItemAt
import app.reviews.common.adapter.FragmentPagerAdapterBase
import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailTabFragment
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class TvShowTabsAdapter(
  private val titles: List<String>,
  private val listOfTabData: List<List<UniversalRvData>>,
  private val listener: TvShowDetailTabFragment.Listener? = null,
  fragmentManager: FragmentManager,
) : FragmentPagerAdapterBase(fragmentManager) {

  // Pages are always recreated when the data set changes.
  override fun getItemPosition(`object`: Any): Int {
    return PagerAdapter.POSITION_NONE
  }

  override fun getPageTitle(position: Int): CharSequence = titles[position]
  override fun getCount(): Int = titles.size

  override fun getItem(position: Int): Fragment {
    return TvShowDetailTabFragment().apply {
      // When getItemAt yields null, the page gets no rows instead of failing.
      this.tabData = listOfTabData.getItemAt(position) ?: emptyList()
      this.listener = this@TvShowTabsAdapter.listener
    }
  }

  override fun saveState(): Parcelable? = null

  override fun restoreState(state: Parcelable?, loader: ClassLoader?) {}
}
