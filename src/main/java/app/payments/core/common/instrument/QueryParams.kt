@file:JvmName("QueryParams")

package app.payments.core.common.instrument

import okhttp3.FormBody

/**
 * Adds one form field only when both its key and its value are non-blank, so callers need no
 * checks of their own.
 */
fun addQueryParam(builder: FormBody.Builder, key: String?, value: String?) {
    if (!key.isNullOrBlank() && !value.isNullOrBlank()) {
        builder.add(key, value)
    }
}
