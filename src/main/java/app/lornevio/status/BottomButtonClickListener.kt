/*
 * On click, passes the bottom container's button to the view model's onHeaderAction, then its
 * clickAction to onActionItemClicked. A null container or button reaches both as null.
 */
package app.lornevio.status

import android.view.View

import com.application.zomato.lorneVioV2.statusPage.ZPayDiningStatusFragment
import com.application.zomato.lorneVioV2.statusPage.data.ZPayDiningStatusPageBottomContainer

class BottomButtonClickListener(
    private val fragment: ZPayDiningStatusFragment,
    private val container: ZPayDiningStatusPageBottomContainer?
) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.viewModel?.onHeaderAction(container?.button)
        fragment.viewModel?.onActionItemClicked(container?.button?.clickAction, null)
    }
}
