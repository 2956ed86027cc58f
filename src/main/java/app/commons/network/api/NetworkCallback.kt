package app.commons.network.api

/** The outcome of one API call: its parsed answer, or a failure (with its cause when known). */
interface NetworkCallback<T> {
    fun onSuccess(response: T)

    fun onFailure(t: Throwable? = null)
}
