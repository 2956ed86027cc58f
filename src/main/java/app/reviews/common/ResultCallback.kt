/*
 * Receives one typed result on success, or a Throwable on failure.
 */
package app.reviews.common

interface ResultCallback<T> {
    fun onSuccess(result: T)
    fun onFailure(error: Throwable)
}
