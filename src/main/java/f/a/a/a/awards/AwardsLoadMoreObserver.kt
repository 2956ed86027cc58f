/*
 * Shows or hides a load-more shimmer below the row whose id matches the view model's current page
 * state: true inserts the fragment's items right after that row, false removes the row right after
 * it.
 */
package f.a.a.a.awards

import androidx.lifecycle.Observer
import com.library.zomato.ordering.R
import com.library.zomato.ordering.lorneVo.LorneVoFragment
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.android.shimmer.ShimmerCardData

internal class AwardsLoadMoreObserver(private val fragment: LorneVoFragment) : Observer<Any?> {
    override fun onChanged(it: Any?) {
        val result = it as Boolean
        // An empty item list is first seeded with a single awards-category shimmer card, so an
        // insert has a placeholder to show.
        if (fragment.items.isNullOrEmpty()) {
            fragment.items.add(
                ShimmerCardData(
                    NitroOverlayData().apply {
                        overlayType = 3
                        sizeType = 3
                        shimmerLayoutID = R.layout.shimmer_zomato_awards_category
                    }
                )
            )
        }
        if (result) {
            // If the anchor row is at 4, the items go in from position 5.
            fragment.findItemPosition(fragment.viewModel?.getPageState()?.id)?.let {
                fragment.adapter?.addItems(it + 1, fragment.items)
            }
        } else {
            fragment.findItemPosition(fragment.viewModel?.getPageState()?.id)?.let {
                // Only the single row right after the anchor is removed, e.g. position 5 for an
                // anchor at 4.
                fragment.adapter?.removeItem(it + 1)
            }
        }
    }
}
