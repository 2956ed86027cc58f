package app.ordering.shared.core.promos.view

import android.view.View
import androidx.lifecycle.Observer
import com.library.zomato.ordering.newpromos.view.PromoActivity

/** Covers the page with the loading overlay while a promo is being checked. */
class PromoLoadingObserver(private val activity: PromoActivity) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        activity.overlayView.visibility = if (value) View.VISIBLE else View.GONE
        activity.loadingOverlay.showLoader(value)
    }
}
