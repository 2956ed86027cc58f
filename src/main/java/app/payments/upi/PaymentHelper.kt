package app.payments.upi

import app.resources3.ResourceUtils
import com.zomato.library.payments.R
import com.zomato.library.payments.paymentmethods.model.data.Subtype
import payments.zomato.paymentkit.paymentmethods.model.data.ZUpi

/** Row helpers of the legacy payment-methods list: which method types it lists in full, and each row's icon. */
object PaymentHelper {

    /** Method types the list can show and manage when it lists every method (the accounts page). */
    private val SUPPORTED_TYPES = setOf("card", "bank", "upi", "wallet", "paytm", "mobikwik", "freecharge",
        "phonepe", "amazon_pay", "lazypay", "simpl", "zomato_credits", "postpaid_wallet", "cash", "cod")

    @JvmStatic
    fun isSupportedType(type: String?): Boolean = type != null && SUPPORTED_TYPES.contains(type)

    /** Icon-font glyph of a method row: cash for cash/cod, a card for cards and banks, a wallet otherwise. */
    @JvmStatic
    fun getIcon(subtype: Subtype): String = ResourceUtils.getString(
        when (subtype.type) {
            "cash", "cod" -> R.string.icon_font_cash
            "card", "bank" -> R.string.icon_font_payment_card
            else -> R.string.icon_font_wallet
        }
    )

    /** Icon-font glyph of a UPI row. */
    @JvmStatic
    fun getIcon(upi: ZUpi): String = ResourceUtils.getString(R.string.icon_font_wallet)
}
