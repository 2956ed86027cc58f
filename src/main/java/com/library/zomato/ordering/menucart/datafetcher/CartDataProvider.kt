/*
 * Declares cart inputs as small nested provider interfaces: user and restaurant ids, voucher and
 * promo state, payment selection, offer impressions, gold, credits and instructions. It holds no
 * logic, and implementers supply every value.
 */
package com.library.zomato.ordering.menucart.datafetcher

import com.library.zomato.ordering.menucart.models.MenuCartInitModel
import com.library.zomato.ordering.menucart.rv.data.cart.ActionMappingData
import com.library.zomato.ordering.newpromos.repo.model.Voucher
import com.zomato.library.payments.promos.ZVoucher
import payments.zomato.commons.paymentkitutils.PaymentInstrument

interface CartDataProvider {
    /**
     * Every top-level member is nullable, so a consumer must handle a missing model, provider or
     * action map.
     */
    val menuCartInitModelProvider: MenuCartInitModel?
    val extraUserResDataProvider: ExtraUserResDataProvider?
    val cartVoucherDataProvider: CartVoucherDataProvider?
    val appContextualDataProvider: AppContextualParamsDataProvider?
    val paymentDataProvider: PaymentDataProvider?
    val actionDataMap: Map<String, ActionMappingData>?
    val offerDataProvider: OfferDataProvider?
    val goldDataProvider: GoldDataProvider?
    val zomatoCreditDataProvider: ZomatoCreditDataProvider?
    val instructionDataProvider: InstructionDataProvider?

    interface ExtraUserResDataProvider {
        val addressID: String?
        val selectedContactId: String?
        val restaurantID: String?
        val userPhone: String?
        val venderAuthkey: String?
        val userName: String?
        val vendorID: String?
    }

    /**
     * Promo codes are non-null strings, while the voucher and entered id may be null;
     * isPromoCancelled is the only writable member, so consumers can set it.
     */
    interface CartVoucherDataProvider {
        val promoCodeEntered: String
        val voucherCode: String
        val voucher: Voucher?
        val isPromoApplied: Boolean
        val isPromoTyped: Boolean
        val enteredPromoCodeID: Int?
        var isPromoCancelled: Boolean
    }

    interface AppContextualParamsDataProvider {
        val appContextualParams: String?
    }

    /**
     * Apart from isFromRetryPayment and selectedPaymentBalance, every value may be null;
     * setPaymentInstrument is the only way to push a chosen instrument back.
     */
    interface PaymentDataProvider {
        val paymentMethodTypeForPromo: String?
        val paymentMethodId: String?
        val paymentMethodDisplayText: String?
        val paymentMethodImageUrl: String?
        val paymentMethodSubtitle: String?
        val paymentMethodChangeSource: String?
        val paymentMethodChangeSubSource: String?
        val voucher: ZVoucher?
        val selectedPaymentName: String?
        val selectedPaymentType: String?
        val selectedPaymentDisplayName: String?
        val isFromRetryPayment: Boolean
        val selectedPaymentBalance: Double
        fun setPaymentInstrument(paymentInstrument: PaymentInstrument)
    }

    interface OfferDataProvider {
        val offerPopupImpressionList: List<String>
    }

    interface GoldDataProvider {
        val isGoldApplied: Boolean
    }

    /**
     * These are exposed as functions rather than properties, so implementers may work out each
     * answer on every call.
     */
    interface ZomatoCreditDataProvider {
        fun autoApplyZCredits(): Boolean
        fun shouldUseZomatoCredits(): Boolean
        fun canUseZomatoCredits(): Boolean
    }

    interface InstructionDataProvider {
        val instruction: String?
    }
}
