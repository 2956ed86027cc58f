package unnamed

import android.view.View
import app.crystal.viewmodel.CrystalViewModel

/**
 * Refresh button of the order-tracking page's no-content overlay: kind 0 is the error overlay
 * shown with a network, kind 1 the no-network overlay. Either way a tap reloads the whole page.
 */
class OverlayRefreshListener(private val kind: Int, private val viewModel: CrystalViewModel) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0, 1 -> viewModel.forceRefresh()
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
