/*
 * Rebuilds the detail screen's tabs whenever a list of tab titles is observed. With more than one
 * title the tab strip shows. With one or none it hides, a subtitle gets bottom padding, and a
 * separator appears. For each title index, the observer reads the tab at that index from the
 * repository's last value, only when that value has SUCCESS status. It turns that tab into rows
 * and installs a new adapter on the pager. A null list changes nothing.
 */
package app.watch.tvshowdetail

import android.view.View
import foundation.base.helpers.functions.getItemAt
import app.resources3.ResourceUtils
import com.library.zomato.ordering.R
import com.library.zomato.ordering.searchv14.source.curators.SearchResultCurator
import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailActivity
import com.zomato.commons.network.Resource
import com.zomato.ui.android.zViewPager.NoSwipeViewPager
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.organisms.navigation.ZTabsLayout
import androidx.lifecycle.Observer

class TvShowTabsObserver<T>(
  private val activity: TvShowDetailActivity,
) : Observer<T> {
  override fun onChanged(t: T) {
    // The observed value is read as the tab titles. Its size decides both the strip's visibility
    // and the page count.
    val items = t as List<String>?

    val viewModel = activity.viewModel
    if (items != null) {
      // An empty list also takes the else branch.
      if (items.size > 1) {
        activity.findViewById<ZTabsLayout>(R.id.tabLayout).visibility = View.VISIBLE
      } else {
        activity.findViewById<ZTabsLayout>(R.id.tabLayout).visibility = View.GONE
        activity.findViewById<ZTextView>(R.id.bottomSheetSubtitle3).setPadding(
            0, 0, 0, ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side))
        activity.findViewById<View>(R.id.separator).visibility = View.VISIBLE
      }
      activity.findViewById<ZTabsLayout>(R.id.tabLayout)
          .setupWithViewPager(activity.findViewById<NoSwipeViewPager>(R.id.viewpager))
      val data: MutableList<List<UniversalRvData>> = ArrayList()
      // Only the index is used: rows are looked up by position in the repository's tabs, not by
      // title, so the titles and tabs must line up.
      items.forEachIndexed { index, _ ->
        data.add(
            if (viewModel != null) {
              val itemData = mutableListOf<UniversalRvData>()
              // Any missing link in this chain leaves itemData empty for this page. Examples are a
              // loading or error status, a null body field, or fewer tabs than titles.
              viewModel.repository
                  .liveData
                  .value
                  ?.takeIf { it.status == Resource.Status.SUCCESS }
                  ?.data
                  ?.bottomSheetData
                  ?.tabs
                  ?.let { it.getItemAt(index) }
                  ?.let { tabData ->
                    val snippets =
                        if (tabData.seasons?.size ?: 0 > 0) {
                          // Tabs with seasons start with a header showing the active season's title.
                          val title =
                              tabData.seasons?.getItemAt(tabData.activeSeasonIndex ?: 0)?.title
                          itemData.add(
                              ZTextViewItemRendererData(
                                  data =
                                      ZTextViewItemData(
                                          zTextData =
                                              ZTextData.create(
                                                  25,
                                                  text = title,
                                              ),
                                          layoutConfigData =
                                              LayoutConfigData(
                                                  marginStart = R.dimen.sushi_spacing_page_side,
                                              ),
                                      ),
                              ),
                          )

                          // A null activeSeasonIndex picks the first season. For example, index 2
                          // with three seasons gives the third season's title as the header and
                          // that season's snippets as rows. The snippets reach curateResults even
                          // when null, because this is a plain let.
                          tabData.seasons
                              ?.getItemAt(tabData.activeSeasonIndex ?: 0)
                              ?.snippets
                              .let { SearchResultCurator.curateResults(it, null) }
                        } else SearchResultCurator.curateResults(tabData.snippets, null)
                    // Rows are added after any header, so the season title stays first.
                    itemData.addAll(snippets)
                  }
              itemData
            } else {
              // Without a view model, one empty page is still made for each title.
              emptyList()
            },
        )
      }
      // A new adapter is set on every change, with the view model as listener, so the pages show
      // the rows just built.
      activity.findViewById<NoSwipeViewPager>(R.id.viewpager).adapter =
          TvShowTabsAdapter(
              titles = items,
              listOfTabData = data,
              listener = viewModel,
              fragmentManager = activity.supportFragmentManager,
          )
    }
  }
}
