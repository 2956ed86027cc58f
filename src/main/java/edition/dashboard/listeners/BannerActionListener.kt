/*
 * Handles taps on the dashboard's generic banner: an item tap routes its action through the
 * deeplink navigator and then removes the banner row, while a button tap goes to the fragment's
 * handleAction with false.
 */
package edition.dashboard.listeners

import android.view.View
import com.zomato.library.edition.dashboard.views.EditionDashboardFragment
import com.zomato.library.edition.misc.models.EditionGenericBannerData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import app.edition.deeplink.EditionDeeplinkRouter
import app.edition.ui.EditionGenericBannerView.GenericBannerListener

class BannerActionListener(private val fragment: EditionDashboardFragment) :
    GenericBannerListener {
    override fun onItemClicked(v: View?, actionItemData: ActionItemData?) {
        (if (fragment.isAdded) fragment else null)?.also { dashboardFragment ->
            dashboardFragment.activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let { activity ->
                if (actionItemData != null) {
                    EditionDeeplinkRouter.navigator?.handleAction(activity, actionItemData)
                }
                // This runs even when actionItemData is null, so any item tap removes the first
                // EditionGenericBannerData row.
                fragment.adapter.removeItem(
                    fragment.adapter.items.indexOfFirst
                    { it is EditionGenericBannerData })
            }
        }
    }

    override fun onButtonClicked(actionItemData: ActionItemData?) {
        fragment.handleAction(actionItemData, false)
    }
}
