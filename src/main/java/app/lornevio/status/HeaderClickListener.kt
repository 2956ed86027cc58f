/*
 * Handles header clicks by running the header's own action when it has one; otherwise it navigates
 * home unless the page status is "pending".
 */
package app.lornevio.status

import android.view.View

import com.application.zomato.lorneVioV2.statusPage.ZPayDiningStatusFragment
import com.application.zomato.lorneVioV2.statusPage.data.ZPayDiningStatusPageHeader

class HeaderClickListener(
    private val fragment: ZPayDiningStatusFragment,
    private val header: ZPayDiningStatusPageHeader
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val actionItemData = header.actionItemData
        if (actionItemData != null) {
            fragment.viewModel?.onActionItemClicked(actionItemData, null)
        } else {
            // A null view model or page data also compares unequal to "pending", so navigation
            // still goes ahead.
            if (fragment.viewModel?.getPageData()?.status != "pending") {
                fragment.navigator?.navigateToHome()
            }
        }
    }
}
