/*
 * Closes the dashboard by finishing its activity when the attached view is clicked.
 */
package edition.dashboard.listeners

import android.view.View
import com.zomato.library.edition.dashboard.views.EditionDashboardActivity

class DashboardCloseListener(private val activity: EditionDashboardActivity) : View.OnClickListener{
    override fun onClick(v: View?) {
        activity.finish()
    }
}
