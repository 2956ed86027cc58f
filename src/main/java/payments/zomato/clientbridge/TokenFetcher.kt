package payments.zomato.clientbridge

import java.io.Serializable

/**
 * Supplied by the host app: fetches a fresh payments access token when the old one is rejected.
 * Runs on a network thread; null means none could be had.
 */
interface TokenFetcher : Serializable {
    fun doInBackground(): String?
}
