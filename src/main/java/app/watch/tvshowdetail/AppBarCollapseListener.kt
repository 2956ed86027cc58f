/*
 * Reports the app bar's collapsed or expanded state to the activity's static handlers, the same
 * pair that ToolbarOffsetListener calls.
 */
package app.watch.tvshowdetail

import com.google.android.material.appbar.AppBarLayout
import com.library.zomato.ordering.nitro.menu.customisation.AppBarStateChangeListener
import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailActivity

class AppBarCollapseListener(private val activity: TvShowDetailActivity) : AppBarStateChangeListener() {
    override fun onStateChanged(appBarLayout: AppBarLayout?, state: State?) {
        when (state) {
            // Only COLLAPSED takes the collapsed path; every other state, including null, counts
            // as expanded.
            State.COLLAPSED -> TvShowDetailActivity.onAppBarCollapsed(activity)
            else -> TvShowDetailActivity.onAppBarExpanded(activity)
        }
    }
}
