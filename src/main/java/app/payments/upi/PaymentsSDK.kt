package app.payments.upi

/** The payments SDK's session values: the city payments are made in. */
class PaymentsSDK private constructor() {

    /** The current city (set whenever the app's city changes); 0 until known. */
    var cityId: Int = 0

    companion object {
        private val shared by lazy { PaymentsSDK() }

        @JvmStatic
        fun getInstance(): PaymentsSDK = shared
    }
}
