/*
 * Extends PromoInfo for voucher promos, passing null for the instrument, postback params and
 * method type.
 */
package app.promo.payment.model

import com.library.zomato.ordering.newpromos.repo.model.Voucher
import com.library.zomato.ordering.newpromos.view.model.PromoVHData

/**
 * Voucher promo information.
 */
class VoucherPromoInfo(
    promoCode: String,
    minAmount: Int? = 0,
    maxAmount: Int? = 0,
    isEnabled: Boolean,
    voucher: Voucher? = null
) : PromoInfo(promoCode, minAmount, maxAmount, isEnabled, null, null, null, voucher) {
    /**
     * Title and view data are not constructor arguments and stay null until set.
     */
    var promoTitle: String? = null
    var viewData: PromoVHData? = null
}
