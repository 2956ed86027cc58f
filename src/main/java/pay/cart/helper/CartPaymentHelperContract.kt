package pay.cart.helper

import app.lornevio.cart.payment.polling.PaymentStatusContract

/**
 * Adds no members; it only gives the payment helper the PaymentStatusContract type.
 */
interface CartPaymentHelperContract : PaymentStatusContract
