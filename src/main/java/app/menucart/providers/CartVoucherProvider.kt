package app.menucart.providers

import com.library.zomato.ordering.menucart.datafetcher.CartDataProvider
import com.library.zomato.ordering.newpromos.repo.model.Voucher

/**
 * Mutable holder the cart reads voucher state from; fields are written directly and each getter
 * only returns its field.
 */
class CartVoucherProvider : CartDataProvider.CartVoucherDataProvider {

    @JvmField var promoCancelled = false
    @JvmField var voucherCode = ""
    @JvmField var promoCodeEntered = ""
    @JvmField var enteredPromoCodeId = 0
    @JvmField var promoTyped = false
    @JvmField var voucher: Voucher? = null

    override fun getEnteredPromoCodeID(): Int = enteredPromoCodeId
    override fun getPromoCodeEntered(): String = promoCodeEntered
    override fun getVoucher(): Voucher? = voucher
    override fun getVoucherCode(): String = voucherCode
    override fun setPromoCancelled(isCancelled: Boolean) {
        promoCancelled = isCancelled
    }

    /**
     * Applied means only a non-empty voucher code, whatever promoCancelled, promoTyped or voucher
     * hold.
     */
    override fun isPromoApplied(): Boolean {
        return voucherCode.length > 0
    }

    override fun isPromoCancelled(): Boolean = promoCancelled
    override fun isPromoTyped(): Boolean = promoTyped
}
