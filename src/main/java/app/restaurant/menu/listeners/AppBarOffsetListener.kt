/*
 * Turns the app bar's vertical offset into an expanded or collapsed state stored on the activity.
 * The measure is a third of the scroll container's height, not the app bar's own scroll range.
 * Only a change of state has effect: on collapsing the title text may be shown, and on expanding
 * the title may be hidden and the menu search state is cleared.
 */
package app.restaurant.menu.listeners

import android.view.View
import com.application.zomato.newRestaurant.view.ResMenuCartActivity
import com.google.android.material.appbar.AppBarLayout
import com.library.zomato.ordering.nitro.menu.customisation.AppBarStateChangeListener
import kotlin.math.abs
import kotlin.math.min

class AppBarOffsetListener(
    private val activity: ResMenuCartActivity,
) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(
        appBarLayout: AppBarLayout,
        i: Int,
    ) {
        val totalScrollRange = appBarLayout.totalScrollRange
        // The offset is zero or negative while collapsing. Scroll counts only past a third of the
        // container, e.g. height 900 and offset -400 give -400 + 300 = -100, so 100.
        val remainingScroll =
            if ((i + (activity.binding?.scrollContainer?.height ?: 0) / 3) < 0) {
                abs((i + (activity.binding?.scrollContainer?.height ?: 0) / 3).toFloat())
            } else {
                0f
            }
        val currentPercentageCollapsed =
            if (totalScrollRange == 0) {
                // An app bar that cannot scroll at all counts as fully collapsed.
                1.0f
            } else {
                // With height 900 and 100 remaining this is 100 / 300 = 0.33, and it is capped at
                // 1.
                min((remainingScroll / ((activity.binding?.scrollContainer?.height ?: 0) / 3)), 1f)
            }

        // Any nonzero fraction counts as collapsed, so the state flips as soon as the offset
        // passes the one-third mark.
        if (currentPercentageCollapsed == 0f) {
            if (activity.appBarState != AppBarStateChangeListener.State.EXPANDED) {
                activity.appBarState = AppBarStateChangeListener.State.EXPANDED

                if (!activity.toolbarHelper.isTitleShownWhenExpanded()) {
                    activity.binding?.titleText?.visibility = View.GONE
                    activity.binding?.titleText?.alpha = 0f
                }

                activity.menuFragment2?.clearSearchState()
            }
        } else {
            if (activity.appBarState != AppBarStateChangeListener.State.COLLAPSED) {
                activity.appBarState = AppBarStateChangeListener.State.COLLAPSED

                if (!activity.toolbarHelper.isTitleHiddenWhenCollapsed()) {
                    activity.binding?.titleText?.visibility = View.VISIBLE
                    activity.binding?.titleText?.alpha = 1f
                }
            }
        }
    }
}
