package app.utils

import app.http.Callback

/** Reports a failure that carries no throwable. */
fun <T> Callback<T>.sendFailure() {
    onFailure(null)
}
