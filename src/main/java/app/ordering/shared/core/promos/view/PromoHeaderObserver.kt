package app.ordering.shared.core.promos.view

import android.content.Intent
import androidx.lifecycle.Observer
import com.library.zomato.ordering.newpromos.view.PromoActivity

/** Opens the page a promo needs first (the payment options of a payment-tied promo) for its result. */
class PromoHeaderObserver(private val activity: PromoActivity) : Observer<Pair<Intent, Int>> {
    override fun onChanged(value: Pair<Intent, Int>) {
        activity.startActivityForResult(value.first, value.second)
    }
}
