/*
 * Holds the promo and voucher state that callers set through the public fields, and hands it to
 * the cart through the CartVoucherDataProvider properties.
 */
package app.menucart.providers

import com.library.zomato.ordering.menucart.datafetcher.CartDataProvider
import com.library.zomato.ordering.newpromos.repo.model.Voucher

class CartVoucherProvider : CartDataProvider.CartVoucherDataProvider {

    @JvmField var promoCancelled = false
    override var voucherCode = ""
    override var promoCodeEntered = ""
    @JvmField var enteredPromoCodeId = 0
    @JvmField var promoTyped = false
    override var voucher: Voucher? = null

    /**
     * Gives read-only access to enteredPromoCodeId, so only direct field writes change it.
     */
    override val enteredPromoCodeID: Int get() = enteredPromoCodeId
    override var isPromoCancelled: Boolean
        get() = promoCancelled
        set(isCancelled) {
        promoCancelled = isCancelled
    }

    override val isPromoApplied: Boolean get() {
        // Applied means only a non-empty voucherCode, whatever promoCancelled or voucher hold; for
        // example "" gives false.
        return voucherCode.length > 0
    }

    override val isPromoTyped: Boolean get() = promoTyped
}
