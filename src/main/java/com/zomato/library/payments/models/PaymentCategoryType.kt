package com.zomato.library.payments.models

/** Category of a payment method as the server names it ("upi", "zomato_wallet", …). */
enum class PaymentCategoryType(val key: String) {
    CARD("card"),
    NET_BANKING("netbanking"),
    UPI("upi"),
    ZOMATO_WALLET("zomato_wallet"),
    THIRD_PARTY_WALLET("wallet"),
    PAY_LATER("pay_later"),
    CASH("cash"),
    OTHER("");

    companion object {
        /** The category of the server's name for it; an unknown name is OTHER. */
        @JvmStatic
        fun getType(key: String?): PaymentCategoryType =
            values().firstOrNull { it.key.isNotEmpty() && it.key.equals(key, ignoreCase = true) } ?: OTHER
    }
}
