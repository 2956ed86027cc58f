package unnamed

import androidx.lifecycle.Observer
import com.zomato.library.edition.dashboard.views.EditionDashboardFragment
import com.zomato.library.edition.misc.models.EditionDashboardErrorModel

/**
 * Shows a dashboard page's error in place of its loader: [kind] 0 is the first page (the card
 * snippet loader), 1 the next page (the info box loader). A null error leaves the loader as it is.
 */
class MenuPostBackParams(
    private val kind: Int,
    private val fragment: EditionDashboardFragment
) : Observer<EditionDashboardErrorModel?> {
    override fun onChanged(value: EditionDashboardErrorModel?) {
        val error = value ?: return
        val shimmer = fragment.shimmer ?: return
        val loader = when (kind) {
            0 -> shimmer.snippetLoader
            1 -> shimmer.infoBoxLoader
            else -> return
        }
        loader.toggleShimmer(false)
        loader.setData(error)
    }
}
