package app.ordering.shared.core.promos.view

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.Observer
import app.promo.payment.model.PromoInfo
import com.library.zomato.ordering.newpromos.view.PromoActivity

/**
 * An applied promo closes the page for the cart: "promocode", "promocodeid" (the offer id),
 * "promotyped" (typed rather than tapped), "voucher", and "payment_method" when the promo came
 * with a chosen payment method.
 */
class PromoStateObserver(private val activity: PromoActivity) : Observer<PromoInfo?> {
    override fun onChanged(value: PromoInfo?) {
        value ?: return
        val data = Intent()
        data.putExtra("promocode", value.promoCode)
        value.voucher?.let {
            data.putExtra("promocodeid", it.offerId)
            data.putExtra("voucher", it)
        }
        data.putExtra("promotyped", activity.promoEditText.getText().trim().equals(value.promoCode, ignoreCase = true))
        value.paymentInstrument?.let { data.putExtra("payment_method", it) }
        activity.setResult(Activity.RESULT_OK, data)
        activity.finish()
    }
}
