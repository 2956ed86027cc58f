package app.payment.result

/**
 * Result of a promo's payment method selection: a page to open, or the instrument chosen.
 */
sealed class PaymentMethodResult
