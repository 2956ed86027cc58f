/*
 * Fades the bottom sheet title, subtitles and separator as the app bar scrolls and reports
 * collapse or expansion to the activity, keeping scroll offset and alpha on the activity.
 */
package app.watch.tvshowdetail

import android.view.View
import com.google.android.material.appbar.AppBarLayout
import com.library.zomato.ordering.R
import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailActivity
import com.zomato.ui.atomiclib.atom.ZTextView

class ToolbarOffsetListener(private val activity: TvShowDetailActivity) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        activity.scrollOffset = Math.abs(verticalOffset)
        // While it still holds -1f the threshold is set once, to 90% of the scroll range, and
        // later range changes leave it as is.
        if (activity.collapseThreshold == -1f) {
            activity.collapseThreshold = appBarLayout!!.totalScrollRange * 0.9f
        }
        // Example: a range of 1000 gives a threshold of 900, so offsets up to 900 keep alpha at 1,
        // while 950 gives (1000 − 1235) / 900 ≈ −0.26, which is below 0.1, so the collapsed
        // handler runs.
        activity.alpha =
            if (activity.scrollOffset > activity.collapseThreshold) ((appBarLayout!!.totalScrollRange - (activity.scrollOffset * 1.3f))) / (activity.collapseThreshold) else 1f

        if (activity.alpha < 0.1f) {
            TvShowDetailActivity.onAppBarCollapsed(activity)
        } else {
            TvShowDetailActivity.onAppBarExpanded(activity)
        }
        activity.findViewById<ZTextView>(R.id.bottomSheetTitle)!!.alpha = activity.alpha
        activity.findViewById<ZTextView>(R.id.bottomSheetSubtitle1)!!.alpha = activity.alpha
        activity.findViewById<ZTextView>(R.id.bottomSheetSubtitle2)!!.alpha = activity.alpha
        activity.findViewById<ZTextView>(R.id.bottomSheetSubtitle3)!!.alpha = activity.alpha
        activity.findViewById<View>(R.id.separator)!!.alpha = activity.alpha
    }
}
