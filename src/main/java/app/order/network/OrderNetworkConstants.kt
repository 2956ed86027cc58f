package app.order.network

/** The HTTP status of the last plain (non-Retrofit) call OrderNetworkClient made; 0 before any. */
object OrderNetworkConstants {
    @JvmField
    var responseCode: Int = 0
}
