package payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption

/**
 * Kind of object a payment option row holds. Screens switch on the ordinal, so the order is
 * fixed: 0 generic method, 1 card, 2 wallet, 3 saved bank, 4 UPI collect, 5 UPI id, 6 bank
 * transfer, 7 pay on delivery.
 */
enum class PaymentOptionType {
    PAYMENT_METHOD_OBJECT,
    CARD,
    WALLET,
    BANK,
    UPI_COLLECT,
    UPI,
    BANK_TRANSFER,
    PAY_ON_DELIVERY
}
