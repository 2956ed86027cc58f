/*
 * Contract for reporting an error, whose message may be null, or a retry request.
 */
package review.search.contract

interface SearchCallback {
    fun onError(error: String?)
    fun onRetry()
}
