package payments.zomato.paymentkit.paymentmethodsv2

/**
 * What the payment options page is opened for: picking a method to pay with, managing the saved
 * ones, or adding one.
 */
enum class PaymentOptionsPageTypes {
    SELECT,
    MANAGE,
    ADD
}
