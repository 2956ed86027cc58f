/*
 * On each transform call, finds the page's selector view, if there is one, and fades it from 0.5
 * to full alpha over 150 ms.
 */
package app.tabbed.home

import android.view.View
import com.application.zomato.tabbed.widget.HomeViewPager

internal object PageFadeTransformer : HomeViewPager.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        // The position is ignored, so every scroll step restarts the fade from 0.5.
        page.findViewById<View?>(com.library.zomato.ordering.R.id.selector)?.let {selector ->
            selector.alpha = 0.5f
            selector.visibility = View.VISIBLE
            selector.animate().apply {
                alpha(1f)
                duration = 150
            }
        }
    }
}
