package app.lib.modules.edition.dashboard.callbacks

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.library.edition.dashboard.views.EditionDashboardFragment

/**
 * Watches the dashboard list: once rows arrive, the loaders that were hidden stop their shimmer,
 * so no animation keeps running behind the content.
 */
class AnimationPauserListener(private val fragment: EditionDashboardFragment) : RecyclerView.AdapterDataObserver() {

    override fun onChanged() = pauseHiddenLoaders()

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = pauseHiddenLoaders()

    private fun pauseHiddenLoaders() {
        val shimmer = fragment.shimmer ?: return
        if (shimmer.snippetLoader.visibility != View.VISIBLE) shimmer.snippetLoader.toggleShimmer(false)
        if (shimmer.infoBoxLoader.visibility != View.VISIBLE) shimmer.infoBoxLoader.toggleShimmer(false)
        if (shimmer.transactionShimmer.visibility != View.VISIBLE) shimmer.transactionShimmer.shimmerView.stopShimmer()
    }
}
