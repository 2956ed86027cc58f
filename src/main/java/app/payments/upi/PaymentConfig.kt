package app.payments.upi

/** Settings of the legacy payments screens: the payments token their calls send (empty until the app sets one). */
class PaymentConfig private constructor() {

    @JvmField
    var token: String = ""

    companion object {
        private val INSTANCE = PaymentConfig()

        @JvmStatic
        fun getInstance(): PaymentConfig = INSTANCE
    }
}
