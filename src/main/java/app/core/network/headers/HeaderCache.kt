package app.core.network.headers

/**
 * A header value cached between requests for the signed-in session. The login screen resets it
 * (to "") once a user signs in, so the next request builds it afresh.
 */
object HeaderCache {

    @Volatile
    var value: String = ""
        private set

    fun update(newValue: String) {
        value = newValue
    }
}
