package app.ordering.shared.core.promos.view

import androidx.lifecycle.Observer
import app.promo.payment.model.VoucherPromoInfo
import com.library.zomato.ordering.newpromos.view.PromoActivity

/** A promo tied to a payment method: its payment flow starts from this page. */
class PromoVoucherObserver(private val activity: PromoActivity) : Observer<VoucherPromoInfo?> {
    override fun onChanged(value: VoucherPromoInfo?) {
        value ?: return
        activity.viewModel.launchPaymentFlow(activity, value)
    }
}
