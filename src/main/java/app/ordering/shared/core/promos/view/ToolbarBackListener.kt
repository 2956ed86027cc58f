package app.ordering.shared.core.promos.view

import android.view.View
import com.library.zomato.ordering.newpromos.view.PromoActivity

/** The toolbar's back arrow: goes back as the system back does (tracked by the page). */
class ToolbarBackListener(private val activity: PromoActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.onBackPressed()
    }
}
