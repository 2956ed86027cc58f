package app.ordering.shared.core.promos.view

import android.view.View
import androidx.lifecycle.Observer
import com.library.zomato.ordering.newpromos.view.PromoActivity
import com.library.zomato.ordering.newpromos.view.model.PromoVHData

/** A promo was chosen: the error of an earlier attempt is cleared before the new one is checked. */
class PromoObserver(private val activity: PromoActivity) : Observer<PromoVHData> {
    override fun onChanged(value: PromoVHData) {
        activity.promoEditText.binding.errorTextView.visibility = View.GONE
    }
}
