/*
 * Fixed string sets naming allowed payment methods, checkout methods and wallet types.
 */
package app.payments.upi.common

internal object PaymentConstants {
    val allowedMethods = setOf("cash", "mbway", "qpay", "pay_later", "phonepe_checkout", "zeta_checkout", "card_on_delivery", "")
    /**
     * Every checkout method here is also in allowedMethods.
     */
    val checkoutMethods = setOf("phonepe_checkout", "zeta_checkout", "")
    val walletTypes = setOf("topup_wallet", "zomato_credit_line", "ppi_wallet")
}
