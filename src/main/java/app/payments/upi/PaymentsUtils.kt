package app.payments.upi

/**
 * Payment status helpers.
 */
object PaymentsUtils {
    const val STATUS_SUCCESS = 0
    const val STATUS_FAILED = 1
    const val STATUS_PENDING = 2

    /** Maps a payment status word onto its code; an unknown or missing status counts as pending. */
    @JvmStatic
    fun getStatusCode(status: String?): Int = when (status?.lowercase()) {
        "success", "successful", "completed", "paid" -> STATUS_SUCCESS
        "failed", "failure", "cancelled", "canceled", "declined" -> STATUS_FAILED
        else -> STATUS_PENDING
    }

    /** Package names of the UPI apps the app knows, comma-separated. */
    @JvmStatic
    fun getUpiAppPackageNames(): String = listOf(
        "com.google.android.apps.nbu.paisa.user",
        "com.phonepe.app",
        "net.one97.paytm",
        "in.org.npci.upiapp"
    ).joinToString(",")
}
