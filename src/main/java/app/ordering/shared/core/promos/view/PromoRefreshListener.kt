package app.ordering.shared.core.promos.view

import android.view.View
import com.library.zomato.ordering.newpromos.view.PromoActivity

/** The overlay's retry: loads the promos again. */
class PromoRefreshListener(private val activity: PromoActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.fetchPromos()
    }
}
