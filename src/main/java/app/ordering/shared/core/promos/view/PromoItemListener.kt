package app.ordering.shared.core.promos.view

import com.library.zomato.ordering.newpromos.view.PromoActivity
import com.library.zomato.ordering.newpromos.view.model.PromoVHData

/** A tap on a promo row's apply button: the page applies that voucher. */
class PromoItemListener(private val activity: PromoActivity) {
    fun onApplyClicked(data: PromoVHData) {
        activity.applyVoucher(data)
    }
}
