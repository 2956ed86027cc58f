package unnamed

import android.view.View
import com.application.zomato.pro.planPage.v1.view.RalteVioFragment

/**
 * Clicks on the plan page header: [kind] 0 and 1 are the two option layouts, which show the
 * bottom container's first button; 2 and 3 are the primary and call-to-action buttons, which show
 * its second button. Without a view model a click does nothing.
 */
class ProPlanClickListener(private val kind: Int, private val fragment: RalteVioFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0, 1 -> fragment.viewModel?.clearPageState()
            2, 3 -> fragment.viewModel?.onRetry()
        }
    }
}
