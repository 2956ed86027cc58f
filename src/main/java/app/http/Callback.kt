package app.http

/**
 * Answer of an app API call: the parsed body on success, or the failure (null when there is no
 * throwable to report).
 */
interface Callback<T> {
    fun onSuccess(response: T)

    fun onFailure(t: Throwable?)
}
