/*
 * Toggles the elevation of the cardView in the fragment's view as the list leaves or returns to
 * its top.
 */
package app.pro.planPage.v2.listeners

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.resources3.ResourceUtils
import com.application.zomato.R
import com.application.zomato.pro.planPage.v2.view.RalteVioV2Fragment
import com.zomato.ui.lib.organisms.snippets.video.toro.widget.NestedContainer

class ProPlanScrollListener(private val recycler: NestedContainer, private val fragment: RalteVioV2Fragment) : RecyclerView.OnScrollListener() {
    override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(rv, dx, dy)
        // True once the list is scrolled away from the top, since it can then scroll back up.
        if (recycler.canScrollVertically(-1)) {
            // When you scroll down
            if (!fragment.hasLoaded) {
                (fragment.view?.findViewById(R.id.cardView) as CardView).cardElevation = ResourceUtils.getDimension(R.dimen.elevation_large)
            }
            fragment.hasLoaded = true
        } else {
            if (fragment.hasLoaded) {
                (fragment.view?.findViewById(R.id.cardView) as CardView).cardElevation = 0f
            }
            fragment.hasLoaded = false
        }
    }
}
