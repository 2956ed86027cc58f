/*
 * Records the selected page on AldaNorActivity and, once scrolling goes idle on that same page,
 * tells the activity's current data source that the page has settled.
 */
package app.aldanor

import androidx.viewpager.widget.ViewPager
import com.library.zomato.ordering.aldaNor.AldaNorActivity

class AldaNorPageChangeListener(val activity: AldaNorActivity) : ViewPager.SimpleOnPageChangeListener() {

    override fun onPageScrollStateChanged(state: Int) {
        // Elvis binds tighter than ==, so a null viewPager compares the position against 0.
        if (state == ViewPager.SCROLL_STATE_IDLE && activity.currentPosition == activity.viewPager?.currentItem ?: 0) {
            activity.getCurrentDataSource()?.onPageSettled()
        }
    }

    override fun onPageSelected(position: Int) {
        activity.currentPosition = position
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
    }
}
