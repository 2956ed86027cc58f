package payments.zomato.commons.paymentkitutils

/**
 * Where a payment ended. Callers switch on the ordinal: 0 success, 1 failure, 2 pending (an intent
 * must be started to go on), 3 unknown.
 */
enum class PaymentCompleteStatus {
    success,
    failure,
    pending,
    unknown
}
