package app.http

/**
 * Answer of an app API call: the parsed body on success, or the failure (null when there is no
 * throwable to report). The same callback as [app.commons.network.api.NetworkCallback], which the
 * preferences repository names.
 */
interface Callback<T> : app.commons.network.api.NetworkCallback<T> {
    override fun onSuccess(response: T)

    override fun onFailure(t: Throwable?)
}
