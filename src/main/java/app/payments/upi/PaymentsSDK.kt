package app.payments.upi

/** The payments SDK's session values: the city payments are made in. */
class PaymentsSDK private constructor() {

    /** The current city (set whenever the app's city changes); 0 until known. */
    var cityId: Int = 0

    /** The service the payments are for (delivery, pickup, ...), set by the cart before it prices. */
    var serviceType: String? = null

    companion object {
        private val shared by lazy { PaymentsSDK() }

        @JvmStatic
        fun getInstance(): PaymentsSDK = shared
    }
}
